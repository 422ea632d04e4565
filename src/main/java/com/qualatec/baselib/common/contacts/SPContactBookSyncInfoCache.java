package com.qualatec.baselib.common.contacts;

import app.util5.KeyValueStore;

/**
 * 本地存储 contact book sync info
 */
public class SPContactBookSyncInfoCache {

    private static final String KEY_CONTACTS_SYNC_VERSION = "contacts_sync_version";
    /**
     * Every instance reads the same "user_config_cache" store.
     */
    private final KeyValueStore sp = KeyValueStore.getInstance("user_config_cache");

    /**
     * ContactSync 版本信息
     *
     * @return version, 0 if not stored
     */
    public long getContactSyncVersion(String userId) {
        // The key is the constant followed by userId, so each user has a separate version.
        return sp.getLongOrDefault(KEY_CONTACTS_SYNC_VERSION + userId, 0);
    }

}
