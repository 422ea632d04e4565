/*
 * Wraps a cancel-aware subscribe callback and forwards each event to the wrapped callback.
 * onSuccess and onFailed then call the subclass's reportTimeout hook, while onCancelled only
 * forwards, so a cancelled subscription triggers no report. Chaining timeout(limit) and init()
 * sets up the shared TimeoutChecker, and a timeout check stays false unless both have run. If the
 * wrapped callback is null, events are dropped.
 */
package cn.rongcloud.sealmeeting.report.base;

import androidx.annotation.NonNull;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import cn.rongcloud.sealmeeting.report.timeout.TimeoutChecker;
import cn.rongcloud.sealmeetinglib.client.CancelAwareCallback;

import com.qualatec.rtc.common.business.stream.StreamType;

public abstract class BaseMeetingSubscribeCallbackWrapper extends CancelAwareCallback {
    protected CancelAwareCallback stub;
    protected TimeoutChecker timeoutChecker = new TimeoutChecker();

    public BaseMeetingSubscribeCallbackWrapper(CancelAwareCallback stub) {
        this.stub = stub;
    }

    public BaseMeetingSubscribeCallbackWrapper init(){
        timeoutChecker.startTrack();
        return this;
    }

    @Override
    public void onCancelled(@NonNull final RCRTCInputStream roomStream, @NonNull StreamType streamType) {
        if(stub != null) {
            stub.onCancelled(roomStream, streamType);
        }
    }

    @Override
    public void onFailed(int code, @NonNull String s) {
        if(stub != null) {
            // The code and message reach the wrapped callback unchanged before the report runs.
            stub.onFailed(code, s);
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

    public BaseMeetingSubscribeCallbackWrapper timeout(Long timeout) {
        timeoutChecker.init(timeout);
        return this;
    }
}
