package com.qualatec.protocol.call.intef;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service of the call module, for pages outside it: whether a call is going on, and
 * bringing the ongoing call back to the screen.
 */
@Keep
public interface ICallService extends IProvider {

    boolean isCalling();

    void endCall();
}
