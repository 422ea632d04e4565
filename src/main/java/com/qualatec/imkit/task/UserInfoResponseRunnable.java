/*
 * Runs on a TaskExecutor thread after a user-info response arrives and decides what happens with
 * it. It acts only when the body holds a non-empty profile list and at least one returned profile
 * is missing from the local contact list. Then it saves the profiles, re-queries the local
 * contacts and reports them through onSuccess. Otherwise nothing is saved and onSuccess is not
 * called, so the caller keeps the onLoading data.
 */
package com.qualatec.imkit.task;

import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.model.UserInfoWithContactOrgEntity;
import com.qualatec.protocol.userinfo.responose.UserProfileListResponse;

import java.util.List;

import retrofit2.Response;

public class UserInfoResponseRunnable implements Runnable{
    public final UserInfoListCallback listener;
    public final Response response;

    public UserInfoResponseRunnable(UserInfoListCallback listener, Response response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.body() != null && ((Resource) response.body()).data != null && ((UserProfileListResponse) ((Resource) response.body()).data).getUserInfoList() != null &&
                ((UserProfileListResponse) ((Resource) response.body()).data).getUserInfoList().length != 0) {
            // 检查所有用户是否存在于本地返回的联系人中
            if (!listener.sender.containsAllUsers(listener.contacts, (UserProfileListResponse) ((Resource) response.body()).data)) {
                listener.saveUserInfos((Resource) response.body());
                List<UserInfoWithContactOrgEntity> updatedContacts =
                        listener.sender.getContactsForUsers(listener.userIds, listener.orgCode);
                if (listener.callback != null) {
                    listener.callback.onSuccess(updatedContacts);
                }
            }

        }
    }
}
