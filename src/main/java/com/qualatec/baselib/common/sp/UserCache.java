package com.qualatec.baselib.common.sp;

import android.content.Context;
import android.text.TextUtils;

import com.qualatec.baselib.common.Consts;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import app.util.GsonUtils;
import app.util5.KeyValueStore;

/**
 * The stored form of the signed-in user for UserCacheInfoManager, in the USER_CACHE store: the
 * whole UserCacheInfo as JSON, and its user id (UID) and login token (APP_TOKEN, which
 * AddHeaderInterceptor sends) under keys of their own.
 */
public class UserCache {

    private static final String STORE_NAME = "USER_CACHE";
    private static final String KEY_USER_CACHE = "USER_CACHE_INFO";

    private final KeyValueStore store;

    public UserCache(Context context) {
        store = KeyValueStore.getInstance(STORE_NAME);
    }

    /** The id of the saved user, or "" when nobody is saved. */
    public String getCurrentUserId() {
        return store.getString(Consts.KEY_UID);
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
        store.putString(Consts.KEY_UID, userCacheInfo.getUserId());
        store.putString(Consts.KEY_APP_TOKEN, userCacheInfo.getLoginToken());
    }

    public void logoutClear() {
        store.remove(KEY_USER_CACHE);
        store.remove(Consts.KEY_UID);
        store.remove(Consts.KEY_APP_TOKEN);
    }
}
