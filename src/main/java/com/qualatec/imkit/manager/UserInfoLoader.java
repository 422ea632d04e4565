/*
 * Declares a user lookup keyed by org value, user id and group notification id, which answers
 * through UserInfoListener.
 */
package com.qualatec.imkit.manager;

import io.rong.imlib.model.UserInfo;

import java.util.List;

public interface UserInfoLoader {

    void queryUserInfo(String orgValue, String userId, String groupNotificationId, UserInfoListener listener);

    interface UserInfoListener {

        void onUserInfoLoaded(List<? extends UserInfo> users);
    }
}
