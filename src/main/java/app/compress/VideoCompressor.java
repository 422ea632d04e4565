package app.compress;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.qualatec.baselib.common.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.codec.VideoCodec;
import app.util5.MediaUtils;
import watermark.VideoWatermarkList;
import watermark.WatermarkItem;

/**
 * Re-encodes a video into an .mp4 file with ffmpeg: optionally cut to a time range, scaled to an
 * output size, with a bitrate, and with picture overlays (watermarks) drawn in. {@link #start()}
 * runs on the calling thread and returns when the listener has been told the result.
 */
public class VideoCompressor {

    private static final String TAG = "VideoCompressor";

    private final Uri source;
    private final String destPath;
    private final Context context;
    private VideoCodec codec = VideoCodec.AVC;
    private int outputWidth;
    private int outputHeight;
    private int bitrate;
    private long trimStartMs;
    private long trimEndMs;
    private VideoWatermarkList watermark;
    private CompressListener listener;

    public VideoCompressor(Uri source, String destPath, Context context) {
        this.source = source;
        this.destPath = destPath;
        this.context = context;
    }

    public VideoCompressor setCodec(VideoCodec codec) {
        this.codec = codec;
        return this;
    }

    /** Output width and height in pixels; not set (or not positive) keeps the source size. */
    public VideoCompressor setOutputSize(int width, int height) {
        this.outputWidth = width;
        this.outputHeight = height;
        return this;
    }

    /** Video bitrate in bits per second; not set keeps the encoder's default. */
    public VideoCompressor setBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    /** Overlays drawn into every frame, their rects in output-video pixels. */
    public VideoCompressor setWatermark(VideoWatermarkList watermark) {
        this.watermark = watermark;
        return this;
    }

    /** Keeps only startMs..endMs of the source (milliseconds); an empty range keeps all of it. */
    public VideoCompressor trim(long startMs, long endMs) {
        this.trimStartMs = startMs;
        this.trimEndMs = endMs;
        return this;
    }

    public VideoCompressor setListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Runs the compression and reports to the listener: started, then completed or failed. */
    public void start() {
        String srcPath = resolveSourcePath();
        if (TextUtils.isEmpty(srcPath) || !new File(srcPath).isFile()) {
            fail(new IOException("video source not readable: " + source));
            return;
        }
        if (listener != null) {
            listener.onStart(new File(srcPath).length());
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        List<File> overlayFiles = new ArrayList<>();
        try {
            List<String> args = new ArrayList<>();
            args.add("-y");
            args.add("-i");
            args.add(srcPath);
            List<WatermarkItem> items = watermark == null ? null : watermark.getItems();
            if (items != null) {
                for (WatermarkItem item : items) {
                    File png = writeOverlay(item.getBitmap(), dest, overlayFiles.size());
                    overlayFiles.add(png);
                    args.add("-i");
                    args.add(png.getAbsolutePath());
                }
            }
            if (trimEndMs > trimStartMs) {
                args.add("-ss");
                args.add(seconds(trimStartMs));
                args.add("-to");
                args.add(seconds(trimEndMs));
            }
            String filter = buildFilter(items);
            if (filter != null) {
                args.add("-filter_complex");
                args.add(filter);
                args.add("-map");
                args.add("[v]");
                args.add("-map");
                args.add("0:a?");
            }
            args.add("-c:v");
            args.add(encoderOf(codec));
            if (bitrate > 0) {
                args.add("-b:v");
                args.add(String.valueOf(bitrate));
            }
            args.add("-pix_fmt");
            args.add("yuv420p");
            args.add("-c:a");
            args.add("aac");
            args.add(destPath);
            int code = FFmpeg.execute(args.toArray(new String[0]));
            Logger.get().d(TAG, "ffmpeg returned " + code + " for " + destPath);
            if (code != FFmpeg.RETURN_CODE_SUCCESS || !dest.isFile()) {
                fail(new IOException("ffmpeg exited with code " + code));
                return;
            }
            if (listener != null) {
                listener.onProgress(1.0);
                listener.onCompleted();
            }
        } catch (IOException e) {
            fail(e);
        } finally {
            for (File file : overlayFiles) {
                file.delete();
            }
        }
    }

    private void fail(Exception e) {
        Logger.get().e(TAG, "compress failed", e);
        if (listener != null) {
            listener.onFailed(e);
        }
    }

    private String resolveSourcePath() {
        if (source == null) {
            return null;
        }
        String scheme = source.getScheme();
        if (TextUtils.isEmpty(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return source.getPath();
        }
        return MediaUtils.getRealPathFromUri(context, source);
    }

    /** Scale first, then each overlay at its rect's top-left, sized to its rect; null when none is needed. */
    private String buildFilter(List<WatermarkItem> items) {
        boolean scale = outputWidth > 0 && outputHeight > 0;
        boolean overlays = items != null && !items.isEmpty();
        if (!scale && !overlays) {
            return null;
        }
        StringBuilder filter = new StringBuilder();
        String last = "[0:v]";
        if (scale) {
            filter.append(last).append("scale=").append(outputWidth).append(':').append(outputHeight).append("[s]");
            last = "[s]";
        }
        if (overlays) {
            for (int i = 0; i < items.size(); i++) {
                RectF rect = items.get(i).getRect();
                int w = Math.max(1, Math.round(rect.width()));
                int h = Math.max(1, Math.round(rect.height()));
                if (filter.length() > 0) {
                    filter.append(';');
                }
                filter.append('[').append(i + 1).append(":v]scale=").append(w).append(':').append(h)
                        .append("[w").append(i).append("];");
                String out = "[o" + i + "]";
                filter.append(last).append("[w").append(i).append("]overlay=")
                        .append(Math.round(rect.left)).append(':').append(Math.round(rect.top)).append(out);
                last = out;
            }
        }
        filter.append(';').append(last).append("null[v]");
        return filter.toString();
    }

    private static File writeOverlay(Bitmap bitmap, File dest, int index) throws IOException {
        File png = new File(dest.getParentFile(), dest.getName() + ".overlay" + index + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("overlay not written: " + png);
            }
        }
        return png;
    }

    private static String encoderOf(VideoCodec codec) {
        switch (codec) {
            case AVC:
            default:
                return "libx264";
        }
    }

    private static String seconds(long ms) {
        return String.format(Locale.ROOT, "%.3f", ms / 1000.0);
    }

    /** Progress and result of one compression. */
    public interface CompressListener {

        /** Compression started; totalBytes is the source's size. */
        default void onStart(long totalBytes) {
        }

        /** Fraction done, 0..1. */
        void onProgress(double fraction);

        /** Milliseconds of video written so far. */
        default void onCurrentWrittenVideoTime(long timeMs) {
        }

        void onCompleted();

        void onFailed(Exception e);

        void onCanceled();
    }
}
