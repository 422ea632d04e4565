package media.picker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.imkit.picture.config.PictureSelectionConfig;
import com.qualatec.imkit.picture.entity.LoadMediaParam;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.imkit.picture.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the media of a picker page by page from MediaStore ({@link MediaLoader#loadMediaByPage}),
 * newest first, on a background thread; results arrive on the main thread. A page asks for one
 * item more than its size: a result longer than the page size means another page exists (the
 * callers drop the extra item and ask for it again as the first of the next page). What is loaded
 * follows the config: chooseMode (0 all, 1 pictures, 2 videos) and showGif. Callbacks may be set
 * after the load is started: the result is delivered to those set when it arrives.
 */
public class MediaLoader2 {
    private static final String TAG = "MediaLoader2";
    /** The bucket id that stands for every folder (the camera roll). */
    public static final String ALL_BUCKETS = "-1";

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "media-loader2");
        thread.setDaemon(true);
        return thread;
    });

    /** A page of one folder's media. */
    public interface MediaLoadCallback {
        void onMediaLoaded(List<LocalMedia> media);
    }

    /** A page of all media, delivered as the one folder holding it, then the end of the load. */
    public interface LoadCallback {
        void onFoldersLoaded(List<LocalMediaFolder> folders);

        void onLoadComplete();
    }

    private final Context context;
    private final PictureSelectionConfig config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile MediaLoadCallback mediaLoadCallback;
    private volatile LoadCallback loadCallback;

    public MediaLoader2(Context context, PictureSelectionConfig config) {
        this.context = context.getApplicationContext();
        this.config = config != null ? config : new PictureSelectionConfig();
    }

    public void setLoadCallback(MediaLoadCallback callback) {
        this.mediaLoadCallback = callback;
    }

    public void setCallback(MediaLoadCallback callback) {
        this.mediaLoadCallback = callback;
    }

    public void setCallback(LoadCallback callback) {
        this.loadCallback = callback;
    }

    /** Loads pageSize (+1) items of bucketId ("-1": all folders) from offset, to the MediaLoadCallback. */
    public void loadPage(String bucketId, int pageSize, int offset) {
        final LoadMediaParam param = buildParam(bucketId, pageSize, offset);
        EXECUTOR.execute(() -> {
            final List<LocalMedia> result = query(param);
            mainHandler.post(() -> {
                MediaLoadCallback callback = mediaLoadCallback;
                if (callback != null) {
                    callback.onMediaLoaded(result);
                }
            });
        });
    }

    /** Same as {@link #loadPage}. */
    public void load(String bucketId, int pageSize, int offset) {
        loadPage(bucketId, pageSize, offset);
    }

    /**
     * Loads pageSize (+1) items of all folders from offset, to the LoadCallback as one folder
     * (the camera roll) holding the page, then onLoadComplete.
     */
    public void loadMedia(int pageSize, int offset) {
        final LoadMediaParam param = buildParam(ALL_BUCKETS, pageSize, offset);
        EXECUTOR.execute(() -> {
            final List<LocalMedia> result = query(param);
            mainHandler.post(() -> {
                LoadCallback callback = loadCallback;
                if (callback == null) {
                    return;
                }
                List<LocalMediaFolder> folders = new ArrayList<>();
                LocalMediaFolder folder = new LocalMediaFolder();
                folder.setBucketId(ALL_BUCKETS);
                folder.setCameraFolder(true);
                folder.getImages().addAll(result);
                folder.setImageNum(result.size());
                if (!result.isEmpty()) {
                    folder.setFirstImagePath(result.get(0).getPath());
                }
                folders.add(folder);
                callback.onFoldersLoaded(folders);
                callback.onLoadComplete();
            });
        });
    }

    private LoadMediaParam buildParam(String bucketId, int pageSize, int offset) {
        String bucket = bucketId == null || bucketId.isEmpty() ? ALL_BUCKETS : bucketId;
        return new LoadMediaParam(bucket, pageSize, offset, config.chooseMode, config.showGif, config.chooseMode);
    }

    private List<LocalMedia> query(LoadMediaParam param) {
        try {
            return MediaLoader.INSTANCE.loadMediaByPage(param, context);
        } catch (RuntimeException e) {
            Logger.get().e(TAG, "load media failed: " + e.getMessage());
            return new ArrayList<>();
        }
    }
}
