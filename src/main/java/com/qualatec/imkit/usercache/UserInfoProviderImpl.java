/*
 * Implements IUserInfoProvider, registered under an ARouter route, mostly by delegating: user
 * lookups go to the user info manager from ServiceRegistry, current-session data to
 * UserCacheInfoManager, login callbacks and local data clearing to the LoginServiceProvider
 * singleton, and phone number conversion to PhoneNumberJni. Its only own state is an in-memory set
 * of blocked user ids, filled by addBlockUserToCache and removeBlockUserFromCache and read by
 * isBlocked. getBlockList does not read or fill that set; it queries the chat manager instead. The
 * callback adapters skip null callbacks and map the manager's DataFrom to
 * IUserDataCallBack.DataFrom through its value.
 */
package com.qualatec.imkit.usercache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.chat.util2.PortraitCombiner;
import app.db.converter.WorkDatabaseManager;
import app.db.dao.UserInfoDao;
import app.util5.TaskExecutor;

import blocklist.BlockStatusBean;

import clientholder.ServiceRegistry;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.interf.UserInfoListener;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.UserInfoWithContactOrgEntity;
import com.qualatec.im.jni.PhoneNumberJni;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.userinfo.callback.AbstractContactDataCallBack;
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack;
import com.qualatec.protocol.userinfo.interf.IBlockListCallback;
import com.qualatec.protocol.userinfo.interf.IContactCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;
import com.qualatec.protocol.userinfo.interf.IUserDataCallBack;
import com.qualatec.protocol.userinfo.interf.IUserInfoCallBack;
import com.qualatec.protocol.userinfo.interf.IUserInfoProvider;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;
import com.qualatec.protocol.userinfo.interf.UserPortraitCombinBitmapCallBack;
import com.qualatec.protocol.userinfo.model.KitUserInfo;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import imservice.ImManagerProvider;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Route(path = "/user_info/user_info_provider/")
public class UserInfoProviderImpl implements IUserInfoProvider {

    /**
     * Synchronized so single add, remove and contains calls from different threads do not
     * interleave; it starts empty for each instance and is not persisted.
     */
    private final Set<String> mBlockUserIds = Collections.synchronizedSet(new HashSet<>());
    private static final String TAG = "UserInfoProviderImpl";

    @Override
    public void addBlockUserToCache(String userId) {
        // Adding an id already present leaves the set unchanged.
        mBlockUserIds.add(userId);
    }

    @Override
    public void getUserPortraitCombinBitmap(String groupId, List<String> userIds, int bitmapSize, UserPortraitCombinBitmapCallBack callBack) {
        PortraitCombiner.getInstance().requestCombinedPortrait(groupId, userIds, bitmapSize, callBack);
    }

    @Override
    public boolean clearLocalData() {
        return LoginServiceProvider.getInstance().clearLocalData();
    }

    @Override
    public String decodePhoneNumber(String phoneNumber) {
        return PhoneNumberJni.decodePhoneNumber(phoneNumber);
    }

    @Override
    public String encodePhoneNumber(String phoneNumber) {
        return PhoneNumberJni.encodePhoneNumber(phoneNumber);
    }

    @Override
    public void getBlockList(IBlockListCallback iBlockListCallback) {
        // Each call attaches a new change listener to the value returned by getAllBlocks; the
        // callback is reached only through that listener.
        ImManagerProvider.INSTANCE.getChatManager().getAllBlocks().addChangeListener((it) -> {
            // The null check is inside the listener, so the listener is still attached when no
            // callback is given.
            if (iBlockListCallback == null) {
                return;
            }
            // Only state 1 counts as success; any other state goes to onError.
            if (it.getState() == 1) {

                List<BlockStatusBean> list = (List<BlockStatusBean>) it.getValue();
                // A null list is passed on as a null array, not an empty one; a list of two beans
                // for users "a" and "b" becomes {"a", "b"} in list order.
                String[] blocks = null;
                if (list != null) {
                    blocks = new String[list.size()];
                    int index = 0;
                    for (BlockStatusBean blockStatusBean : list) {
                        blocks[index] = blockStatusBean.getUserId();
                        index++;
                    }
                }
                iBlockListCallback.onSuccess(blocks);
            } else {
                // A missing error code is reported as 0.
                iBlockListCallback.onError(it.getErrorCode() != null ? it.getErrorCode().intValue() : 0, it.getErrorMessage());
            }
        });
    }

    @Override
    public String getCurrentUserId() {
        return UserCacheInfoManager.getInstance().getCurrentUserId();
    }

    @Override
    public String getDefaultOrgCode() {
        return UserCacheInfoManager.getInstance().getDefaultOrgCode();
    }

    @Override
    public KitUserInfo getKitUserInfo(String orgCode, String userId) {
        // Synchronous lookup with no callback; when the manager has no user at hand this returns
        // null.
        User userInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, null);
        if (userInfo == null) {
            return null;
        } else {
            // The display name comes from CommonUserInfoUtils while the nickname is the raw name;
            // an empty or null portrait URL becomes Uri.EMPTY instead of being parsed.
            KitUserInfo kitUserInfo = new KitUserInfo(userInfo.getUserId(), orgCode,
                    CommonUserInfoUtils.userDisplayName(userInfo),
                    TextUtils.isEmpty(userInfo.getPortraitUrl()) ? Uri.EMPTY : Uri.parse(userInfo.getPortraitUrl()));
            kitUserInfo.setNickname(userInfo.getName());
            return kitUserInfo;
        }
    }

    @Override
    public void getUserInfo(String userId, String orgCode, IUserDataCallBack<KitUserInfo> callback, IUserDataCallBack.CallBackThread callBackThread) {
        ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, new AbstractContactDataCallBack<User>() {
            @Override
            public void onSuccess(User kitUserInfo, IContactDataCallBack.DataFrom dataFrom) {
                // For the background option the callback runs on whatever thread the manager
                // delivered on; any other option posts it to the UI thread.
                if (callBackThread == IUserDataCallBack.CallBackThread.CALL_BACK_THREAD_BACKGROUND_THREAD) {
                    if (callback != null) {
                        KitUserInfo kit = new KitUserInfo(kitUserInfo.getUserId(), orgCode,
                                CommonUserInfoUtils.userDisplayName(kitUserInfo),
                                TextUtils.isEmpty(kitUserInfo.getPortraitUrl()) ? Uri.EMPTY : Uri.parse(kitUserInfo.getPortraitUrl()));
                        callback.onSuccess(kit, IUserDataCallBack.DataFrom.valueOf(dataFrom.getValue()));
                    }
                } else {
                    TaskExecutor.getInstance().runOnUiThread(() -> {
                        if (callback != null) {
                            callback.onSuccess(new KitUserInfo(kitUserInfo.getUserId(), orgCode,
                                    CommonUserInfoUtils.userDisplayName(kitUserInfo),
                                    TextUtils.isEmpty(kitUserInfo.getPortraitUrl()) ? Uri.EMPTY : Uri.parse(kitUserInfo.getPortraitUrl())), IUserDataCallBack.DataFrom.valueOf(dataFrom.getValue()));
                        }
                    });
                }
            }

            @Override
            public void onError() {
                // The superclass handler runs first, then the caller's callback if present.
                super.onError();
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    @Override
    public UserCacheInfo getUserInfo() {
        return UserCacheInfoManager.getInstance().getUserCacheInfo();
    }

    @Nullable
    @Override
    public UserInfoEntity getUserInfoEntity() {
        // Returns null when no session is cached or no DAO is available; the row looked up is
        // always the cached current user's, since no id is taken.
        UserCacheInfo cacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (cacheInfo == null) {
            return null;
        } else {
            UserInfoDao userDao = WorkDatabaseManager.getInstance().getUserDao();
            if (userDao != null) {
                return userDao.getUserInfo(cacheInfo.getUserId());
            }
        }
        return null;
    }

    @Override
    public void getUserInfoList(List<String> userIdList, String orgCode, IUserInfoCallBack<List<UserInfoWithContactOrgEntity>> callback) {
        // Network variant that forwards loading, success and error unchanged, so the caller may
        // see onLoading before the final result.
        ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfoListNet(userIdList, orgCode, new IContactCallBack<List<UserInfoWithContactOrgEntity>>() {
            @Override
            public void onError() {
                if (callback == null) {
                    return;
                }
                callback.onError();
            }

            @Override
            public void onLoading(List<UserInfoWithContactOrgEntity> data) {
                if (callback == null) {
                    return;
                }
                callback.onLoading(data);
            }

            @Override
            public void onSuccess(List<UserInfoWithContactOrgEntity> data) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(data);
            }
        });
    }

    @Override
    public List<User> getUserInfosSync(List<String> userIds, String orgCode) {
        // Blocking lookup; with a null callback only the returned list carries the result.
        return ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfoList(userIds, orgCode, null);
    }

    @Override
    public void getUserInfoList(List<String> userIds, String orgCode, IUserDataCallBack<List<User>> callback) {
        ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfoList(userIds, orgCode, new AbstractContactDataCallBack<List<User>>() {
            @Override
            public void onError() {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(List<User> user, IContactDataCallBack.DataFrom dataFrom) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(user, IUserDataCallBack.DataFrom.valueOf(dataFrom.getValue()));
            }
        });
    }

    @Override
    public User getUserInfo(String userId, AbstractDataCallBack<User> callback) {
        return ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, callback);
    }

    @Override
    public void getUserInfoList(List<String> userIds, IUserDataCallBack<List<User>> callback) {
        // Same adapter as the overload above, but without an org code.
        ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfoList(userIds, new AbstractContactDataCallBack<List<User>>() {
            @Override
            public void onError() {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(List<User> user, IContactDataCallBack.DataFrom dataFrom) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(user, IUserDataCallBack.DataFrom.valueOf(dataFrom.getValue()));
            }

        });
    }

    @Override
    public User getUserInfoFromCache(String userId) {
        // Same call as the one getKitUserInfo makes, returning the User directly instead of
        // converting it.
        return ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, null);
    }

    /**
     * No setup is done; every other method works without calling this first.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isAddedUserInfoListener(UserInfoListener listener) {
        return ServiceRegistry.INSTANCE.getUserInfoManager().isAddedUserInfoListener(listener);
    }

    @Override
    public boolean isBlocked(String userId) {
        return mBlockUserIds.contains(userId);
    }

    @Override
    public boolean isLogin() {
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        // Counts as logged in only when a cache entry exists and its token is non-null and
        // non-empty.
        boolean result = userCacheInfo != null && !TextUtils.isEmpty(userCacheInfo.getLoginToken());
        return result;
    }

    @Override
    public void registerLoginStatusCallback(LoginStatusCallback loginStatusCallback) {
        // Every provider instance forwards to the same singleton, so all callbacks end up in one
        // shared list.
        LoginServiceProvider.getInstance().registerLoginStatusCallback(loginStatusCallback);
    }

    @Override
    public void removeBlockUserFromCache(String userId) {
        mBlockUserIds.remove(userId);
    }

    @Override
    public void removeUserInfoListener(UserInfoListener listener) {
        ServiceRegistry.INSTANCE.getUserInfoManager().removeUserInfoListener(listener);
    }

    @Override
    public void saveUserInfo(UserCacheInfo userCacheInfo) {
        // Replaces the cached session that getUserInfo, getUserInfoEntity and isLogin read.
        UserCacheInfoManager.getInstance().saveUserCache(userCacheInfo);
    }

    @Override
    public void setUserInfoListener(UserInfoListener listener) {
        ServiceRegistry.INSTANCE.getUserInfoManager().addUserInfoListener(listener);
    }

    @Override
    public void unregisterLoginStatusCallback(LoginStatusCallback loginStatusCallback) {
        LoginServiceProvider.getInstance().unregisterLoginStatusCallback(loginStatusCallback);
    }
}
