/*
 * Declares the old-style call operations, found by RTCProvider at /old_call/old_call_provider:
 * starting a one-to-one call and checking for one.
 */
package com.qualatec.common.business.rtc.interf;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.common.business.rtc.model.CallMediaType;

public interface IOldCallProvider extends IProvider {
    void startSingleCall(Context context, String userId, CallMediaType type,boolean isOldMeeting);

    boolean hasCall();
}
