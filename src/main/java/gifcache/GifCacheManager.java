package gifcache;

import android.content.Context;
import android.text.TextUtils;

import com.qualatec.im.cache.GifCacheInfo;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.util5.AppContext;
import app.util5.BitmapUtils;

/**
 * The local copies of the gifs shown in the gif panel: which file under the "BeemGif" cache
 * folder holds the gif of a remote url, and how often it was sent. Entries are kept in the
 * "GIF_CACHE" store and in memory once read.
 */
public class GifCacheManager {

    private static final String STORE_ID = "GIF_CACHE";
    private static final String GIF_DIR = "BeemGif";
    private static final String KEY_PREFIX = "gif_info_";

    private static final class Holder {
        static final GifCacheManager INSTANCE = new GifCacheManager();
    }

    public static GifCacheManager getInstance() {
        return Holder.INSTANCE;
    }

    private final Map<String, GifCacheInfo> infos = new ConcurrentHashMap<>();

    private GifCacheManager() {
    }

    private MMKV store() {
        return MMKV.mmkvWithID(STORE_ID);
    }

    /** The cached copy of url, or null when none is known or its file is gone. */
    public GifCacheInfo getCacheInfo(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        GifCacheInfo info = infos.get(url);
        if (info == null) {
            MMKV store = store();
            info = store != null ? store.decodeParcelable(KEY_PREFIX + url, GifCacheInfo.class) : null;
            if (info == null) {
                return null;
            }
            infos.put(url, info);
        }
        if (TextUtils.isEmpty(info.getGifUrl()) || !new File(info.getGifUrl()).exists()) {
            remove(url);
            return null;
        }
        return info;
    }

    public void putCacheInfo(String url, GifCacheInfo info) {
        if (TextUtils.isEmpty(url) || info == null) {
            return;
        }
        infos.put(url, info);
        MMKV store = store();
        if (store != null) {
            store.encode(KEY_PREFIX + url, info);
        }
    }

    /** A gif of url was sent: counts one more use of its cached copy. */
    public void cacheGif(String url) {
        GifCacheInfo info = getCacheInfo(url);
        if (info != null) {
            info.incrementUseCount();
            putCacheInfo(url, info);
        }
    }

    /** A gif picked from the recent list was sent; counted like any other send. */
    public void markRecent(String url) {
        cacheGif(url);
    }

    /** Deletes every cached gif file and forgets all entries. */
    public void clear() {
        infos.clear();
        MMKV store = store();
        if (store != null) {
            store.clearAll();
        }
        Context context = AppContext.getInstance().getApplication();
        String dir = context != null ? BitmapUtils.getCacheDirectory(context, GIF_DIR) : null;
        File[] files = dir != null ? new File(dir).listFiles() : null;
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Drops the entries held in memory; the stored ones stay for the next start. */
    public void release() {
        infos.clear();
    }

    private void remove(String url) {
        infos.remove(url);
        MMKV store = store();
        if (store != null) {
            store.removeValueForKey(KEY_PREFIX + url);
        }
    }
}
