/*
 * Renders bytes as uppercase hex, two characters per byte, optionally with a dash between
 * fixed-size byte groups.
 */
package app.contacts3;

/**
 * 将二进制数组转化为16进制字符串
 */
public class HexUtil {

    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String toHex( byte[] bytes ) {
        return toGroupedHex(bytes, 0);
    }

    public static String toGroupedHex( byte[] bytes, int groupSize ) {
        // One dash is reserved per full group, but dashes go only between groups: 4 bytes with
        // groupSize 2 give AABB-CCDD, nine chars in a ten-slot buffer; groupSize 0 or less means
        // no dashes.
        int extra = (groupSize > 0) ? bytes.length / groupSize : 0;
        char[] buffer = new char[(bytes.length << 1) + extra];
        int cnt = 0;
        for (int i = 0; i < bytes.length; i++) {
            if ((groupSize > 0) && (i % groupSize == 0) && (cnt > 0)) {
                buffer[cnt++] = '-';
            }
            buffer[cnt++] = HEX_DIGITS[(bytes[i] & 0xF0) >>> 4];
            buffer[cnt++] = HEX_DIGITS[(bytes[i] & 0x0F)];
        }
        // only the written part; the buffer may have one unused slot
        return new String(buffer, 0, cnt);
    }
}
