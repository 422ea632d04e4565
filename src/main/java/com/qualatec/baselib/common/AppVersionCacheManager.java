/*
 * Caches the app-update info as JSON in the "app_version" key-value store and keeps a parsed copy
 * in memory. Next to it goes the app version code that was last seen. saveAppVersionInfo rewrites
 * the entry only on first save, when the entry has expired, or when the version code changes. When
 * the update info names the same version, it keeps the user's "tip seen" and ignored-version
 * state. saveForceGlobalConfigCache writes without those checks and carries over only the ignored
 * versions.
 */
package com.qualatec.baselib.common;

import android.text.TextUtils;

import app.util.GsonUtils;

import com.qualatec.baselib.model.AppVersionInfo;

import java.util.Map;

import app.util5.KeyValueStore;

/**
 * @Description app 更新缓存
 */
public class AppVersionCacheManager {

    private final KeyValueStore sp = KeyValueStore.getInstance("app_version");
    /**
     * volatile so the double-checked lazy load in getAppVersionInfo publishes the parsed object to
     * other threads.
     */
    private volatile AppVersionInfo mAppVersionInfo;

    private static final String APP_VERSION_CACHE_KEY = "app_version_cache_key";

    private static final String LAST_APP_VERSION_KEY = "last_app_version_key";

    private AppVersionCacheManager() {
    }

    public static class InstanceHolder {
        private static final AppVersionCacheManager INSTANCE = new AppVersionCacheManager();

        private InstanceHolder() {
        }
    }

    public static AppVersionCacheManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public AppVersionInfo getAppVersionInfo() {
        try {
            if (mAppVersionInfo == null) {
                synchronized (this) {
                    if (mAppVersionInfo == null) {
                        // An empty stored value returns null without caching anything, so later
                        // calls read the store again.
                        String result = sp.getStringOrDefault(APP_VERSION_CACHE_KEY, "");
                        if (TextUtils.isEmpty(result)) {
                            return null;
                        }
                        // A parse failure is caught below, and the method then returns null and
                        // leaves the field unset.
                        mAppVersionInfo = GsonUtils.fromJson(result, AppVersionInfo.class);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mAppVersionInfo;
    }

    public String getLastAppVersionCode() {
        return sp.getStringOrDefault(LAST_APP_VERSION_KEY, "");
    }

    /**
     * Synchronized with saveForceGlobalConfigCache. Both mutate the passed object and then keep it
     * as the cached instance.
     */
    public synchronized void saveAppVersionInfo(AppVersionInfo globalConfig, String versionCode) {
        //判断传递过来的globalConfig是否存在，如果不存在，返回
        if (globalConfig == null || globalConfig.getVersion() == null) {
            return;
        }
        AppVersionInfo.VersionEntity cacheVersionEntity = null;
        if (getAppVersionInfo() != null) {
            cacheVersionEntity = getAppVersionInfo().getVersion();
        }
        //第一次为空，需要直接缓存即可
        if (cacheVersionEntity == null) {
            globalConfig.getVersion().setUpdateTime(System.currentTimeMillis());
            String jsonString = GsonUtils.toJson(globalConfig);
            this.mAppVersionInfo = globalConfig;
            sp.putString(APP_VERSION_CACHE_KEY, jsonString);
            sp.putString(LAST_APP_VERSION_KEY, versionCode);
        } else if (cacheVersionEntity.getUpdateTime() + getAppVersionInfo().getExpire() * 1000 < System.currentTimeMillis() || !TextUtils.equals(versionCode, getLastAppVersionCode())) {
            //判断缓存是否过期，如果过期重新缓存
            //1、是否过期判断：更新时间加上 expire 秒后早于当前时间，则过期
            //2、APP版本号判断，如果最新的跟缓存不一致，需重新缓存
            if (TextUtils.equals(globalConfig.getVersion().getVcode(), cacheVersionEntity.getVcode()) &&
                    (TextUtils.equals(globalConfig.getVersion().getBcode(), cacheVersionEntity.getBcode()))) {
                //同一版本保留已查看提示和忽略版本的状态
                globalConfig.getVersion().setTipLook(cacheVersionEntity.isTipLook());
                globalConfig.getVersion().setIgnoreVersion(cacheVersionEntity.getIgnoreVersion());
            }
            // The update time is stamped with the time of saving, which restarts the expiry
            // window.
            globalConfig.getVersion().setUpdateTime(System.currentTimeMillis());
            String jsonString = GsonUtils.toJson(globalConfig);
            this.mAppVersionInfo = globalConfig;
            sp.putString(APP_VERSION_CACHE_KEY, jsonString);
            sp.putString(LAST_APP_VERSION_KEY, versionCode);
        }
    }

    /**
     * 缓存强更需要的字段
     */
    public synchronized void saveForceGlobalConfigCache(AppVersionInfo globalConfig) {
        AppVersionInfo localConfig = getAppVersionInfo();
        if (localConfig != null && localConfig.getVersion() != null) {
            // The new info gets an empty version entity so the ignored versions from the cache
            // have a place to go.
            if (globalConfig.getVersion() == null) {
                globalConfig.setVersion(new AppVersionInfo.VersionEntity());
            }
            if (localConfig.getVersion() != null && localConfig.getVersion().getIgnoreVersion() != null) {
                // Cached ignored-version flags are copied into the new map and overwrite any equal
                // keys.
                for (Map.Entry<String, Boolean> versionEntity : localConfig.getVersion().getIgnoreVersion().entrySet()) {
                    globalConfig.getVersion().getIgnoreVersion().put(versionEntity.getKey(), versionEntity.getValue());
                }
            }
        }
        this.mAppVersionInfo = globalConfig;
        String result = GsonUtils.toJson(globalConfig);
        // Unlike saveAppVersionInfo, this sets no update time and does not store the app version
        // code.
        sp.putString(APP_VERSION_CACHE_KEY, result);
    }
}
