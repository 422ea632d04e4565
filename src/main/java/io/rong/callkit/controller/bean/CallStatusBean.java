/*
 * Immutable pair of a call status and the disconnect reason sent with it, handed to
 * ICallControllerObserve.callStatusChange; both fields are set once in the constructor.
 */
package io.rong.callkit.controller.bean;

import com.qualatec.common.business.rtc.model.RongCallCommon;

public class CallStatusBean {

    private final CallStatusHolder callStatusHolder;
    private final RongCallCommon.CallDisconnectedReason reason;


    public CallStatusBean(CallStatusHolder callStatusHolder, RongCallCommon.CallDisconnectedReason reason) {
        this.callStatusHolder = callStatusHolder;
        this.reason = reason;
    }

    public CallStatusHolder getCallStatusHolder() {
        return callStatusHolder;
    }

    public RongCallCommon.CallDisconnectedReason getReason() {
        return reason;
    }


}
