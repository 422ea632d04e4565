/*
 * Wraps an RTC result callback so onSuccess and onFailed reach the wrapped callback and then
 * trigger the subclass's reportTimeout hook. timeout(limit) and init() set the limit and start
 * time, and both must run before a callback for the checker to report a timeout. With a null
 * wrapped callback, nothing is forwarded or reported.
 */
package cn.rongcloud.sealmeeting.report.base;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.sealmeeting.report.timeout.TimeoutChecker;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;

public abstract class BaseIRCRTCResultWrapper extends IRCRTCResultCallback {
    protected IRCRTCResultCallback stub;
    protected TimeoutChecker timeoutChecker = new TimeoutChecker();

    public BaseIRCRTCResultWrapper(IRCRTCResultCallback stub) {
        this.stub = stub;
    }

    public BaseIRCRTCResultWrapper init(){
        timeoutChecker.startTrack();
        return this;
    }

    @Override
    public void onFailed(RTCErrorCode rtcErrorCode) {
        if(stub != null) {
            stub.onFailed(rtcErrorCode);
            reportTimeout();
        }
    }

    @Override
    public void onSuccess() {
        if(stub != null) {
            stub.onSuccess();
            reportTimeout();
        }
    }

    public abstract void reportTimeout();

    public BaseIRCRTCResultWrapper timeout(Long timeout) {
        timeoutChecker.init(timeout);
        return this;
    }
}
