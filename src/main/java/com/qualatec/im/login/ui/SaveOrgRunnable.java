/*
 * Sends a first-time user on to profile setup, passing along the last org code from the cached
 * user info.
 */
package com.qualatec.im.login.ui;

import com.qualatec.protocol.userinfo.model.UserCacheInfo;

/**
 * 跳转到个人信息页面的动作
 */
public class SaveOrgRunnable implements Runnable {

    private final VerifyCodeFragment fragment;
    private final UserCacheInfo info;

    public SaveOrgRunnable(VerifyCodeFragment fragment, UserCacheInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void run() {
        fragment.navigateToProfileDefault(info.getLastOrgCode());
    }
}
