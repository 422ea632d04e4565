/*
 * Routes a returning user after login: with no login token in the cached info it goes to PIN
 * login; otherwise it stops the code countdown and opens the main screen with an empty deep link.
 */
package com.qualatec.im.login.ui;

import android.text.TextUtils;

import com.qualatec.protocol.userinfo.model.UserCacheInfo;

/**
 * 登录token动作
 */
public class LoginTokenRunnable implements Runnable {

    private final VerifyCodeFragment fragment;
    private final UserCacheInfo info;

    public LoginTokenRunnable(VerifyCodeFragment fragment, UserCacheInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(info.getLoginToken())) {
            fragment.navigateToPinLoginDefault();
        } else {
            fragment.loginViewModel.stopCodeCountDownP();
            fragment.navigateToMainDefault("");
        }
    }
}
