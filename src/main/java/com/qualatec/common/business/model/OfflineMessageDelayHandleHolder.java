/*
 * Holds deferred Runnables keyed by string, in insertion order. Callers build keys with
 * getDelayKey, register work, probe for a key, and flush everything with clear.
 */
package com.qualatec.common.business.model;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;

/**
 * 离线消息延迟处理缓存管理类
 */
public class OfflineMessageDelayHandleHolder {
    // 离线消息延迟需要处理的Runnable
    private final LinkedHashMap<String, Runnable> mDelayHandleMethods = new LinkedHashMap<>();

    /**
     * Runs the stored runnables in insertion order, then empties the map. If one throws, the later
     * ones do not run and nothing is removed.
     */
    public void clear() {
        for (Runnable runnable : mDelayHandleMethods.values()) {
            if (runnable == null) {
                continue;
            }
            runnable.run();
        }
        this.mDelayHandleMethods.clear();
    }

    /**
     * Joins the parts with "&": ("a", "b") gives "a&b", and a null part is appended as "null".
     */
    public String getDelayKey(String... objects) {
        StringBuilder builder = new StringBuilder();
        for (String object : objects) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(object);
        }
        return builder.toString();
    }

    /**
     * A repeated key replaces the earlier runnable but keeps that key's original run position.
     */
    public void addDelayHandleRunnable(String key, @Nullable Runnable runnable) {
        if (runnable == null) {
            return;
        }
        this.mDelayHandleMethods.put(key, runnable);
    }

    public boolean containerRunnable(String key) {
        if (key == null) {
            return false;
        }
        return this.mDelayHandleMethods.containsKey(key);
    }

}
