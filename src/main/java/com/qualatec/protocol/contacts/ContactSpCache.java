/*
 * Persists per-user contact-sync state in a key-value store: a first-sync flag, a second
 * first-sync flag tied to an older version, a device id and a version name. Every getter and
 * setter builds its key at call time from the current Rong IM user. A value written before a user
 * switch is therefore not seen after it.
 */
package com.qualatec.protocol.contacts;

import android.content.Context;

import com.qualatec.protocol.userinfo.config.Config;

import io.rong.imlib.RongIMClient;

import app.util5.KeyValueStore;

/**
 * Every key is suffixed with "_" plus the value of RongIMClient.getInstance().getCurrentUserId(), so each user gets separate
 * entries. If that value is null, string concatenation produces a "_null" key.
 */
public class ContactSpCache {

    private static final String SP_SYNC_CONTACT_FIRST_CACHE_WITH_VERSION_COVER = "sync_contact_first_cache_with_version_cover";
    private static final String SP_SYNC_CONTACT_FIRST_CACHE = "sync_contact_first_cache";
    private static final String SP_SYNC_CONTACT_VERSION_CACHE = "sync_contact_version_cache";
    private static final String SP_SYNC_CONTACT_DEVICE_CACHE = "sync_contact_device_cache";
    /**
     * Config.mITaskConfig must be set before getInstance is first called, because this initializer
     * dereferences it during construction.
     */
    private final Context mContext = Config.mITaskConfig.getApplicationContext();
    /**
     * This is the same store name GlobalConfigCache uses, and the key prefixes here differ from
     * its keys.
     */
    private final KeyValueStore sp = KeyValueStore.getInstance("global_config_cache");

    public static ContactSpCache getInstance() {
        return Holder.INSTANCE;
    }

    private ContactSpCache() {
    }

    /**
     * 查询登录用户是否第一次同步联系人
     */
    private boolean getCurrentUserSyncContactFirstCache() {
        // Defaults to false, so a user with no stored entry counts as not yet synced.
        String userId = RongIMClient.getInstance().getCurrentUserId();
        return sp.getBooleanOrDefault(SP_SYNC_CONTACT_FIRST_CACHE + "_" + userId, false);
    }

    /**
     * 设置登录用户第一次同步通讯录完成
     */
    private void setCurrentUserSyncContactFirstCache(boolean firstSyncComplete) {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        sp.putBoolean(SP_SYNC_CONTACT_FIRST_CACHE + "_" + userId, firstSyncComplete);
    }

    /**
     * 获取登录用户同步通讯录的标志
     */
    public String getCurrentUserSyncContactDeviceId() {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        // An empty string, not null, signals that no device id is stored for this user.
        return sp.getStringOrDefault(SP_SYNC_CONTACT_DEVICE_CACHE + "_" + userId, "");
    }

    /**
     * Uses a key separate from the plain first-sync flag, and the two flags are read and set
     * independently.
     */
    public boolean getCurrentUserSyncContactFirstCacheWithOldVersionCover() {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        return sp.getBooleanOrDefault(SP_SYNC_CONTACT_FIRST_CACHE_WITH_VERSION_COVER + "_" + userId, false);
    }

    public boolean getSyncContactFirstCache() {
        return getCurrentUserSyncContactFirstCache();
    }

    public String getVersionNameCache() {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        // Unlike the other getters, this passes no default, so the result for a missing key
        // depends on KeyValueStore.getString.
        return sp.getString(SP_SYNC_CONTACT_VERSION_CACHE + "_" + userId);
    }

    /**
     * 设置登录用户同步通讯录的标志
     */
    public void setCurrentUserSyncContactDeviceId(String deviceId) {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        sp.putString(SP_SYNC_CONTACT_DEVICE_CACHE + "_" + userId, deviceId);
    }

    public void setCurrentUserSyncContactFirstCacheWithOldVersionCover(boolean firstSyncComplete) {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        sp.putBoolean(SP_SYNC_CONTACT_FIRST_CACHE_WITH_VERSION_COVER + "_" + userId, firstSyncComplete);
    }

    public void setSyncContactFirstCache(boolean firstSyncComplete) {
        setCurrentUserSyncContactFirstCache(firstSyncComplete);
    }

    public void setVersionNameCache(String versionName) {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        sp.putString(SP_SYNC_CONTACT_VERSION_CACHE + "_" + userId, versionName);
    }

    /**
     * Class initialization of Holder on the first getInstance call creates the single instance.
     */
    public static class Holder {
        static ContactSpCache INSTANCE = new ContactSpCache();

        private Holder() {
        }
    }
}
