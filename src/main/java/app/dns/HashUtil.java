package app.dns;

import java.security.MessageDigest;

public class HashUtil {
    public static String digest(String str, String str2) {
        // The bytes use the platform default charset.
        byte[] bytes = str.getBytes();
        try {
            if (str2 == null || str2.equals("")) {
                // A null or empty algorithm name falls back to SHA-256. Any failure yields an
                // empty string.
                str2 = "SHA-256";
            }
            MessageDigest instance = MessageDigest.getInstance(str2);
            instance.update(bytes);
            return toHex(instance.digest());
        } catch (Exception e) {
            return "";
        }catch (Error e) {
            return "";
        }
    }

    public static String toHex(byte[] bArr) {
        String str = "";
        for (int i = 0; i < bArr.length; i++) {
            // Masking with 255 keeps negative bytes positive: -1 becomes "ff", and 10 becomes "a",
            // padded to "0a".
            String hexString = Integer.toHexString(bArr[i] & 255);
            if (hexString.length() == 1) {
                str = str + "0";
            }
            str = str + hexString;
        }
        return str;
    }
}
