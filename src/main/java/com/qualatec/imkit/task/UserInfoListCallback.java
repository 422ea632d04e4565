/*
 * Receives the asynchronous reply to MessageSender.fetchUserInfos and holds the request context it
 * needs. That context is the sender, the local contacts already delivered through onLoading, the
 * requested ids, the organization code and the caller's callback. A response with a body goes to
 * UserInfoResponseRunnable on a TaskExecutor thread, which decides whether saveUserInfos runs and
 * onSuccess is reported. A failure reports onError. saveUserInfos merges server profiles into
 * contacts, the in-memory user cache and user rows.
 */
package com.qualatec.imkit.task;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.action.update.UpdateUserInfo;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.protocol.userinfo.interf.IUserInfoCallBack;
import com.qualatec.protocol.userinfo.model.KitUserInfo;
import com.qualatec.protocol.userinfo.responose.UserProfileListResponse;
import com.qualatec.protocol.utils.AvatarUtils;

import app.db.dao.UserTransactionDao;
import app.util5.AppInfo;
import app.util5.TaskExecutor;

import clientholder.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoListCallback implements Callback<Resource<UserProfileListResponse>> {
    /**
     * 消息发送器实例
     */
    public final MessageSender sender;
    /**
     * 联系人列表
     */
    public final List contacts;
    /**
     * 用户ID列表
     */
    public final List userIds;
    /**
     * 组织代码
     */
    public final String orgCode;
    /**
     * 回调接口
     */
    public final IUserInfoCallBack callback;

    public UserInfoListCallback(MessageSender sender, List contacts, List userIds, String orgCode, IUserInfoCallBack callback) {
        this.sender = sender;
        this.contacts = contacts;
        this.userIds = userIds;
        this.orgCode = orgCode;
        this.callback = callback;
    }
    
    /**
     * Merges in three passes. First, for each profile: match the contact by phone and region, fill
     * a generated avatar, queue a re-link, and refresh the cache through a KitUserInfoRefresher.
     * Then write all queued contacts in one batch. Finally write each user row; its stranger flag
     * is looked up after the batch, so contacts re-linked in this call count as non-stranger. A
     * missing transaction DAO aborts before any cache refresh.
     */
    public void saveUserInfos(@NonNull Resource<UserProfileListResponse> item) {
        // Save each UserInfo item from the list
        if (item.data != null && item.data.getUserInfoList() != null && item.data.getUserInfoList().length != 0) {
            ArrayList<ContactUserInfoEntity> contactList = new ArrayList<>();
            UserTransactionDao uerTransactionDao = sender.dbManager.getUserTransactionDao();
            if (uerTransactionDao == null) {
                return;
            }
            final String uid = UserCacheInfoManager.getInstance().getCurrentUserId();
            for (ProfileInfo pi : item.data.getUserInfoList()) {
                String userNickName = pi.getUserName();
                String newUserId = pi.getUserId();
                String phone = pi.getPhoneNumber();
                String region = pi.getRegion();
                ContactUserInfoEntity cuie = uerTransactionDao.getContactByPhone(phone, region);
                String avatar;
                String localName = "";
                String userLogo = pi.getUserLogo();
                // Cancelled accounts and unmatched profiles are not queued and keep the server
                // logo as is, which may be empty.
                if (pi.getUserStatus() != UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue() && cuie != null) {
                    if (!pi.getUserId().equals(uid) && !TextUtils.isEmpty(cuie.getLocalName())) {
                        // avatar holds the display name handed to AvatarUtils, not a URI. For the
                        // current user, or a contact with no local name, it is the server
                        // nickname.
                        avatar = cuie.getLocalName();
                        localName = cuie.getLocalName();
                    } else {
                        avatar = userNickName;
                    }

                    if (TextUtils.isEmpty(userLogo) || !userLogo.startsWith("http")) {
                        userLogo = AvatarUtils.getOrCreateAvatarUri(sender.context, newUserId, avatar);
                    }
                    cuie.setRegion(region);
                    cuie.setPhoneNumber(phone);
                    cuie.setUserId(newUserId);
                    contactList.add(cuie);
                }
                // An empty logo becomes Uri.EMPTY. The cache stranger flag follows the contact's
                // user id after any re-link above, so an unmatched profile is a stranger.
                KitUserInfo info = new KitUserInfo(newUserId, orgCode, userNickName, TextUtils.isEmpty(userLogo) ? Uri.EMPTY : Uri.parse(userLogo));
                info.setStranger(cuie == null || TextUtils.isEmpty(cuie.getUserId()));

                KitUserInfoRefresher refreshUserData = new KitUserInfoRefresher(UserInfoListCallback.this, info.getUserId(),info, pi, localName, userLogo);
                ServiceRegistry.INSTANCE.getUserInfoManager().refreshUserCache(refreshUserData);
            }
            int updateRows = uerTransactionDao.updateContactUsersBatch(contactList);
            Logger.get().d("getUserInfoListCallBack " + "更新通讯录  结果  " + updateRows);
            for (ProfileInfo pi : item.data.getUserInfoList()) {
                UserInfoEntity uie = new UserInfoEntity(pi);
                UpdateUserInfo updateUserInfo = new UpdateUserInfo(pi);
                if (uerTransactionDao.getContactByUserId(uie.getUserId()) == null) {
                    uie.setStranger(1);
                    updateUserInfo.setStranger(1);
                } else {
                    uie.setStranger(0);
                    updateUserInfo.setStranger(0);
                }
                uerTransactionDao.updateUserInfo(uie, updateUserInfo);
            }
        }
    }

    @Override
    public void onFailure(Call<Resource<UserProfileListResponse>> call, Throwable t) {

        if (callback != null) {
            String methodDesc = "getUserInfoListCallBack";
            // Logged only when a callback exists; the failure then reaches the caller through
            // onError.
            UmbrellaLog.i(1, LogTag.COMMON_S, "ver|method|params|result", AppInfo.getAppVersionName(), methodDesc, userIds.size(), "onFailure CallBack");
            callback.onError();
        }
    }

    @Override
    public void onResponse(Call<Resource<UserProfileListResponse>> call, Response<Resource<UserProfileListResponse>> response) {
        // A response without a body is dropped without notice. Otherwise processing moves to a
        // TaskExecutor thread, because saving touches the database.
        if (response.body() != null) {
            TaskExecutor.getInstance().post(new UserInfoResponseRunnable(this, response));
        }
    }
}
