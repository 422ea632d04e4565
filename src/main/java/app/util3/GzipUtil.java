/*
 * Turns strings or bytes into GZIP byte arrays in memory and decodes them back to a UTF-8 string.
 * No call throws, since errors are printed or swallowed.
 */
package app.util3;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    public static byte[] compressString(String stringValue) {
        // Empty strings return null, while compressBytes still compresses an empty array.
        if (stringValue == null || stringValue.length() == 0) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzipOut = new GZIPOutputStream(out);
            gzipOut.write(stringValue.getBytes(StandardCharsets.UTF_8));
            gzipOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If writing fails, whatever bytes reached the buffer are returned.
        return out.toByteArray();
    }

    public static byte[] compressBytes(byte[] bytes) {
        if (bytes == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzipOut = new GZIPOutputStream(out);
            gzipOut.write(bytes);
            gzipOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public static String decompressToString(byte[] bytes) {
        // Open the compressed stream
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Null input, a bad header or corrupt data are caught below. The method then returns what
        // was decoded so far, possibly an empty string.
        try (GZIPInputStream gunzip = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            for (int value = 0; value != -1; ) {
                value = gunzip.read();
                if (value != -1) {
                    out.write((byte) value);
                }
            }
        } catch (Exception e) {
        }
        // Enjoy the de-compressed string
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
