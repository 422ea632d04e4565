/*
 * Keeps one shared concurrent map from string keys to ints, reached through getInstance and the
 * nested holder's static field.
 */
package com.qualatec.imkit.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IntCache {

    public Map<String, Integer> cache = new ConcurrentHashMap<>();

    public static IntCache getInstance() {
        return SharedCacheHolder.getSharedCache();
    }

    public void put(String key, int value) {

        cache.put(key, value);
    }

    public void remove(String key) {
        if (cache.containsKey(key)) {
            cache.remove(key);
        }
    }

    public int get(String key) {

        Integer value = cache.get(key);
        if (value != null) {
            return value;
        }
        // A missing key yields -1, so a stored -1 reads the same as an absent key.
        return -1;
    }

    public static class SharedCacheHolder {
        public static IntCache sharedCache = new IntCache();

        /**
         * 获取全局唯一实例
         */
        public static IntCache getSharedCache() {
            return sharedCache;
        }

    }
}
