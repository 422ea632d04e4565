/*
 * Interceptor that blocks opening the QR scan screen while a VoIP call is active and shows a toast
 * instead; all other routes continue.
 */
package com.qualatec.common.business.router;

import android.content.Context;

import app.voip.VoipStateManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.qualatec.common.business.R;

import util.ToastUtils;

/**
 * In ARouter a smaller priority number runs first, so BeemInterceptor at 5 handles just-build
 * postcards before this check.
 */
@Interceptor(priority = 6)
public class InVoipStateInterceptor implements IInterceptor {
    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (VoipStateManager.isVoipActive() && postcard.getPath().equals(RouterUrl.BEEM_LOGIN.ACTIVITY_SCAN_QRCODE)) {
            ToastUtils.show(R.string.baselib_rtc_is_process);
            callback.onInterrupt(null);
        } else {
            callback.onContinue(postcard);
        }
    }
}
