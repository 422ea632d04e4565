/*
 * Forwards user-info requests to an IUserInfoProvider that RouteNavigator injects into a lazily
 * created singleton; when nothing was injected, each method returns null, false or true, or does
 * nothing. The organisation-scoped list query also converts entities from the im.db.model package
 * to the common.business.db.model package before calling back. User-info updates reach registered
 * IUserInfoListener objects through one shared bridge listener: registering attaches the bridge to
 * the service if it is not already attached, each update is handed to every listener as a
 * UserInfo, and removing the last listener detaches the bridge.
 */
package com.qualatec.common.business.user;

import android.net.Uri;
import android.text.TextUtils;

import com.qualatec.im.db.interf.UserInfoListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.common.business.db.model.UserInfoWithContactOrgEntity;
import com.qualatec.common.business.user.interf.IBlockListCallback;
import com.qualatec.common.business.user.interf.IBlockStatusCallback;
import com.qualatec.common.business.user.interf.IUserDataCallBack;
import com.qualatec.common.business.user.interf.IUserInfoCallBack;
import com.qualatec.common.business.user.interf.IUserInfoListener;
import com.qualatec.common.business.user.interf.IUserInfoProvider;
import com.qualatec.common.business.user.interf.LoginStatusCallback;
import com.qualatec.common.business.user.interf.UserPortraitCombinBitmapCallBack;
import com.qualatec.common.business.user.model.KitUserInfo;
import com.qualatec.common.business.user.model.UserCacheInfo;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.User;

import router.RouteNavigator;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserInfoProvider {

    /**
     * Stays null if the route resolves to nothing, which is why every method below guards on it
     * before delegating.
     */
    @Autowired(name = "/user_info/user_info_provider/")
    public IUserInfoProvider mUserInfoService;

    /**
     * Private so the single instance comes from Holder; injection runs once, when that instance is
     * built.
     */
    private UserInfoProvider() {
        RouteNavigator.getInstance().inject(this);
    }

    /**
     * Holder is initialised on first access, and JVM class initialisation runs it exactly once
     * even under concurrent callers, so this returns one shared instance.
     */
    public static UserInfoProvider getInstance() {
        return UserInfoProvider.Holder.manager;
    }

    /**
     * Touching any Holder field, including the listener list, also creates the singleton, since
     * all three fields initialise together.
     */
    public static class Holder {
        public static final UserInfoProvider manager = new UserInfoProvider();
        /**
         * Guarded by its own monitor in every method that reads or changes it.
         */
        public static final ArrayList<IUserInfoListener> userInfoListeners = new ArrayList<>();
        /**
         * The only listener this class registers with the service; it fans each update out to
         * userInfoListeners.
         */
        public static final UserInfoListener userInfoListener = new UserInfoListener() {
            @Override
            public void onUserInfoUpdate(User user) {
                // Copies the list under the lock and calls listeners outside it, so a listener may
                // register or remove itself during dispatch without a
                // ConcurrentModificationException and without blocking other threads.
                final ArrayList<IUserInfoListener> snapshot;
                synchronized (userInfoListeners) {
                    snapshot = new ArrayList<>(userInfoListeners);
                }
                for (IUserInfoListener item : snapshot) {
                    // TextUtils.isEmpty treats null and "" alike, so a missing portrait becomes
                    // Uri.EMPTY; each listener gets its own new UserInfo.
                    item.onUserInfoUpdate(new UserInfo(user.userId, user.name, TextUtils.isEmpty(user.portraitUrl) ? Uri.EMPTY : Uri.parse(user.portraitUrl)));
                }
            }
        };

        private Holder() {
        }
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo(String orgCode, String userId, IUserDataCallBack<KitUserInfo> callBack, IUserDataCallBack.CallBackThread threadType) {
        // Returns without calling callBack when no service is injected, so a caller waiting on the
        // callback gets no signal at all.
        if (mUserInfoService == null) return;
        mUserInfoService.getUserInfo(orgCode, userId, callBack, threadType);
    }

    /**
     * 获取用户信息列表
     */
    public void getUserInfoList(List<String> userIdList, IUserDataCallBack<List<User>> callBack) {
        if (mUserInfoService == null) return;
        mUserInfoService.getUserInfoList(userIdList, callBack);
    }

    /**
     * 获取用户信息列表
     */
    public void getUserInfoList(List<String> userIdList, String orgCode, final IUserInfoCallBack<List<UserInfoWithContactOrgEntity>> callBack) {
        if (mUserInfoService == null) return;
        // Wraps callBack so the service reports im.db.model entities and the caller receives
        // common.business.db.model copies.
        mUserInfoService.getUserInfoList(userIdList, orgCode, new IUserInfoCallBack<List<com.qualatec.im.db.model.UserInfoWithContactOrgEntity>>() {
            @Override
            public void onSuccess(List<com.qualatec.im.db.model.UserInfoWithContactOrgEntity> userInfoWithContactOrgEntityList) {
                // callBack is checked inside each handler, so the service is still queried when
                // callBack is null and its results are simply dropped.
                if (callBack == null) {
                    return;
                }
                // Copies 14 fields one by one into new objects; a field added to either entity
                // class must be copied here and in onLoading, or it silently arrives unset.
                List<com.qualatec.common.business.db.model.UserInfoWithContactOrgEntity> convertEntityList = new ArrayList<>();
                // The list from the service is iterated directly, so it must be non-null; an empty
                // list yields an empty result.
                for (com.qualatec.im.db.model.UserInfoWithContactOrgEntity item : userInfoWithContactOrgEntityList) {
                    com.qualatec.common.business.db.model.UserInfoWithContactOrgEntity
                            userInfoWithContactOrgEntity = new com.qualatec.common.business.db.model.UserInfoWithContactOrgEntity();
                    userInfoWithContactOrgEntity.setAlias(item.getAlias());
                    userInfoWithContactOrgEntity.setUserId(item.getUserId());
                    userInfoWithContactOrgEntity.setContactId(item.getContactId());
                    userInfoWithContactOrgEntity.setOrgCode(item.getOrgCode());
                    userInfoWithContactOrgEntity.setCreateTime(item.getCreateTime());
                    userInfoWithContactOrgEntity.setLocalName(item.getLocalName());
                    userInfoWithContactOrgEntity.setName(item.getName());
                    userInfoWithContactOrgEntity.setPhoneNumber(item.getPhoneNumber());
                    userInfoWithContactOrgEntity.setPortraitUri(item.getPortraitUri());
                    userInfoWithContactOrgEntity.setRegion(item.getRegion());
                    userInfoWithContactOrgEntity.setStatus(item.getStatus());
                    userInfoWithContactOrgEntity.setStranger(item.getStranger());
                    userInfoWithContactOrgEntity.setVersion(item.getVersion());
                    userInfoWithContactOrgEntity.setOrgName(item.getOrgName());
                    convertEntityList.add(userInfoWithContactOrgEntity);
                }
                callBack.onSuccess(convertEntityList);
            }

            @Override
            public void onLoading(List<com.qualatec.im.db.model.UserInfoWithContactOrgEntity> userInfoWithContactOrgEntityList) {
                if (callBack == null) {
                    return;
                }
                List<com.qualatec.common.business.db.model.UserInfoWithContactOrgEntity> convertEntityList = new ArrayList<>();
                for (com.qualatec.im.db.model.UserInfoWithContactOrgEntity item : userInfoWithContactOrgEntityList) {
                    com.qualatec.common.business.db.model.UserInfoWithContactOrgEntity
                            userInfoWithContactOrgEntity = new com.qualatec.common.business.db.model.UserInfoWithContactOrgEntity();
                    userInfoWithContactOrgEntity.setAlias(item.getAlias());
                    userInfoWithContactOrgEntity.setUserId(item.getUserId());
                    userInfoWithContactOrgEntity.setContactId(item.getContactId());
                    userInfoWithContactOrgEntity.setOrgCode(item.getOrgCode());
                    userInfoWithContactOrgEntity.setCreateTime(item.getCreateTime());
                    userInfoWithContactOrgEntity.setLocalName(item.getLocalName());
                    userInfoWithContactOrgEntity.setName(item.getName());
                    userInfoWithContactOrgEntity.setPhoneNumber(item.getPhoneNumber());
                    userInfoWithContactOrgEntity.setPortraitUri(item.getPortraitUri());
                    userInfoWithContactOrgEntity.setRegion(item.getRegion());
                    userInfoWithContactOrgEntity.setStatus(item.getStatus());
                    userInfoWithContactOrgEntity.setStranger(item.getStranger());
                    userInfoWithContactOrgEntity.setVersion(item.getVersion());
                    userInfoWithContactOrgEntity.setOrgName(item.getOrgName());
                    convertEntityList.add(userInfoWithContactOrgEntity);
                }
                callBack.onLoading(convertEntityList);
            }

            @Override
            public void onError() {
                if (callBack == null) {
                    return;
                }
                callBack.onError();
            }
        });
    }

    /**
     * 批量获取用户信息
     */
    public List<User> getUserInfosSync(List<String> userIdList, String orgCode) {
        // Returns null both when no service exists and when the service itself returns null, so
        // callers cannot tell the two apart.
        if (mUserInfoService == null) return null;
        return mUserInfoService.getUserInfosSync(userIdList, orgCode);
    }

    /**
     * 从缓存中获取用户信息
     */
    public User getUserInfoFromCache(String userId) {
        if (mUserInfoService == null) return null;
        return mUserInfoService.getUserInfoFromCache(userId);
    }

    /**
     * 判断是否登录
     */
    public boolean isLogin() {
        if (mUserInfoService == null) return false;
        return mUserInfoService.isLogin();
    }

    /**
     * 清理本地数据
     */
    public boolean clearLocalData() {
        // Reports success when no service is injected, whereas isLogin reports false in the same
        // situation.
        if (mUserInfoService == null) return true;
        return mUserInfoService.clearLocalData();
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserCacheInfo userInfo) {
        if (mUserInfoService == null) return;
        mUserInfoService.saveUserInfo(userInfo);
    }

    /**
     * 更新缓存中的字段
     */
    public boolean updateUserInfoToCache(String filed, String value) {
        if (mUserInfoService == null) return false;
        return mUserInfoService.updateUserInfoToCache(filed, value);
    }

    /**
     * 获取UserInfoEntity
     */
    public UserInfoEntity getUserInfoEntity() {
        if (mUserInfoService == null) return null;
        return mUserInfoService.getUserInfoEntity();
    }

    /**
     * 获取UserCacheInfo
     */
    public UserCacheInfo getUserInfo() {
        if (mUserInfoService == null) return null;
        return mUserInfoService.getUserInfo();
    }

    /**
     * 获取当前登录的用户id
     */
    public String getCurrentUserId() {
        if (mUserInfoService == null) return null;
        return mUserInfoService.getCurrentUserId();
    }

    /**
     * 注册登录，退出登录监听
     */
    public void registerLoginStatusCallback(LoginStatusCallback loginStatusCallback) {
        if (mUserInfoService == null) return;
        mUserInfoService.registerLoginStatusCallback(loginStatusCallback);
    }

    /**
     * 取消注册登录，退出登录监听
     */
    public void unregisterLoginStatusCallback(LoginStatusCallback loginStatusCallback) {
        if (mUserInfoService == null) return;
        mUserInfoService.unregisterLoginStatusCallback(loginStatusCallback);
    }

    public KitUserInfo getKitUserInfo(String orgCode, String userId) {
        if (mUserInfoService == null) return null;
        return mUserInfoService.getKitUserInfo(orgCode, userId);
    }

    /**
     * 设置用户信息监听
     * */
    public void setUserInfoListener(IUserInfoListener listener) {
        // Without a service the listener is not stored either, so it will never receive updates.
        if (mUserInfoService == null) return;
        UserInfoListener userInfoListener = Holder.userInfoListener;
        // Asks the service before attaching the bridge, so repeated registrations do not attach it
        // again.
        if (!mUserInfoService.isAddedUserInfoListener(userInfoListener)) {
            mUserInfoService.setUserInfoListener(userInfoListener);
        }
        synchronized (Holder.userInfoListeners) {
            // ArrayList accepts duplicates, so registering the same listener twice delivers each
            // update to it twice until it is removed twice.
            Holder.userInfoListeners.add(listener);
        }

    }

    /**
     * 移除用户信息监听
     * */
    public void removeUserInfoListener(IUserInfoListener listener) {
        if (mUserInfoService == null) return;
        ArrayList<IUserInfoListener> userInfoListeners = Holder.userInfoListeners;
        synchronized (userInfoListeners) {
            userInfoListeners.remove(listener);
            // The emptiness check runs under the same lock as the removal; once the last listener
            // leaves, the bridge is detached, and a later setUserInfoListener attaches it again.
            if (userInfoListeners.isEmpty()) {
                mUserInfoService.removeUserInfoListener(Holder.userInfoListener);
            }
        }
    }


    public void updateUserInfoFromNet(String userId, String orgCode) {
        if (mUserInfoService == null) return;
        mUserInfoService.updateUserInfoFromNet(userId, orgCode);
    }

    public String getDefaultOrgCode() {
        if (mUserInfoService == null) return null;
        return mUserInfoService.getDefaultOrgCode();
    }

    /**
     * 获取用户头像合成图
     *
     * @param userIdList 联系人userId
     * @param orgCode    个人/公司
     */
    public void getUserPortraitCombinBitmap(String orgCode, List<String> userIdList, int width, UserPortraitCombinBitmapCallBack callBack) {
        // Positive guard with the same effect as the early returns elsewhere: with no service,
        // callBack is never invoked.
        if (mUserInfoService != null) {
            mUserInfoService.getUserPortraitCombinBitmap(orgCode, userIdList, width, callBack);
        }
    }


    /**
     * 获取屏蔽用户列表
     */
    public void getBlockList(IBlockListCallback callback) {
        if (mUserInfoService == null) return;
        mUserInfoService.getBlockList(callback);
    }

    /**
     * 获取黑名单状态
     */
    public void getBlockStatus(String userId, IBlockStatusCallback callback) {
        if (mUserInfoService == null) return;
        mUserInfoService.getBlockStatus(userId, callback);
    }
}
