/*
 * Handles a failed login: it puts the server's message into the error tip, then re-enables resend
 * if the countdown has ended and the button is still off.
 */
package com.qualatec.im.login.ui;

import com.qualatec.baselib.model.Resource;

/**
 * 登录错误时执行的动作
 */
public class ResendErrorRunnable implements Runnable {

    private final VerifyCodeFragment fragment;
    private final Resource resource;

    public ResendErrorRunnable(VerifyCodeFragment fragment, Resource resource) {
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public void run() {
        fragment.showErrorTipText(resource.message);
        if(!fragment.codeCountingDown && !fragment.resendCodeView.isEnabled()) {
            fragment.resendCodeView.setEnabled(true);
        }
    }
}
