package com.qualatec.imkit.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES key of an encrypted session and the MAC over its ciphertexts. A session's encKey is the
 * Base64 text of the raw key bytes; the media cipher also takes its IV from the first 16 of them.
 */
public final class AesKeyUtils {

    private AesKeyUtils() {
    }

    /**
     * The raw AES key of a session.
     */
    public static final class SharedSecretKey implements SecretKey {
        private final byte[] key;

        public SharedSecretKey(byte[] key) {
            this.key = key.clone();
        }

        @Override
        public String getAlgorithm() {
            return "AES";
        }

        @Override
        public String getFormat() {
            return "RAW";
        }

        @Override
        public byte[] getEncoded() {
            return key.clone();
        }
    }

    /**
     * The key of a session's encKey, or null when the text is empty, not Base64, or not a 128, 192
     * or 256 bit AES key.
     */
    public static SharedSecretKey getSecretKey(String encKey) {
        if (encKey == null || encKey.isEmpty()) {
            return null;
        }
        byte[] raw;
        try {
            raw = Base64.decode(encKey, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (raw.length != 16 && raw.length != 24 && raw.length != 32) {
            return null;
        }
        return new SharedSecretKey(raw);
    }

    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * HMAC-SHA256 keyed with the session key over the data, then the salt and the user id (each
     * skipped when null), so both sides must pass the same salt and user id. Null when the key is
     * null.
     */
    public static byte[] hmac(byte[] data, SharedSecretKey key, String salt, String userId) {
        if (key == null) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getEncoded(), "HmacSHA256"));
            mac.update(data);
            if (salt != null) {
                mac.update(salt.getBytes(StandardCharsets.UTF_8));
            }
            if (userId != null) {
                mac.update(userId.getBytes(StandardCharsets.UTF_8));
            }
            return mac.doFinal();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("HmacSHA256 unavailable", e);
        }
    }

    /**
     * AES/CBC/PKCS5Padding of the text (UTF-8) with the key text's UTF-8 bytes as the key (16, 24
     * or 32 of them; the MD5 hex of a user id gives 32) and its first 16 bytes as the IV, as
     * Base64 without line breaks. Used for passwords sent to the server.
     */
    public static String encrypt(String plainText, String key) {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(raw, "AES"), new IvParameterSpec(raw, 0, 16));
            return encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("AES encryption failed", e);
        }
    }
}
