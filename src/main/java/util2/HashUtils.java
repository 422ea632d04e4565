/*
 * Produces an upper-case hex MD5 of a string: md5 hashes the string's bytes, bytesToHex walks the
 * digest, and byteToHex writes two characters per byte, giving 32 characters.
 */
package util2;

import com.qualatec.baselib.common.log.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    public static final String HEX_DIGITS[] = {"0", "1", "2", "3", "4", "5", "6", "7", "8","9", "A", "B", "C", "D", "E", "F"};
    public static String byteToHex(byte b) {
        // Bytes are signed, so adding 256 maps -128..-1 onto 128..255; for example -1 becomes 255,
        // which gives high 15 and low 15, so "FF".
        int n = b;
        if (n < 0)
            n += 256;
        int high = n / 16;
        int low = n % 16;
        return HEX_DIGITS[high] + HEX_DIGITS[low];
    }

    public static  String bytesToHex(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++){
            resultSb.append(byteToHex(b[i]));
        }
        return resultSb.toString();
    }

    public static  String md5(String origin) {
        String resultString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset; if MD5 is unavailable, the failure is
            // logged and null is returned.
            resultString = bytesToHex(md.digest(origin.getBytes()));
        } catch (NoSuchAlgorithmException ex) {
            Logger.get().e("MD5","encrypt",ex);
        }
        return resultString;
    }
}
