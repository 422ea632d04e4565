/*
 * Hashes text with a named MessageDigest algorithm and returns the digest as lowercase hex, or an
 * empty string on any failure.
 */
package app.dns;

import java.security.MessageDigest;

public class HashUtil {
    public static String digest(String text, String algorithm) {
        byte[] bytes = text.getBytes();
        try {
            // A null or empty algorithm name falls back to SHA-256.
            if (algorithm == null || algorithm.equals("")) {
                algorithm = "SHA-256";
            }
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            instance.update(bytes);
            return toHex(instance.digest());
        } catch (Exception e) {
            return "";
        }catch (Error e) {
            return "";
        }
    }

    public static String toHex(byte[] bytes) {
        String hex = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 turns a signed byte such as -1 into ff, and a one-digit result like
            // a is padded to 0a.
            String hexString = Integer.toHexString(bytes[i] & 255);
            if (hexString.length() == 1) {
                hex = hex + "0";
            }
            hex = hex + hexString;
        }
        return hex;
    }
}
