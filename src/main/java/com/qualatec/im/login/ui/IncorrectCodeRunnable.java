/*
 * Handles a login that came back without a usable result: it re-enables resend only if the
 * countdown has ended and the button is still off, then shows the wrong-code tip.
 */
package com.qualatec.im.login.ui;

import com.qualatec.im.login.R;

/**
 * 验证码错误执行的动作
 */
public class IncorrectCodeRunnable implements Runnable {

    private final VerifyCodeFragment fragment;

    public IncorrectCodeRunnable(VerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if(!fragment.codeCountingDown && !fragment.resendCodeView.isEnabled()) {
            fragment.resendCodeView.setEnabled(true);
        }
        fragment.showErrorTipResource(R.string.toast_verification_incorrect);
    }
}
