/*
 * A map in access order, bounded by the capacity given to the constructor: once an insertion takes
 * the size past it, the least recently accessed entry is removed. Of its members, containsKey and
 * put are synchronized.
 */
package app.notification.convert;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCacheMap<K, V> extends LinkedHashMap<K, V> {

    private final int maxCapacity;

    public LruCacheMap(int initialCapacity) {
        super(initialCapacity, 0.75f, true);
        maxCapacity = initialCapacity;
    }

    @Override
    public synchronized boolean containsKey(@Nullable Object key) {
        return super.containsKey(key);
    }

    @Nullable
    @Override
    public synchronized V put(K key, V value) {
        return super.put(key, value);
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxCapacity;
    }

}
