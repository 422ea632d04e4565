package app.render2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * ByteBuffer与byte[]的转换工具类
 */
public class BufferUtil {
    public static byte[] toByteArray(ByteBuffer byteBuffer) {
        if (byteBuffer == null) {
            return null;
        }
        // The bytes from index 0 up to the limit are copied, whatever the current position.
        // Position ends at limit.
        byte[] bytes = new byte[byteBuffer.limit()];
        ((Buffer) byteBuffer).position(0);
        byteBuffer.get(bytes);
        return bytes;
    }

    public static ByteBuffer toByteBuffer(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bytes.length);
        byteBuffer.put(bytes);
        ((Buffer) byteBuffer).flip();
        return byteBuffer;
    }
}
