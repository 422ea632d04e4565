package thumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util5.AppContext;

/**
 * Takes count frames spread evenly over startMs..endMs of a video on its own thread, saves each,
 * scaled to width x height, as a JPEG in outDir and sends it to the handler as a {@link MediaItem}
 * (message what 0), in time order. {@link #cancel()} stops it before the next frame.
 */
public class ThumbnailTask extends Thread {

    public static final int MSG_THUMBNAIL = 0;

    private final int width;
    private final int height;
    private final Handler handler;
    private final String videoPath;
    private final String outDir;
    private final long startMs;
    private final long endMs;
    private final int count;
    private volatile boolean cancelled;

    public ThumbnailTask(int width, int height, Handler handler, String videoPath, String outDir,
                         long startMs, long endMs, int count) {
        super("ThumbnailTask");
        this.width = width;
        this.height = height;
        this.handler = handler;
        this.videoPath = videoPath;
        this.outDir = outDir;
        this.startMs = startMs;
        this.endMs = endMs;
        this.count = count;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        if (count <= 0 || videoPath == null || outDir == null) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (videoPath.startsWith("content:")) {
                retriever.setDataSource(AppContext.getInstance().getApplication(), Uri.parse(videoPath));
            } else {
                retriever.setDataSource(videoPath);
            }
            long step = (endMs - startMs) / count;
            for (int i = 0; i < count && !cancelled; i++) {
                long timeMs = startMs + step * i;
                Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                Bitmap scaled = width > 0 && height > 0
                        ? Bitmap.createScaledBitmap(frame, width, height, true) : frame;
                File file = new File(outDir, "thumb_" + timeMs + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
                } catch (IOException e) {
                    continue;
                } finally {
                    if (scaled != frame) {
                        scaled.recycle();
                    }
                    frame.recycle();
                }
                if (!cancelled) {
                    handler.sendMessage(Message.obtain(handler, MSG_THUMBNAIL, new MediaItem(file.getAbsolutePath())));
                }
            }
        } catch (RuntimeException e) {
            // The video can't be opened: no thumbnails.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // released already
            }
        }
    }
}
