package com.qualatec.im.db.interf;

import com.qualatec.im.db.model.User;

/**
 * 用户信息监听器
 */
public interface UserInfoListener {

    /**
     * 获取用户信息回调
     */
    void onUserInfoUpdate(User user);

}
