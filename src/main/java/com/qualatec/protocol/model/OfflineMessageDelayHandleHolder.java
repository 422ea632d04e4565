/*
 * Holds deferred callbacks keyed by string, and clear runs every stored one in first-insertion
 * order and then empties the map; containerRunnable checks whether a key is pending.
 */
package com.qualatec.protocol.model;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;

public class OfflineMessageDelayHandleHolder {
    private final LinkedHashMap<String, Runnable> mDelayHandleMethods = new LinkedHashMap<>();

    public void addDelayHandleRunnable(String delayKey, @Nullable Runnable runnable) {
        if (runnable == null) return;
        // A later put under the same key replaces the callback but keeps its original position in
        // the run order.
        mDelayHandleMethods.put(delayKey, runnable);
    }

    public void clear() {
        for (Runnable runnable : mDelayHandleMethods.values()) {
            if (runnable == null) continue;
            runnable.run();
        }
        mDelayHandleMethods.clear();
    }

    public boolean containerRunnable(String runnable) {
        if (runnable == null) return false;
        return mDelayHandleMethods.containsKey(runnable);
    }

    /**
     * Joins the parts with &, so ("a", "b") gives "a&b".
     */
    public String getDelayKey(String... keys) {
        StringBuilder result = new StringBuilder();
        for (String key : keys) {
            if (result.length() > 0) {
                result.append("&");
            }
            result.append(key);
        }
        return result.toString();
    }
}
