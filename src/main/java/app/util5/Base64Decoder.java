package app.util5;

import android.util.Base64;

/**
 * Decodes Base64 text to its bytes.
 */
public final class Base64Decoder {

    private Base64Decoder() {
    }

    /**
     * @param text standard Base64 text; line breaks are ignored
     * @return the decoded bytes
     * @throws IllegalArgumentException if the text is not valid Base64
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
