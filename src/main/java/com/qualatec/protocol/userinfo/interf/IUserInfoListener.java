/*
 * Notified with the updated io.rong UserInfo when a user's information changes.
 */
package com.qualatec.protocol.userinfo.interf;

import io.rong.imlib.model.UserInfo;

/**
 * 动态用户信息更新监听
 */
public interface IUserInfoListener {
    void onUserInfoUpdate(UserInfo userInfo);
}
