/*
 * Process-wide cache of a VersionConfigInfo. The object is held in memory and persisted as Gson
 * JSON in the "global_config_cache" preferences, next to small flags for dark mode, red point,
 * navigation clearing and per-user contact sync. Reads go through getGlobalConfigCache, which
 * returns the memory copy or parses the stored JSON on first use. Every write updates both the
 * field and storage. saveGlobalConfigCache replaces an existing entry only when it has expired or
 * the version code differs. saveForceGlobalConfigCache always replaces the entry but keeps the
 * ignored-version entries. The per-user keys need UserInfoProvider to hold a user.
 */
package com.qualatec.common.business.config;

import android.content.Context;
import android.text.TextUtils;

import com.qualatec.common.business.user.UserInfoProvider;
import com.google.gson.Gson;

import util.AppInfoHelper;
import util.SharedPrefs;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class GlobalConfigCache {
    private final Context mContext;
    /**
     * Memory copy of the stored config. Null means it has not been loaded yet, or it was removed.
     */
    private VersionConfigInfo mConfigInfo;
    private static final String SP_CACHE_VERSION_CONFIG_INFO_CACHE = "version_config_info_cache";
    private static final String SP_VERSION_CONFIG_INFO_CACHE_VERSION_CODE = "version_config_info_cache_version_code";
    private static final String SP_CACHE_DARK_MODE_CACHE = "version_dark_mode_cache";
    private static final String SP_CACHE_RED_POINT_CACHE = "version_red_point_cache";
    private static final String SP_SYNC_CONTACT_FIRST_CACHE = "sync_contact_first_cache";
    private static final String SP_FIRST_CLEAR_NAVIGATION_CACHE = "sp_first_clear_navigation_cache";
    private static final String SP_SYNC_CONTACT_FIRST_CACHE_WITH_VERSION_COVER = "sync_contact_first_cache_with_version_cover";
    private final SharedPrefs sp;
    private static GlobalConfigCache instance;

    private GlobalConfigCache(Context context) {
        this.mContext = context;
        this.sp = SharedPrefs.open("global_config_cache");
    }

    /**
     * Keeps the application context, so an activity passed in is not retained. The context
     * argument of later calls is ignored.
     */
    public static GlobalConfigCache getInstance(Context context) {
        if (instance == null) {
            synchronized (GlobalConfigCache.class) {
                if (instance == null) {
                    instance = new GlobalConfigCache(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public VersionConfigInfo getGlobalConfigCache() {
        try {
            if (mConfigInfo != null) {
                return mConfigInfo;
            }

            // Storage is read only while the memory copy is null. A parse error lands in the catch
            // and returns null with mConfigInfo still null, so the next call tries again.
            String json = sp.getString(SP_CACHE_VERSION_CONFIG_INFO_CACHE, "");
            if (TextUtils.isEmpty(json)) {
                return null;
            }

            Gson gson = new Gson();
            mConfigInfo = gson.fromJson(json, VersionConfigInfo.class);
            return mConfigInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 更新信息缓存
     */
    public void saveGlobalConfigCache(VersionConfigInfo configInfo, String versionCode) {
        // An incoming config without both a version and a config section is dropped silently.
        if (configInfo == null || configInfo.getVersion() == null || configInfo.getConfig() == null) {
            return;
        }
        VersionConfigInfo versionConfigInfo = getGlobalConfigCache();
        if (versionConfigInfo == null) {
            Gson gson = new Gson();
            configInfo.setUpdateTime(System.currentTimeMillis());
            String json = gson.toJson(configInfo);
            mConfigInfo = configInfo;
            sp.putString(SP_CACHE_VERSION_CONFIG_INFO_CACHE, json);
            sp.putString(SP_VERSION_CONFIG_INFO_CACHE_VERSION_CODE, versionCode);
        } else {
            // 需要进行更新
            if (versionConfigInfo.getUpdateTime() + (versionConfigInfo.getExpire() * 1000) < System.currentTimeMillis()
                    || !TextUtils.equals(versionCode, AppInfoHelper.getVersionCode())) {
                // This branch runs when updateTime plus expire seconds is already in the past, or
                // when the versionCode argument differs from the app's current version code.
                // Example: updateTime 1,000,000 ms and expire 60 go stale after 1,060,000 ms. In
                // any other case the incoming config is discarded.
                Gson gson = new Gson();
                // When the cached and incoming version codes match, the user's tipLook state and
                // ignored versions carry over, so a refresh does not bring back a dismissed
                // prompt.
                if (TextUtils.equals(configInfo.getVersion().getVersionCode(), versionConfigInfo.getVersion().getVersionCode())) {
                    configInfo.getVersion().setTipLook(versionConfigInfo.getVersion().isTipLook());
                    configInfo.getVersion().setIgnoreVersion(versionConfigInfo.getVersion().getIgnoreVersion());
                }
                // Resetting updateTime restarts the expiry window measured above.
                configInfo.setUpdateTime(System.currentTimeMillis());
                String json = gson.toJson(configInfo);
                mConfigInfo = configInfo;
                sp.putString(SP_CACHE_VERSION_CONFIG_INFO_CACHE, json);
                sp.putString(SP_VERSION_CONFIG_INFO_CACHE_VERSION_CODE, versionCode);
            }
        }
    }

    /**
     * 强制更新信息缓存，保留已忽略的版本
     */
    public void saveForceGlobalConfigCache(VersionConfigInfo configInfo) {
        Gson gson = new Gson();
        VersionConfigInfo versionConfigInfo = getGlobalConfigCache();
        // The merge runs only when the old config has a version. The new config then gets an empty
        // VersionEntity if it has none. Old ignored entries are copied in and overwrite new values
        // that share a key.
        if (versionConfigInfo != null && versionConfigInfo.getVersion() != null) {
            if (configInfo.getVersion() == null) {
                configInfo.setVersion(new VersionConfigInfo.VersionEntity());
            }
            if (versionConfigInfo.getVersion() != null && versionConfigInfo.getVersion().getIgnoreVersion() != null) {
                Map<String, Boolean> stringBooleanMap = versionConfigInfo.getVersion().getIgnoreVersion();
                Set<Map.Entry<String, Boolean>> entries = stringBooleanMap.entrySet();
                Iterator<Map.Entry<String, Boolean>> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Boolean> next = iterator.next();
                    configInfo.getVersion().getIgnoreVersion().put(next.getKey(), next.getValue());
                }
            }
        }

        // Unlike saveGlobalConfigCache, this method does not reset updateTime or write the stored
        // version code.
        mConfigInfo = configInfo;
        String json = gson.toJson(configInfo);
        sp.putString(SP_CACHE_VERSION_CONFIG_INFO_CACHE, json);
    }

    public void removeGlobalConfigCache() {
        // Only the config JSON and its memory copy are cleared. The stored version code and every
        // flag stay in place.
        sp.remove(SP_CACHE_VERSION_CONFIG_INFO_CACHE);
        mConfigInfo = null;
    }

    /**
     * get 版本升级配置信息的比对版本号
     */
    public String getCacheGlobalInfoVersionCode() {
        return sp.getString(SP_VERSION_CONFIG_INFO_CACHE_VERSION_CODE, "");
    }

    /**
     * get 黑暗/正常模式 缓存
     */
    public String getDarkModeCache() {
        // Returns "default" until a mode has been set.
        return sp.getString(SP_CACHE_DARK_MODE_CACHE, "default");
    }

    /**
     * set 黑暗/正常模式 缓存
     */
    public void setDarkModeCache(String mode) {
        sp.putString(SP_CACHE_DARK_MODE_CACHE, mode);
    }

    /**
     * get 红点版本已查看的 红点缓存
     */
    public boolean getRedPointLookCache() {
        return sp.getBoolean(SP_CACHE_RED_POINT_CACHE, false);
    }

    /**
     * set 红点版本已查看的 红点缓存
     */
    public void setRedPointLookCache(boolean redPointLookCache) {
        sp.putBoolean(SP_CACHE_RED_POINT_CACHE, redPointLookCache);
    }

    /**
     * 是否 每个账号第一次登录 第一次 同步联系人
     */
    public boolean getSyncContactFirstCache() {
        return getCurrentUserSyncContactFirstCache();
    }

    /**
     * 是否 每个账号第一次登录 第一次 同步联系人
     */
    public void setSyncContactFirstCache(boolean syncContactFirstCache) {
        setCurrentUserSyncContactFirstCache(syncContactFirstCache);
    }

    public boolean getSpFirstClearNavigationCache() {
        return sp.getBoolean(SP_FIRST_CLEAR_NAVIGATION_CACHE, false);
    }

    public void setSpFirstClearNavigationCache(boolean spFirstClearNavigationCache) {
        sp.putBoolean(SP_FIRST_CLEAR_NAVIGATION_CACHE, spFirstClearNavigationCache);
    }

    private boolean getCurrentUserSyncContactFirstCache() {
        // The key is suffixed with the current user id, for example "sync_contact_first_cache_42"
        // for user "42". Each account therefore starts at false and keeps its own flag.
        String currentUserId = UserInfoProvider.getInstance().getUserInfo().getUserId();
        return sp.getBoolean(SP_SYNC_CONTACT_FIRST_CACHE + "_" + currentUserId, false);
    }

    private void setCurrentUserSyncContactFirstCache(boolean syncContactFirstCache) {
        String currentUserId = UserInfoProvider.getInstance().getUserInfo().getUserId();
        sp.putBoolean(SP_SYNC_CONTACT_FIRST_CACHE + "_" + currentUserId, syncContactFirstCache);
    }

    /**
     * get 旧版本同步联系人是否携带标识（已配置的用户是否携带）
     */
    public boolean getCurrentUserSyncContactFirstCacheWithOldVersionCover() {
        String currentUserId = UserInfoProvider.getInstance().getUserInfo().getUserId();
        return sp.getBoolean(SP_SYNC_CONTACT_FIRST_CACHE_WITH_VERSION_COVER + "_" + currentUserId, false);
    }

    /**
     * set 旧版本同步联系人是否携带标识（已配置的用户是否携带）
     */
    public void setCurrentUserSyncContactFirstCacheWithOldVersionCover(boolean cacheWithOldVersionCover) {
        String currentUserId = UserInfoProvider.getInstance().getUserInfo().getUserId();
        sp.putBoolean(SP_SYNC_CONTACT_FIRST_CACHE_WITH_VERSION_COVER + "_" + currentUserId, cacheWithOldVersionCover);
    }

    public long getImRemindTimeout() {
        VersionConfigInfo configInfo = getGlobalConfigCache();
        if (configInfo == null) {
            // With no config cached, the fallback is 2 seconds, which is 2000 ms.
            return TimeUnit.SECONDS.toMillis(2L);
        }

        VersionConfigInfo.ConfigEntity config = configInfo.getConfig();
        long timeout = 2L;
        // The configured value is in seconds, and 0 counts as unset. For example, 5 becomes 5000
        // ms.
        if (config != null && config.getImRemindTimeout() != 0) {
            timeout = config.getImRemindTimeout();
        }

        long second = TimeUnit.SECONDS.toMillis(timeout);
        return second;
    }

}
