package storage;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * Static writes to the default MMKV store, where the call module reads them back with
 * MMKV.defaultMMKV().
 */
public final class KeyValueStore {

    private KeyValueStore() {
    }

    public static void put(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void put(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    /**
     * Puts a preference value of any stored type (boolean, int, long, float, double, string, set
     * of strings) into the default store under the matching MMKV type; a double is kept as its
     * text, since MMKV has no double encoding of its own.
     */
    @SuppressWarnings("unchecked")
    public static void set(String key, Object value) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (value instanceof Boolean) {
            mmkv.encode(key, (Boolean) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (Integer) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (Long) value);
        } else if (value instanceof Float) {
            mmkv.encode(key, (Float) value);
        } else if (value instanceof Set) {
            mmkv.encode(key, (Set<String>) value);
        } else if (value != null) {
            mmkv.encode(key, value.toString());
        }
    }
}
