/*
 * Formats bytes as uppercase hexadecimal, two characters per byte, and uses that to print MD5
 * digests of strings.
 */
package app.util5;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// --- 工具类 1: 处理十六进制和 MD5 ---
public class HexUtils {
    public static final String[] HEX_DIGITS = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};

    public static String toHexByte(byte b) {
        // Maps the signed byte to 0..255, then splits it into two nibbles; for example -1 becomes
        // 255, giving 15 and 15, so "FF", and 10 gives "0A".
        int n = (b < 0) ? (b + 256) : b;
        int high = n / 16;
        int low = n % 16;
        return HEX_DIGITS[high] + HEX_DIGITS[low];
    }

    public static String toHexString(byte[] byteArray) {
        StringBuffer strDigest = new StringBuffer();
        for (byte b : byteArray) {
            strDigest.append(toHexByte(b));
        }
        return strDigest.toString();
    }

    /**
     * Returns 32 hex characters, or null if MD5 is unavailable.
     */
    public static String md5(@NonNull String strInput) {
        String strOut = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 注意：这里使用了操作系统默认字符集转换
            strOut = toHexString(md.digest(strInput.getBytes()));
        } catch (NoSuchAlgorithmException e) {
        }
        return strOut;
    }

    /**
     * Same digest as md5, optionally lowercased; a null bindKey throws.
     */
    public static String md5Hex(String bindKey, boolean isLowerCase) {
        String secretKey = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            secretKey = toHexString(md.digest(bindKey.getBytes()));
            if (isLowerCase) secretKey = secretKey.toLowerCase();
        } catch (NoSuchAlgorithmException e) {
        }
        return secretKey;
    }
}
