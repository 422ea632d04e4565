/*
 * Wraps one shared Gson instance so that JSON conversion does not throw. Errors are logged, and a
 * default or null comes back instead.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * convert json to obj and revert
 * <p>
 */
public class GsonUtils {

    public static final Gson gson = new Gson();

    public static String toJson(Object from) {
        // A null object or a failed conversion both give "".
        return toJsonOrDefault(from, "");
    }

    public static String toJsonOrDefault(Object from, String value) {
        if (from == null) {
            return value;
        }
        // The fallback is preset, so if Gson throws, the caller's default comes back rather than
        // null.
        String result = value;
        try {
            result = gson.toJson(from);
        } catch (Exception e) {
            Logger2.error("GsonUtils", "toJson error", e);
        }
        return result;
    }

    /**
     * @param json  the json String
     * @param clazz the obj Class
     * @return obj
     */
    @Nullable
    public static <T> T fromJson(@Nullable String json, @NonNull Class<T> clazz) {
        // Null or empty input returns null without calling Gson. A parse failure also returns
        // null, so callers cannot tell the two apart.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T result = null;
        try {
            result = gson.fromJson(json, clazz);
        } catch (Exception e) {
            Logger2.error("GsonUtils", "fromJson error", e);
        }
        return result;
    }

    /**
     * @param json    the json String
     * @param typeOfT the obj type
     * @return obj
     */
    @Nullable
    public static <T> T fromJsonType(@Nullable String json, @NonNull Type typeOfT) {
        // Takes a Type instead of a Class, so generic targets such as lists of a given element
        // type keep their element type.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T result = null;
        try {
            result = gson.fromJson(json, typeOfT);
        } catch (Exception e) {
            Logger2.error("GsonUtils", "fromJson error", e);
        }
        return result;
    }

    /**
     * @return gson
     */
    @NonNull
    public static Gson getGson() {
        return gson;
    }

}
