/*
 * Drives the callee side of a call while it rings. Entering clears pending retry work other than
 * long-term entries, rings the current call id and starts the ringing timer. handleMessage routes
 * each event code: accept and join requests go to CallStateUtils, a busy-line event defers a
 * message and moves to the disconnecting state, failures of accept and join both land in
 * onAcceptCallFailed, and a timeout reports the call as missed. joinCallInternal runs the join
 * through RetryClient and posts its outcome back as event 10028 or 10029.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.callback.IRCCallFailedCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.JoinCallWork;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.engine.MsgObjectWraper;
import cn.rongcloud.rtc.engine.RTCEngineImpl;

import java.util.ArrayList;

/** 被叫状态 */
public class IncomingState extends CallBaseState {

    private static final String TAG = "IncomingState";

    public IncomingState(RCCallClientImpl callClient) {
        super(callClient);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void enter() {
        super.enter();
        // Runs before ringing so queued retry tasks that are not kept long-term are dropped first,
        // while long-term entries stay queued.
        RetryClient.getInstance().cancelNonLongTermRetentionWork();
        CallStateUtils.INSTANCE.ringCall(mCallClientImpl.mCallSession.getCallId());
        // Starts the ringing timer; the 10042 timeout branch and the busy-line path each cancel it
        // before leaving this state.
        TimerUtils.getInstance().startTimer(mCallClientImpl);
    }

    @Override
    public boolean handleMessage(Message msg, MsgObjectWraper objectWraper) {
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        switch (msg.what) {
            case 10003:
                // Payload slots are positional: slot 0 must hold the call id String and slot 1 the
                // callback, or the casts throw ClassCastException.
                CallStateUtils.INSTANCE.acceptCall(this, (String) objectWraper.getData(0), (IRCCallResultCallback) objectWraper.getData(1));
                break;
            case 10005:
                CallStateUtils.INSTANCE.joinCall(this, (String) objectWraper.getData(0), (IRCCallResultCallback) objectWraper.getData(1));
                break;
            case 10008:
                sysStatusUpBusyLineRinging(
                        (String) objectWraper.getData(0),
                        (IRCCallResultCallback) objectWraper.getData(1));
                break;
            case 10020:
                CallStateUtils.INSTANCE.acceptSuccess(this, objectWraper);
                break;
            case 10022:
                receivedRemoteUserStatusChange(
                        (String) objectWraper.getData(0),
                        (String) objectWraper.getData(1),
                        (Integer) objectWraper.getData(2),
                        (RCCallReason) objectWraper.getData(3),
                        (Boolean) objectWraper.getData(4));
                break;
            // Both codes share one failure path; 10029 is also what joinCallInternal posts on a
            // join failure, on retry completion and on interruption.
            case 10025:
            case 10029:
                onAcceptCallFailed(
                        (CallErrorCode) objectWraper.getData(0),
                        (IRCCallFailedCallback) objectWraper.getData(1));
                break;
            case 10028:
                CallStateUtils.INSTANCE.joinCallSuccess(this, objectWraper);
                break;
            case 10042:
                // The timer is cancelled first so it cannot fire again during signaling and the
                // state change; the peer is then told MISSED and the state leaves with reason
                // MISSED.
                TimerUtils.getInstance().cancelTimer();
                sendTimeoutSignaling(
                        mCallClientImpl.mCallSession.getCallId(),
                        RCCallUserSessionStatus.MISSED);
                timeOutTransitionToDisconnectingState(
                        mCallClientImpl.mCallSession.getCallId(),
                        RCCallReason.MISSED);
                break;
            default:
                // Returning false marks the event as not handled by this state; every handled case
                // falls through to true.
                return false;
        }
        return true;
    }

    /** 加入通话，失败时按间隔重试 */
    private void joinCallInternal(String callId, IRCCallResultCallback callback) {
        CallReportUtil.libTask("joinCall", "callId", callId);
        ((RTCEngineImpl) RCRTCEngine.getInstance()).preheatQUICProtocol(null);
        TimeIntervalStrategy timeIntervalStrategy =
                TimeIntervalStrategy.Builder.create(
                                new JoinCallWork(
                                        callId,
                                        new IRCCallResultDataCallback<String>() {
                                            @Override
                                            public void onFailed(CallErrorCode errorCode) {
                                                // A failure reported by JoinCallWork posts event
                                                // 10029 with the error code and the caller's
                                                // callback, which handleMessage sends to
                                                // onAcceptCallFailed.
                                                CallReportUtil.libError("joinCall", "callId|code", callId, errorCode);
                                                sendMessage(10029, errorCode, callback);
                                            }

                                            @Override
                                            public void onSuccess(String result) {
                                                // Success posts event 10028 so handleMessage reaches
                                                // CallStateUtils.joinCallSuccess with the same
                                                // callback.
                                                CallReportUtil.libRes("joinCall", "callId", callId);
                                                sendMessage(10028, callback);
                                            }
                                        }))
                        .setTag("JoinCallWork")
                        .setTimeInterval(CallUtils.retryTimeInterval())
                        .setRetryListener(
                                new IRetryListener() {
                                    @Override
                                    public void onComplete(Object result) {
                                        // The listener's completion result is cast to
                                        // CallErrorCode and reported through the same 10029 path
                                        // as a direct failure; an interruption goes there too, as
                                        // EXECUTION_METHOD_INTERRUPTED.
                                        CallErrorCode errorCode = (CallErrorCode) result;
                                        CallReportUtil.libError("joinCall", "callId|code", callId, errorCode.getValue());
                                        sendMessage(10029, errorCode, callback);
                                    }

                                    @Override
                                    public void onInterrupt() {
                                        sendMessage(10029, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                                    }
                                })
                        .build();
        RetryClient.getInstance().enqueue(timeIntervalStrategy);
    }

    /** 忙线时取消振铃计时，转入断开状态后再处理延迟的消息 */
    private void sysStatusUpBusyLineRinging(
            String callId, IRCCallResultCallback callback) {
        // Stops the ringing timer so no timeout event follows the move to the disconnecting state.
        TimerUtils.getInstance().cancelTimer();
        Message obtain = Message.obtain();
        obtain.what = 20056;
        ArrayList<Object> args = new ArrayList<>(2);
        args.add(callId);
        args.add(callback);
        // The payload is an Object array of call id then callback, the order the receiving handler
        // must read.
        obtain.obj = args.toArray();
        // Deferring before transitionTo queues the 20056 message for the state being entered; this
        // state does not handle 20056 itself.
        mCallClientImpl.deferMessage(obtain);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }
}
