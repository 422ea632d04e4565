package com.qualatec.baselib.common.sp;

import android.content.Context;
import android.text.TextUtils;

import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import app.util.GsonUtils;
import app.util5.KeyValueStore;

/**
 * The stored form of the signed-in user for UserCacheInfoManager: the whole UserCacheInfo as JSON,
 * and its user id under a key of its own.
 */
public class UserCache {

    private static final String STORE_NAME = "user_cache";
    private static final String KEY_USER_ID = "current_user_id";
    private static final String KEY_USER_CACHE = "user_cache_info";

    private final KeyValueStore store;

    public UserCache(Context context) {
        store = KeyValueStore.getInstance(STORE_NAME);
    }

    /** The id of the saved user, or null when nobody is saved. */
    public String getCurrentUserId() {
        return store.getString(KEY_USER_ID);
    }

    /** The saved user, or null when nobody is saved. */
    public UserCacheInfo getUserCache() {
        String json = store.getString(KEY_USER_CACHE);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtils.fromJson(json, UserCacheInfo.class);
    }

    public void saveUserCache(UserCacheInfo userCacheInfo) {
        store.putString(KEY_USER_CACHE, GsonUtils.toJson(userCacheInfo));
        store.putString(KEY_USER_ID, userCacheInfo.getUserId());
    }

    public void logoutClear() {
        store.remove(KEY_USER_CACHE);
        store.remove(KEY_USER_ID);
    }
}
