package app.security;

import android.content.Context;

import java.security.SecureRandom;

/**
 * Makes the AES keys that encrypt media files of encrypted chats. Every call gives a fresh key: the
 * sender stores it in the message's extra (fileSecretKey) and the receiver decrypts with it.
 */
public class AesKeyProvider {

    /** 32 characters: an AES-256 key once taken as UTF-8 bytes; its first 16 bytes are the IV. */
    private static final int KEY_LENGTH = 32;
    private static final String KEY_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static volatile AesKeyProvider instance;

    private final Context context;
    private final SecureRandom random = new SecureRandom();

    private AesKeyProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AesKeyProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (AesKeyProvider.class) {
                if (instance == null) {
                    instance = new AesKeyProvider(context);
                }
            }
        }
        return instance;
    }

    /** A new random key of ASCII letters and digits. */
    public String getAesKey() {
        StringBuilder key = new StringBuilder(KEY_LENGTH);
        for (int i = 0; i < KEY_LENGTH; i++) {
            key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }
}
