/*
 * Singleton facade that forwards each call to an IUserInfoProvider service injected by ARouter in
 * the constructor. When no service was injected, methods return null, false or true, or do
 * nothing. It also fans user updates out to many IUserInfoListener subscribers. One shared
 * UserInfoListener in Holder is registered with the service, turns each User into a RongIM
 * UserInfo and calls every subscriber in a static list. setUserInfoListener registers that bridge
 * on demand; removeUserInfoListener unregisters it once the list is empty.
 */
package com.qualatec.protocol.userinfo;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.interf.UserInfoListener;
import com.qualatec.im.db.model.User;
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack;
import com.qualatec.protocol.userinfo.interf.IBlockListCallback;
import com.qualatec.protocol.userinfo.interf.IUserDataCallBack;
import com.qualatec.protocol.userinfo.interf.IUserInfoListener;
import com.qualatec.protocol.userinfo.interf.IUserInfoProvider;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;
import com.qualatec.protocol.userinfo.interf.UserPortraitCombinBitmapCallBack;
import com.qualatec.protocol.userinfo.model.KitUserInfo;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import io.rong.imlib.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * User info provider, providing basic information methods of users, adding a user information listener
 */
public class UserInfoProvider {

    /**
     * Filled from outside the class, never by its own code. Every method checks for null and then
     * returns a fixed fallback.
     */
    @Autowired( name = "/user_info/user_info_provider/" )
    IUserInfoProvider mUserInfoService;

    /**
     * Holder idiom: the JVM initialises this class on the first getInstance call, so INSTANCE is
     * built lazily and only once, even across threads.
     */
    public static class Holder {

        final static UserInfoProvider INSTANCE = new UserInfoProvider();
        //Listening to the global of the consumer, do not forget to remove after using it
        final static ArrayList<IUserInfoListener> userInfoListeners = new ArrayList<>();

        /**
         * One bridge object for all subscribers, so the service sees a single listener however
         * many IUserInfoListeners are added here.
         */
        final static UserInfoListener userInfoListener = new UserInfoListener() {
            @Override
            public void onUserInfoUpdate(User user) {
                // Copying under the lock lets subscribers add or remove listeners during delivery
                // without a ConcurrentModificationException, and keeps the lock released while
                // calling out.
                final ArrayList<IUserInfoListener> snapshot;
                synchronized (userInfoListeners) {
                    snapshot = new ArrayList<>(userInfoListeners);
                }
                for (IUserInfoListener listener : snapshot) {
                    // Each subscriber gets its own UserInfo; a null or empty portraitUrl becomes
                    // Uri.EMPTY instead of being parsed, so "" yields Uri.EMPTY.
                    listener.onUserInfoUpdate(new UserInfo(user.userId, user.name, TextUtils.isEmpty(user.portraitUrl) ? Uri.EMPTY : Uri.parse(user.portraitUrl)));
                }
            }
        };

        private Holder() {}
    }

    private UserInfoProvider() {
        // Injection fills mUserInfoService; if no service is routed, the field stays null and
        // every method takes its fallback branch for the life of the singleton.
        ARouter.getInstance().inject( this );
    }

    public static UserInfoProvider getInstance() {
        return UserInfoProvider.Holder.INSTANCE;
    }

    public void addBlockUserToCache( String userId ) {
        if ( mUserInfoService == null ) {
            return;
        }
        mUserInfoService.addBlockUserToCache( userId );
    }

    public boolean clearLocalData() {
        if ( mUserInfoService == null ) {
            // With no service this reports true, so callers treat clearing as successful.
            return true;
        }
        return mUserInfoService.clearLocalData();
    }

    public String decodePhoneNumber(String phoneNumber) {
        if (mUserInfoService == null) {
            return "";
        }
        return mUserInfoService.decodePhoneNumber(phoneNumber);
    }

    /**
     * In async methods like this, a missing service means the callback is never invoked, so
     * callers get no answer at all rather than an error.
     */
    public void getBlockList(IBlockListCallback callback) {
        if ( mUserInfoService == null ) {
            return;
        }
        mUserInfoService.getBlockList( callback );
    }

    public String getCurrentUserId() {
        if ( mUserInfoService == null ) {
            return null;
        }
        return mUserInfoService.getCurrentUserId();
    }

    public String getDefaultOrgCode() {
        if ( mUserInfoService == null ) {
            return null;
        }
        return mUserInfoService.getDefaultOrgCode();

    }

    public KitUserInfo getKitUserInfo(String area, String account) {
        if ( mUserInfoService == null ) {
            return null;
        }
        return mUserInfoService.getKitUserInfo(area, account);
    }

    public UserCacheInfo getUserInfo() {
        if ( mUserInfoService == null ) {
            return null;
        }
        return mUserInfoService.getUserInfo();
    }

    public UserInfoEntity getUserInfoEntity() {
        if ( mUserInfoService == null ) {
            return null;
        }
        return mUserInfoService.getUserInfoEntity();
    }

    public User getUserInfoFromCache(String userId) {
        if ( mUserInfoService == null ) {
            return null;
        }
        return mUserInfoService.getUserInfoFromCache(userId);
    }

    /**
     * Like its neighbours, this returns null when there is no service.
     */
    public User getUserInfo(String userId, AbstractDataCallBack<User> callBack) {
        if ( mUserInfoService == null ) {
            return null;
        }
        return mUserInfoService.getUserInfo(userId, callBack);
    }

    public void getUserInfo(String hiCode,
                            String areaCode, IUserDataCallBack<KitUserInfo> callBack,
                            IUserDataCallBack.CallBackThread callBackThread) {
        if ( mUserInfoService == null ) {
            return;
        }
        mUserInfoService.getUserInfo( hiCode, areaCode, callBack, callBackThread );
    }
    public void getUserInfoList(List<String> hiCodes, String caller, IUserDataCallBack<List<User>> callBack) {
        if ( mUserInfoService == null ) {
            return;
        }
        mUserInfoService.getUserInfoList( hiCodes, caller, callBack );
    }
    public void getUserInfoList(List<String> hiCodes, IUserDataCallBack<List<User>> callBack) {
        if ( mUserInfoService == null ) {
            return;
        }
        mUserInfoService.getUserInfoList( hiCodes, callBack );
    }

    /**
     * Returns null, not an empty list, when there is no service, so callers must check for null
     * before iterating.
     */
    public List<User> getUserInfosSync(List<String> hiCodes, String contactCode) {
        if ( mUserInfoService == null ) {
            return null;
        }
        return mUserInfoService.getUserInfosSync( hiCodes, contactCode );
    }

    public void getUserPortraitCombinBitmap( String userId, List<String>headUrlList, int size, UserPortraitCombinBitmapCallBack callBack) {
        if ( mUserInfoService != null ) {
            mUserInfoService.getUserPortraitCombinBitmap( userId, headUrlList, size, callBack );
        }
    }

    /**
     * Without a service no user counts as blocked and isLogin below reports logged out.
     */
    public boolean isBlocked(String userId) {
        if ( mUserInfoService == null ) {
            return false;
        }
        return mUserInfoService.isBlocked(userId);
    }

    public boolean isLogin() {
        if ( mUserInfoService == null ) {
            return false;
        }
        return mUserInfoService.isLogin();
    }

    public void registerLoginStatusCallback(LoginStatusCallback callback) {
        if ( mUserInfoService == null ) {
            return;
        }
        mUserInfoService.registerLoginStatusCallback( callback );
    }

    public void removeBlockUserFromCache( String userId ) {
        if ( mUserInfoService == null ) {
            return;
        }
        mUserInfoService.removeBlockUserFromCache( userId );
    }

    public void removeUserInfoListener(IUserInfoListener listener) {
        if ( mUserInfoService == null ) {
            return;
        }
        // The removal, emptiness check and unregistering share the lock that guards additions. A
        // listener that was never added still unregisters the bridge if the list is empty
        // afterwards.
        synchronized (Holder.userInfoListeners) {
            // ArrayList.remove drops only the first match, so a listener added twice must be
            // removed twice before it stops receiving updates.
            UserInfoProvider.Holder.userInfoListeners.remove(listener);
            if (Holder.userInfoListeners.isEmpty()) {
                mUserInfoService.removeUserInfoListener(Holder.userInfoListener);
            }
        }
    }

    public void saveUserInfo(UserCacheInfo userCacheInfo) {
        if ( mUserInfoService == null ) {
            return;
        }
        mUserInfoService.saveUserInfo( userCacheInfo );
    }

    public void setUserInfoListener(IUserInfoListener listener) {
        if ( mUserInfoService == null ) {
            return;
        }
        // The bridge is registered only if the service does not already hold it, so repeated
        // subscriptions do not stack duplicate bridges on the service.
        if (!mUserInfoService.isAddedUserInfoListener(UserInfoProvider.Holder.userInfoListener)) {
            mUserInfoService.setUserInfoListener( UserInfoProvider.Holder.userInfoListener );
        }

        synchronized (Holder.userInfoListeners) {
            // Duplicates are allowed: adding the same listener twice means it is called twice per
            // update.
            UserInfoProvider.Holder.userInfoListeners.add(listener);
        }
    }

    public void unregisterLoginStatusCallback(LoginStatusCallback callback) {
        if ( mUserInfoService == null ) {
            return;
        }
        mUserInfoService.unregisterLoginStatusCallback( callback );
    }
}
