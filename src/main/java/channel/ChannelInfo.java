package channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the distribution channel that the packaging step writes into the APK Signing Block
 * (a JSON value {"channel": ...} under its own block id). Callers use it when the manifest's
 * CHANNEL meta-data is empty.
 */
public final class ChannelInfo {

    /** Block id under which the channel JSON is stored. */
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    private static String cachedChannel;

    private ChannelInfo() {
    }

    /**
     * @return the channel of the installed APK, or null when the APK carries none
     */
    public static synchronized String getChannel(Context context) {
        if (cachedChannel != null) {
            return cachedChannel;
        }
        ApplicationInfo info = context == null ? null : context.getApplicationInfo();
        if (info == null || info.sourceDir == null) {
            return null;
        }
        File apk = new File(info.sourceDir);
        if (!apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            String json = readChannelBlock(file);
            if (json == null) {
                return null;
            }
            String channel = new JSONObject(json).optString("channel", null);
            cachedChannel = channel;
            return channel;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String readChannelBlock(RandomAccessFile file) throws Exception {
        long centralDirOffset = findCentralDirOffset(file);
        if (centralDirOffset < 32) {
            return null;
        }
        // The signing block ends right before the central directory: size (8), magic (16).
        ByteBuffer footer = read(file, centralDirOffset - 24, 24);
        long blockSizeInFooter = footer.getLong(0);
        if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
            return null;
        }
        long blockStart = centralDirOffset - blockSizeInFooter - 8;
        if (blockSizeInFooter < 24 || blockStart < 0 || blockSizeInFooter > Integer.MAX_VALUE) {
            return null;
        }
        ByteBuffer block = read(file, blockStart, (int) (blockSizeInFooter + 8));
        // Pairs run from after the leading size field to before the footer.
        int pos = 8;
        int end = block.capacity() - 24;
        while (pos + 12 <= end) {
            long pairLength = block.getLong(pos);
            if (pairLength < 4 || pos + 8 + pairLength > end) {
                return null;
            }
            int id = block.getInt(pos + 8);
            if (id == CHANNEL_BLOCK_ID) {
                byte[] value = new byte[(int) pairLength - 4];
                block.position(pos + 12);
                block.get(value);
                return new String(value, StandardCharsets.UTF_8);
            }
            pos += 8 + (int) pairLength;
        }
        return null;
    }

    private static long findCentralDirOffset(RandomAccessFile file) throws Exception {
        long length = file.length();
        if (length < EOCD_MIN_SIZE) {
            return -1;
        }
        // The EOCD record may be followed by a comment of up to 65535 bytes.
        int maxSearch = (int) Math.min(length, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer tail = read(file, length - maxSearch, maxSearch);
        for (int i = maxSearch - EOCD_MIN_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE
                    && (tail.getShort(i + 20) & 0xffff) == maxSearch - EOCD_MIN_SIZE - i) {
                return tail.getInt(i + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
