/*
 * Reads a dark-mode string and the stored version configuration JSON from one key-value store. The
 * JSON is parsed with GsonUtils on first success and then kept in memory. getInstance returns the
 * single instance created by InstanceHolder.
 */
package com.qualatec.protocol.config;

import android.text.TextUtils;

import app.util.GsonUtils;

import app.util5.KeyValueStore;

public class GlobalConfigCache {
    private static final String SP_CACHE_VERSION_CONFIG_INFO_CACHE = "version_config_info_cache";
    private static final String SP_CACHE_DARK_MODE_CACHE = "version_dark_mode_cache";
    /**
     * ContactSpCache opens the same store name, so the keys here share one namespace with its
     * per-user keys.
     */
    private final KeyValueStore sp = KeyValueStore.getInstance("global_config_cache");

    public static GlobalConfigCache getInstance() {
        return InstanceHolder.instance;
    }

    private GlobalConfigCache() {
    }

    public String getDarkModeCache() {
        return sp.getStringOrDefault(SP_CACHE_DARK_MODE_CACHE, "default");
    }

    private VersionConfigInfo mConfigInfo;

    /**
     * Null results are not cached. An empty stored value or a parse failure returns null, and the
     * next call reads the store again. A parsed object is returned as is on every later call.
     */
    public VersionConfigInfo getGlobalConfigCache() {
        try {
            if (mConfigInfo != null) {
                return mConfigInfo;
            }
            String result = sp.getStringOrDefault(SP_CACHE_VERSION_CONFIG_INFO_CACHE, "");
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            mConfigInfo = GsonUtils.fromJson(result, VersionConfigInfo.class);
            return mConfigInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final class InstanceHolder {
        static final GlobalConfigCache instance = new GlobalConfigCache();

        private InstanceHolder() {
        }
    }
}
