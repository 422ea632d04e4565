/*
 * Keeps a list of up to 20 recently used gifs per signed-in user, persisted as one JSON string in
 * an MMKV store. The constructor opens the store and loads it into the shared list. addRecent
 * moves a gif to the front and writes the whole list back through save.
 */
package chat.gif;

import android.text.TextUtils;

import app.util.GsonUtils;

import com.qualatec.baselib.gif.bean.GifResult;
import com.qualatec.imkit.manager.IMCenter;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GifCache {
    public final List<GifResult> gifs = new ArrayList<>();

    public final MMKV cache;

    public GifCache() {
        // The store id starts with the current user id, so each user reads and writes a separate
        // store.
        cache = MMKV.mmkvWithID(IMCenter.getInstance().getCurrentUserId() + "GIF_CACHE");
        load();
    }

    /**
     * Scans from the front, so it returns the most recent gif whose local url is non-empty, or
     * null if none has one.
     */
    public GifResult findCachedGif() {
        for (GifResult gif : gifs) {
            if (!TextUtils.isEmpty(gif.getLocalUrl())) {
                return gif;
            }
        }
        return null;
    }

    /**
     * Returns the live list itself, so changes made through it are saved by the next save or
     * addRecent call.
     */
    public List<GifResult> getGifs() {
        return gifs;
    }

    public final void load() {
        if (null == cache) {
            return;
        }
        // The key must match the one save writes.
        String text = cache.decodeString("gif_cache_json");
        if (TextUtils.isEmpty(text)) {
            return;
        }

        Type type = new TypeToken<List<GifResult>>() {
        }.getType();
        List<GifResult> temp = GsonUtils.fromJsonType(text, type);
        if (null != temp && !temp.isEmpty()) {
            // Appends to whatever is already in the list, so calling load again adds the stored
            // entries a second time.
            gifs.addAll(temp);
        }
    }

    /** Moves the gif to the front of the recent list, keeping at most 20; returns the replaced entry, if any. */
    public GifResult addRecent(GifResult gif) {
        GifResult contains = null;
        for (GifResult r : gifs) {
            // Entries are matched by gif url only; two null urls also count as equal.
            if (TextUtils.equals(r.getGifUrl(), gif.getGifUrl())) {
                contains = r;
                break;
            }
        }
        if (null != contains) {
            gifs.remove(contains);
        }

        gifs.add(0, gif);
        // Removing only one entry is enough because each call adds exactly one: with 20 entries
        // and a new url, the list reaches 21 and the oldest is dropped.
        if (gifs.size() > 20) {
            gifs.remove(gifs.size() - 1);
        }

        save();

        return contains;
    }

    public void save() {
        // An empty list is never written, so the value already in the store stays as it was.
        if (gifs.isEmpty()) {
            return;
        }
        String json = GsonUtils.toJson(gifs);
        cache.encode("gif_cache_json", json);
    }

    public int getCount() {
        return gifs.size();
    }
}
