/*
 * Wraps Gson conversions so failures are logged rather than thrown, creating a fresh Gson for
 * every call.
 */
package io.rong.common;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {
    private final static String TAG = "GsonUtils";

    /**
     * Returns null when parsing throws, so callers can't tell bad JSON from a JSON null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        T result = null;

        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, clazz);
        } catch (Exception e) {
            RLog.e(TAG, "fromJson error", e);
        }

        return result;
    }

    /**
     * Delegates with an empty-string fallback.
     */
    public static String toJson(Object object) {
        return toJson(object, "");
    }

    /**
     * Returns defaultValue both for a null object and when serialization throws.
     */
    public static String toJson(Object object, String defaultValue) {
        if (object == null) {
            return defaultValue;
        }
        String result = defaultValue;
        try {
            Gson gson = new Gson();
            result = gson.toJson(object);
        } catch (Exception e) {
            RLog.e(TAG, "toJson error", e);
        }
        return result;
    }

    /**
     * Type overload for generic targets such as lists; like the Class overload, it returns null on
     * failure.
     */
    public static <T> T fromJson(String json, Type type) {
        T result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, type);
        } catch (Exception e) {
            RLog.e(TAG, "fromJson error", e);
        }

        return result;
    }

}
