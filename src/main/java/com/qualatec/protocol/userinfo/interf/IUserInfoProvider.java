package com.qualatec.protocol.userinfo.interf;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.interf.UserInfoListener;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.UserInfoWithContactOrgEntity;
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack;
import com.qualatec.protocol.userinfo.model.KitUserInfo;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import java.util.List;

/**
 * ARouter service contract for user-related work: fetching user info by id and organization code,
 * either directly or through callbacks tagged with their data source; listeners for user info
 * changes; a cached block list; combined portrait bitmaps; login state and login callbacks; phone
 * number conversion; and saving and reading the current user.
 */
public interface IUserInfoProvider extends IProvider {
    KitUserInfo getKitUserInfo(String userId, String orgId);

    void getUserInfoList(List<String> userIds, IUserDataCallBack<List<User>> userInfoCallBack);

    void getUserInfoList(List<String> userIds, String orgCode, final IUserDataCallBack<List<User>> userInfoCallBack);

    /**
     * callBackThread picks one of the two CallBackThread constants, main or background, for
     * delivering the result.
     */
    void getUserInfo(String userID, String orgCode, IUserDataCallBack<KitUserInfo> userInfoCallBack, IUserDataCallBack.CallBackThread callBackThread);

    User getUserInfo(String userID, AbstractDataCallBack<User> userInfoCallBack);

    boolean clearLocalData();

    String decodePhoneNumber(String tn);

    String encodePhoneNumber(String tn);

    /**
     * Returns the users directly instead of through a callback.
     */
    List<User> getUserInfosSync(List<String> userIds, String orgCode);

    void setUserInfoListener(final UserInfoListener listener);

    boolean isAddedUserInfoListener(UserInfoListener listener);

    void removeUserInfoListener(final UserInfoListener listener);

    /**
     * isBlocked checks membership and the next two methods add or remove a single user id in the
     * block cache; getBlockList delivers the full list through IBlockListCallback.
     */
    boolean isBlocked(String userId);

    void addBlockUserToCache(String userId);

    void removeBlockUserFromCache(String userId);

    void getBlockList(IBlockListCallback blockListCallback);

    void getUserPortraitCombinBitmap(String orgCode, List<String> userIds, int bitmapSize, final UserPortraitCombinBitmapCallBack bitmapCallBack);

    void getUserInfoList(List<String> userIds, String orgCode, IUserInfoCallBack<List<UserInfoWithContactOrgEntity>> userInfoCallBack);

    /**
     * Registers and unregisters LoginStatusCallback instances that receive login and logout
     * notifications.
     */
    void registerLoginStatusCallback(LoginStatusCallback loginStatusCallback);

    void unregisterLoginStatusCallback(LoginStatusCallback loginStatusCallback);

    UserInfoEntity getUserInfoEntity();

    boolean isLogin();

    String getCurrentUserId();

    String getDefaultOrgCode();

    void saveUserInfo(UserCacheInfo userInfo);

    UserCacheInfo getUserInfo();

    User getUserInfoFromCache(String userId);

}
