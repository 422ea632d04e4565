/*
 * Keeps boolean flags by string tag in one shared instance backed by a ConcurrentHashMap, so
 * threads can set and read flags without extra locking.
 */
package app.call3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 存储各种标记
 *
 */
public final class FlagStore {

    public Map<String, Boolean> flags = new ConcurrentHashMap<>();

    public FlagStore() {
    }

    /**
     * 单例模式
     *
     * @return 单例
     */
    public static FlagStore getInstance() {
        return FlagStoreHolder.getInstance();
    }

    /**
     * 线程安全的单例
     */
    public static class FlagStoreHolder {
        public final static FlagStore INSTANCE = new FlagStore();

        public static FlagStore getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 根据TAG获得标志，默认没有置过的是返回 false
     *
     */
    public boolean getFlag(String tag) {
        // Tags never set read as false; a null tag throws, since ConcurrentHashMap rejects null
        // keys.
        if (flags.containsKey(tag)) {
            return flags.get(tag);
        } else {
            return false;
        }
    }


    /**
     * 置标志
     *
     */
    public void setFlag(String tag, boolean isGroupCall) {
        // Setting a tag again overwrites its previous value.
        flags.put(tag, isGroupCall);
    }

}
