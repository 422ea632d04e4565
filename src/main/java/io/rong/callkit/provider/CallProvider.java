/*
 * Registers under a router path an old-style call provider that forwards single-call requests to
 * RongCallKit; init does nothing.
 */
package io.rong.callkit.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.common.business.rtc.interf.IOldCallProvider;
import com.qualatec.common.business.rtc.model.CallMediaType;

import io.rong.callkit.RongCallKit;

@Route(path = "/old_call/old_call_provider")
public class CallProvider implements IOldCallProvider {
    @Override
    public void init(Context context) {}

    @Override
    public void startSingleCall(Context context, String targetId, CallMediaType mediaType, boolean isDisableLocalVideo) {
        RongCallKit.startSingleCall(context, targetId, mediaType, isDisableLocalVideo);
    }

    @Override
    public boolean hasCall() {
        // Reports no active call unconditionally, even after startSingleCall has started one.
        return false;
    }
}
