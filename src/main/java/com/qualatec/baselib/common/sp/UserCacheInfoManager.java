/*
 * Process-wide singleton that caches the signed-in user's id and UserCacheInfo in memory in front
 * of a UserCache store built from the application context. Each getter reads the store on first
 * use and keeps the result until saveUserCache replaces it or logoutClear wipes it. logoutClear
 * also clears the HTTP request cache.
 */
package com.qualatec.baselib.common.sp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import app.util5.AppContext;

public class UserCacheInfoManager {

    private String mUserId;
    private UserCacheInfo mUserCacheInfo;

    /**
     * Static but assigned in the private constructor, which the holder runs once.
     */
    private static UserCache userCache;

    public static UserCacheInfoManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private UserCacheInfoManager(Context context) {
        userCache = new UserCache(context);
    }

    @NonNull
    public String getCurrentUserId() {
        // A cached empty id does not count as loaded, so every call reads the store again until it
        // returns a non-empty id.
        if (!TextUtils.isEmpty(mUserId)) {
            return mUserId;
        }
        mUserId = userCache.getCurrentUserId();
        if (mUserId == null) {
            mUserId = "";
        }
        return mUserId;
    }

    public String getDefaultOrgCode() {
        return Consts.DefaultOrgCode;
    }

    @Nullable
    public UserCacheInfo getUserCacheInfo() {
        if (mUserCacheInfo != null) {
            return mUserCacheInfo;
        }

        // Only a caller that still finds the field null inside the lock reads the store. A null
        // result leaves the field null, so a later call tries again.
        synchronized (UserCacheInfoManager.class) {
            if (mUserCacheInfo == null) {
                mUserCacheInfo = userCache.getUserCache();
            }
        }

        return mUserCacheInfo;
    }

    /**
     * 用户登出，清除全部缓存
     */
    public void logoutClear() {
        HttpClientManager.getInstance().clearRequestCache();
        userCache.logoutClear();
        // Dropping the in-memory copies makes the next getter calls reload from the now-cleared
        // store.
        mUserCacheInfo = null;
        mUserId = null;
    }

    public void saveUserCache(UserCacheInfo userCacheInfo) {
        mUserCacheInfo = userCacheInfo;
        if (userCache != null) {
            // The argument is dereferenced here for the log line, so it must be non-null.
            Logger.get().d("UserCacheInfoManager", "saveUserCache  userCacheInfo.isFirstLogin ? " + userCacheInfo.isFirstLogin());
            userCache.saveUserCache(userCacheInfo);
        }
    }

    /**
     * The static initializer runs on the first getInstance call, and the JVM guarantees it runs
     * once. AppContext must already hold the application by then.
     */
    public static class InstanceHolder {
        private static final UserCacheInfoManager instance;

        static {
            instance = new UserCacheInfoManager(AppContext.getInstance().getApplication());
        }

        public static UserCacheInfoManager getInstance() {
            return instance;
        }

        private InstanceHolder() {}
    }
}
