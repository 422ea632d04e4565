/*
 * Wraps a meeting join callback and forwards every event to the wrapped callback. Only onError and
 * onIMSuccess then call the subclass's reportTimeout hook, so the measured span ends when the IM
 * step finishes or fails; onRTCSuccess and onSuccess forward without reporting. timeout(limit) and
 * init() return this for chaining and set up the shared TimeoutChecker. A null wrapped callback
 * means events are dropped.
 */
package cn.rongcloud.sealmeeting.report.base;

import cn.rongcloud.sealmeeting.report.timeout.TimeoutChecker;
import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;

import rtc.engine.api.LocalRoom;

import cn.rongcloud.sealmeetinglib.listener.MeetingJoinCallback;

public abstract class BaseJoinMeetingListenerWrapper implements MeetingJoinCallback {

    protected MeetingJoinCallback stub;
    protected TimeoutChecker timeoutChecker = new TimeoutChecker();

    public BaseJoinMeetingListenerWrapper(MeetingJoinCallback stub) {
        this.stub = stub;
    }

    public BaseJoinMeetingListenerWrapper init(){
        timeoutChecker.startTrack();
        return this;
    }

    @Override
    public void onError(MeetingJoinCallback.ErrorType meetingErrorType, int errorCode, String errorMsg) {
        if(stub != null) {
            stub.onError(meetingErrorType, errorCode, errorMsg);
            reportTimeout();
        }
    }

    @Override
    public void onIMSuccess(String roomId) {
        if(stub != null) {
            stub.onIMSuccess(roomId);
            reportTimeout();
        }
    }

    /**
     * This is forwarded without reportTimeout, so the RTC stage leaves the tracked timing
     * untouched.
     */
    @Override
    public void onRTCSuccess(LocalRoom localRoom) {
        if(stub != null) {
            stub.onRTCSuccess(localRoom);
        }
    }

    @Override
    public void onSuccess(MeetingControlInfoRepo meetingControlInfoRepo) {
        if(stub != null) {
            stub.onSuccess(meetingControlInfoRepo);
        }
    }

    public abstract void reportTimeout();

    public BaseJoinMeetingListenerWrapper timeout(Long timeout) {
        timeoutChecker.init(timeout);
        return this;
    }
}
