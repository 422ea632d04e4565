package storage;

import com.tencent.mmkv.MMKV;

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
}
