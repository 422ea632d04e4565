/*
 * ARouter interceptor that stops navigation to "/app/scan_qrcode" while VoipStateManager reports
 * an active call. It shows a toast and interrupts; all other navigation passes on.
 */
package com.qualatec.protocol.router;

import android.content.Context;

import app.voip.VoipStateManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.qualatec.protocol.R;

import util.ToastUtils;

/**
 * Blocks opening the QR scanner while a call is in progress.
 */
@Interceptor(priority = 6)
public class InVoipStateInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // The VoIP state is checked first, then the path by exact, case-sensitive match. A variant
        // such as "/app/scan_qrcode/" therefore continues even during a call.
        if (VoipStateManager.isVoipActive() && postcard.getPath().equals("/app/scan_qrcode")) {
            ToastUtils.show(R.string.baselib_rtc_is_process);
            callback.onInterrupt(null);
            return;
        }
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
