package com.qualatec.common.business.user.interf;

import com.qualatec.im.db.interf.UserInfoListener;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.common.business.user.model.KitUserInfo;
import com.qualatec.common.business.user.model.UserCacheInfo;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.UserInfoWithContactOrgEntity;

import java.util.List;

/**
 * ARouter service for the logged-in user and for other users' info. getUserInfoFromCache reads
 * only the local cache. The four-argument getUserInfo delivers a KitUserInfo through its callback
 * on the thread chosen by CallBackThread, with DataFrom saying where the data came from.
 * getUserInfosSync returns its result directly. The two getUserInfoList overloads differ in their
 * callback: IUserDataCallBack reports the data source, while IUserInfoCallBack adds an onLoading
 * step. updateUserInfoToCache returns a boolean, but updateUserInfoFromNet returns nothing.
 * Login-status callbacks and user-info listeners are added and removed in pairs, so pass the same
 * instance to remove one.
 */
public interface IUserInfoProvider extends IProvider {

    /**
     * 判断用户是否登录
     *
     * @return boolean 如果登录了返回true或者false
     */
    boolean isLogin();

    /**
     * 获取缓存中的当前用户id
     *
     * @return String 返回当前用户id
     */
    String getCurrentUserId();

    /**
     * 清除账号信息
     *
     * @return boolean
     */
    boolean clearLocalData();

    /**
     * 获取缓存中的默认组织机构code
     *
     * @return String 返回组织机构code
     */
    String getDefaultOrgCode();

    /**
     * 获取缓存中登陆的用户信息
     *
     * @return UserCacheInfo 返回用户信息
     */
    UserCacheInfo getUserInfo();

    /**
     *
     * getUserInfo获取当前用户信息
     *
     */

    public UserInfoEntity getUserInfoEntity();
    /**
     * 保存从网络获取的用户信息
     *
     * @param userInfo 网络获取的用户信息
     */
    void saveUserInfo(UserCacheInfo userInfo);

    /**
     * 获取从本地缓存的用户信息,只返回从本地缓存的用户信息
     *
     * @param userId 用户id
     */
    User getUserInfoFromCache(String userId);

    /**
     * 根据用户Id，获取KitUserInfo类型的UserInfo的对象
     *
     * @param userId    用户id
     * @param channelId 组织机构id
     */
    KitUserInfo getKitUserInfo(String userId, String channelId);

    /**
     * 根据用户Id，获取KitUserInfo类型的UserInfo的对象
     *
     * @param userId    用户id
     * @param channelId 组织机构id
     * @param callback  回调
     * @param thread    返回线程选择
     */
    void getUserInfo(String userId, String channelId, IUserDataCallBack<KitUserInfo> callback, IUserDataCallBack.CallBackThread thread);

    /**
     * 获取好友信息的同步方法
     *
     * @param userIds   用户Id列表
     * @param channelId 组织机构id
     * @return List<User>
     */
    List<User> getUserInfosSync(List<String> userIds, String channelId);

    /**
     * 获取用户列表
     *
     * @param userIds  用户Id列表
     * @param callback 回调
     */
    void getUserInfoList(List<String> userIds, IUserDataCallBack<List<User>> callback);

    /**
     * 获取用户列表
     *
     * @param userIds   用户Id列表
     * @param channelId 组织机构id
     * @param callback  回调
     */
    void getUserInfoList(List<String> userIds, String channelId, IUserInfoCallBack<List<UserInfoWithContactOrgEntity>> callback);

    /**
     * 更新本地好友信息缓存
     *
     * @param userId    用户id
     * @param channelId 组织机构id
     * @return boolean
     */
    boolean updateUserInfoToCache(String userId, String channelId);

    /**
     * 刷新本地好友信息缓存
     *
     * @param userId    用户id
     * @param channelId 组织机构id
     */
    void updateUserInfoFromNet(String userId, String channelId);

    /**
     * 合并用户头像
     *
     * @param path                合并路径
     * @param userIds             用户列表
     * @param listener            对应方框接口
     * @param combinBitmapSuccess 合并结果回调
     */
    void getUserPortraitCombinBitmap(String path, List<String> userIds, int listener, UserPortraitCombinBitmapCallBack combinBitmapSuccess);

    /**
     * 获取当前用户的黑名单列表
     *
     * @param callback 回调
     */
    void getBlockList(IBlockListCallback callback);

    /**
     * 获取用户在黑名单的状态
     *
     * @param userId   用户id
     * @param callback 回调
     */
    void getBlockStatus(String userId, IBlockStatusCallback callback);


    /**
     * 注册登录状态回调
     */
    void registerLoginStatusCallback(LoginStatusCallback callback);

    /**
     * 注销登录状态回调
     */
    void unregisterLoginStatusCallback(LoginStatusCallback callback);

    /**
     * 设置用户信息监听者
     * @param userInfoListener
     */
    void setUserInfoListener(UserInfoListener userInfoListener);
    /**
     * 移除用户信息监听器
     *
     */
    void removeUserInfoListener(UserInfoListener userInfoListener);

    /**
     * 用户信息监听器是否已经添加
     */
    boolean isAddedUserInfoListener(UserInfoListener userInfoListener);
}
