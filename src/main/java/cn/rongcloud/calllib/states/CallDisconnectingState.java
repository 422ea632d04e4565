/*
 * Tears down the current call as the disconnecting state of the call state machine. On entry it
 * stops the call timers, cancels pending non-long-term and RTC-thread retry work, and clears the
 * started session. handleMessage turns hang-up and error events into a signaling step (hangUpCall
 * or sysStatusUp) and, where RTCManager reports it is needed, a room leave. Each asynchronous
 * result posts a follow-up event through sendMessage, and the handled follow-up events end in
 * releaseCall. releaseCall reports non-active hang-ups, notifies disconnection, resets config and
 * session, hands deferred messages to the client and transitions to the idle state.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.callback.IRCCallFailedCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallDurationManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallStatisticsUtils;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import java.util.ArrayList;
import java.util.List;

public class CallDisconnectingState extends CallBaseState {
    private static final String TAG = "CallDisconnectingState";
    /**
     * Holds copies of events 10017, 10019 and 10022 that arrive while disconnecting. releaseCall
     * moves them into the client's deferred list, so these events are not handled in this state.
     */
    private List<Message> deferredMessages = new ArrayList<>();

    public CallDisconnectingState(RCCallClientImpl callClientImpl) {
        super(callClientImpl);
    }

    @Override
    public void enter() {
        super.enter();
        // Cleared on every entry so copies kept during an earlier disconnect are not handed on
        // again.
        deferredMessages.clear();
        // 通话断开关闭首帧定时器
        mCallClientImpl.mCallTimer.releaseFirstFrame();
        // 通话断开关闭定时器
        TimerUtils.getInstance().cancelTimer();
        // 取消非长期保留的重试任务
        RetryClient.getInstance().cancelNonLongTermRetentionWork();
        // 结束并取消和 rtc 接口调用相关的重试任务
        RetryClient.getInstance().cancelWorkByThreadName("rtcCallInvokeThread");
        // Dropping the started session here means no later code in this state can reach the
        // outgoing call session through the parent state.
        mCallClientImpl.mParentState.setStartCallSession(null);
        // Releases the duration tracker as part of entry, before any hang-up signaling starts.
        CallDurationManager.getInstance().release();
    }

    /**
     * 主动或被动挂断都调用该方法
     */
    private void hangupInternal(String callId, RCCallReason reason, IRCCallResultCallback callback) {
        // 先通知服务端挂断，然后离开房间结束通话
        hangUpAndLeaveRoom(callId, reason, callback);
    }

    /**
     * 通知服务端挂断，然后离开房间结束通话
     */
    private void hangUpAndLeaveRoom(String callId, RCCallReason reason, IRCCallResultCallback callback) {
        // A fresh UUID is made for each hang-up request, and the same value is passed to
        // retryHangupWork on failure.
        String callUUID = CallUtils.randomUUID();
        CallSignalManager.getInstance().hangUpCall(callUUID, callId, reason.getValue(), new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String seqId) {
                CallReportUtil.libStatus("CallProcessLog", "desc", "hangUpAndLeaveRoom().hangUpCallSuccess");
                leaveRoom(reason, null, callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.libStatus("CallProcessLog", "desc|code", "hangUpAndLeaveRoom().hangUpCallFailed", errorCode.getValue());
                // The room is still left when signaling fails, so local teardown does not wait on
                // the server. The error code is passed on so completion posts 20032 instead of
                // 20031.
                leaveRoom(reason, errorCode, callback);
                // 重试挂断信令
                CallUtils.retryHangupWork(callUUID, callId, reason, "hangUpAndLeaveRoom");
            }
        });
    }


    /**
     * 离开房间
     */
    private void leaveRoom(RCCallReason reason, CallErrorCode errorCode, IRCCallResultCallback callback) {
        CallReportUtil.libStatusPrint("CallProcessLog", "desc", "leaveRoom");
        // When no room leave is needed, the flow jumps straight to completion with the signaling
        // outcome.
        if (!RTCManager.getInstance().needLeaveRoom()) {
            CallReportUtil.libError("CallProcessLog", "desc", "leaveRoom.not leaving the room");
            hangUpAndLeaveRoomComplete(errorCode, reason, callback);
            return;
        }
        RTCManager.getInstance().leaveRoom(new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                hangUpAndLeaveRoomComplete(errorCode, reason, callback);
            }

            @Override
            public void onFailed(CallErrorCode code) {
                // A failed leave is not reported: completion carries only the hang-up signaling
                // error, or null if signaling succeeded.
                hangUpAndLeaveRoomComplete(errorCode, reason, callback);
            }
        });
    }

    /**
     * 挂断和离开房间流程全部完成之后发消息处理结束回调
     */
    private void hangUpAndLeaveRoomComplete(CallErrorCode errorCode, RCCallReason reason, IRCCallResultCallback callback) {
        // The argument order must match handleMessage: 20031 is (reason, callback), and 20032 is
        // (errorCode, reason, callback).
        if (errorCode == null) {
            sendMessage(20031, reason, callback);
        } else {
            sendMessage(20032, errorCode, reason, callback);
        }
    }


    /**
     * rtc 异常导致挂断信令
     */
    private void rtcKickHangupCallInternal(String callId, RCCallReason reason) {
        String callUUID = CallUtils.randomUUID();
        // Reports the RTC-caused end with isCallerRole set to true. Both outcomes post 20070
        // carrying only the reason, which leads to releaseCall, and a failure also schedules a
        // retry.
        CallSignalManager.getInstance().sysStatusUp(callUUID, callId, reason, true, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                sendMessage(20070, reason);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(20070, reason);
                // 重试 sysStatusUp
                retryRtcKickHangupCallInternal(callUUID, callId, reason, true);
            }
        });
    }

    /**
     * Schedules retry work for the sysStatusUp report made after an RTC kick, reusing the original
     * call UUID.
     */
    private void retryRtcKickHangupCallInternal(String callUUID, String callId, RCCallReason reason, boolean isCallerRole) {
        CallUtils.retrySysStatusUpWork(callUUID, callId, reason, isCallerRole, "retryRtcKickHangupCallInternal");
    }

    /**
     * 忙线中响铃导致被挂断
     * sysStatusUp 接口传递 reason 为 BUSY_LINE_RINGING 并且 isCallerRole = true
     * @param callback 在 sysStatusUp 接口成功或失败后回调
     */
    private void hangupDueToBusyLineRinging(String callId, IRCCallResultCallback callback) {
        RCCallReason reason = RCCallReason.BUSY_LINE_RINGING;
        String callUUID = CallUtils.randomUUID();
        // 20057 carries only the callback, while 20058 carries (errorCode, callback).
        // handleMessage reads those indexes when it releases the call and answers the caller.
        CallSignalManager.getInstance().sysStatusUp(callUUID, callId, reason, true, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                sendMessage(20057, callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(20058, errorCode, callback);
                // 重试 sysStatusUp
                retryHangupDueToBusyLineRinging(callUUID, callId, reason, true);
            }
        });
    }

    /**
     * Schedules retry work for the busy-line sysStatusUp report, tagged so it can be told apart in
     * the retry queue.
     */
    private void retryHangupDueToBusyLineRinging(String callUUID, String callId, RCCallReason reason, boolean isCallerRole) {
        CallUtils.retrySysStatusUpWork(callUUID, callId, reason, isCallerRole, "retryHangupDueToBusyLineRinging");
    }

    /**
     * Two signaling steps run in sequence: sysStatusUp with isCallerRole set to false, then
     * hangUpCall. Whatever the first outcome, the hang-up is still sent, with 20042 on success or
     * 20043 on failure as the event that ends the flow.
     */
    private void hangupDueToJoinRoomFailed(String callId, RCCallReason reason) {
        String callUUID = CallUtils.randomUUID();
        CallSignalManager.getInstance().sysStatusUp(callUUID, callId, reason, false, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                hangUpCall(callId, 20042, reason);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                hangUpCall(callId, 20043, reason);
                // 重试 sysStatusUp
                retryHangupDueToJoinRoomFailed(callUUID, callId, reason, false);
            }
        });
    }

    /**
     * Schedules retry work for the join-failure sysStatusUp report, keeping isCallerRole false as
     * in the first attempt.
     */
    private void retryHangupDueToJoinRoomFailed(String callUUID, String callId, RCCallReason reason, boolean isCallerRole) {
        CallUtils.retrySysStatusUpWork(callUUID, callId, reason, isCallerRole, "retryHangupDueToJoinRoomFailed");
    }

    /**
     * finalEvent is posted whatever the hang-up result, carrying only the reason. On failure a
     * retry is also scheduled, and its tag includes the event number, for example
     * "hangUpCall:20043".
     */
    private void hangUpCall(String callId, int finalEvent, RCCallReason reason) {
        // 接口失败时也发送结束流程的消息
        String callUUID = CallUtils.randomUUID();
        CallSignalManager.getInstance().hangUpCall(callUUID, callId, reason.getValue(), new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                sendMessage(finalEvent, reason);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(finalEvent, reason);
                // 重试 hangUpCall
                CallUtils.retryHangupWork(callUUID, callId, reason, "hangUpCall:" + finalEvent);
            }
        });
    }

    /**
     * Handles a hang-up that came from outside this client. It checks needReleaseRTCEngine, not
     * needLeaveRoom. A skipped leave or a successful leave posts 20029, a failed leave posts
     * 20030, and both are released the same way.
     */
    private void receiveHangupInternal(RCCallReason reason) {
        if (!RTCManager.getInstance().needReleaseRTCEngine()) {
            CallReportUtil.libError("CallProcessLog", "desc", "receiveHangupInternal.not leaving the room");
            sendMessage(20029, reason);
            return;
        }
        RTCManager.getInstance().leaveRoom(new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                sendMessage(20029, reason);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(20030, reason);
            }
        });
    }

    /**
     * Same flow as receiveHangupInternal but with the fixed reason OTHER_CLIENT_CALLING. It posts
     * 20039 when the leave is skipped or succeeds, and 20040 when it fails.
     */
    private void hangupDueToOtherClientCallingInternal() {
        RCCallReason reason = RCCallReason.OTHER_CLIENT_CALLING;
        // 需要释放 rtc 引擎时先离开房间
        if (!RTCManager.getInstance().needReleaseRTCEngine()) {
            CallReportUtil.libError("CallProcessLog", "desc", "hangupDueToOtherClientCallingInternal.not leaving the room");
            sendMessage(20039, reason);
            return;
        }
        RTCManager.getInstance().leaveRoom(new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                sendMessage(20039, reason);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(20040, reason);
            }
        });
    }

    /**
     * Reads mCallSession without a null check, so it expects a live session. After the first run
     * it leaves mCallSession null.
     */
    private void releaseCall(RCCallReason reason) {
        CallSessionImpl callSessionImpl = mCallClientImpl.mCallSession;
        boolean isActiveHangup = false;
        // Enum constants are compared by identity. A reason that matches none of
        // ACTIVE_HANGUP_REASON counts as an interruption.
        for (RCCallReason callReason : RCCallReason.ACTIVE_HANGUP_REASON) {
            if (reason == callReason) {
                isActiveHangup = true;
                break;
            }
        }
        // 非主动挂断的原因上报通话中断
        if (!isActiveHangup) {
            CallStatisticsUtils.upload_point("Call-interrupt-S", reason.getValue(), callSessionImpl.getMediaType().getValue(), callSessionImpl.getCallType().getValue(), callSessionImpl.getCallId(), callSessionImpl.getClientCallId());
        }
        // Listeners are notified with the session before it is nulled below. Moving this call
        // after the reset would pass them null.
        onCallDisconnected(callSessionImpl, reason);
        // 清理 mCallConfig 和 mCallSession
        mCallClientImpl.mCallConfig = null;
        // The config is replaced with a fresh default from the builder, so code after release sees
        // a non-null config and not the ended call's settings.
        mCallClientImpl.mCallConfig = RCCallConfig.Builder.create().build();
        mCallClientImpl.mCallSession = null;
        mCallClientImpl.releaseRTCEngine();
        // 清理 CallClientImpl 中延迟消息集合，将当前状态集合中记录的延迟消息添加到 CallClientImpl 中集合
        CallReportUtil.libStatusPrint("CallProcessLog", "deferredMsgSize|desc", deferredMessages.size(), "release");
        // The client's list is emptied first, so only messages deferred during this disconnect
        // reach the next state.
        mCallClientImpl.clearDeferredMessage();
        for (Message message : deferredMessages) {
            mCallClientImpl.deferMessage(message);
        }
        // The local list is emptied after the handoff so the same Message copies are not added
        // twice on a later release.
        deferredMessages.clear();
        // 通话结束切换 CallIdleState 状态
        mCallClientImpl.transitionTo(mCallClientImpl.mIdleState);
    }

    @Override
    public boolean handleMessage(Message msg, MsgObjectWraper msgObjectWraper) {
        // Every event is logged with the state name before dispatch, including events this state
        // does not handle.
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        switch (msg.what) {
            case 10016:
                receivedCallRecords((RCRecord) msgObjectWraper.getData(0));
                break;
            case 10017:
            case 10019:
            case 10022:
                // 状态机切换时延迟执行的消息，转发到最新状态中执行
                Message delayMsg = msg.getTarget().obtainMessage();
                delayMsg.copyFrom(msg);
                deferredMessages.add(delayMsg);
                break;
            case 10038:
            case 20045:
            case 20046:
            case 10036:
            case 20054:
                // These externally triggered hang-up events all carry the reason at index 0.
                receiveHangupInternal((RCCallReason) msgObjectWraper.getData(0));
                break;
            case 10043:
                hangupDueToOtherClientCallingInternal();
                break;
            case 20068:
                receiveHangupInternal(RCCallReason.BOUNDARY_ENDED);
                break;
            case 20077:
            case 20078:
                // The room leave is started with no callback and the call is released at once,
                // without waiting for the leave to finish.
                if (RTCManager.getInstance().needReleaseRTCEngine()) {
                    RTCManager.getInstance().leaveRoom(null);
                }
                releaseCall((RCCallReason) msgObjectWraper.getData(0));
                break;
            case 10033:
                // For 10033 the reason is at index 1, not index 0.
                releaseCall((RCCallReason) msgObjectWraper.getData(1));
                break;
            case 10034:
                rtcKickHangupCallInternal((String) msgObjectWraper.getData(0), (RCCallReason) msgObjectWraper.getData(1));
                break;
            case 10035:
                // 10035 carries (callId, callback, reason), so the reason is read from index 2 and
                // the callback from index 1.
                hangupInternal((String) msgObjectWraper.getData(0), (RCCallReason) msgObjectWraper.getData(2), (IRCCallResultCallback) msgObjectWraper.getData(1));
                break;
            case 20031:
            case 20033:
            case 20035:
                // The caller is answered before the call is released. For 20057 and 20058 below,
                // the order is reversed.
                onSuccessCallback((IRCCallResultCallback) msgObjectWraper.getData(1));
                releaseCall((RCCallReason) msgObjectWraper.getData(0));
                break;
            case 20032:
            case 20034:
            case 20036:
                // The failure layout is (errorCode, reason, callback), matching
                // hangUpAndLeaveRoomComplete.
                onFailedCallback((CallErrorCode) msgObjectWraper.getData(0), (IRCCallFailedCallback) msgObjectWraper.getData(2));
                releaseCall((RCCallReason) msgObjectWraper.getData(1));
                break;
            case 20070:
            case 20029:
            case 20030:
            case 20039:
            case 20040:
            case 20042:
            case 20043:
                // These events were posted with the reason as their only argument, so it is read
                // with getData() and no index.
                releaseCall((RCCallReason) msgObjectWraper.getData());
                break;
            case 20041:
                // 20041 carries (reason, callId), the reverse of the other events that take a call
                // ID.
                hangupDueToJoinRoomFailed((String) msgObjectWraper.getData(1), (RCCallReason) msgObjectWraper.getData(0));
                break;
            case 20052:
                // The call ID comes from the current session and no callback is given, so nobody
                // is answered when the flow completes.
                hangupInternal(mCallClientImpl.mCallSession.getCallId(), RCCallReason.PUBLISH_ERROR, null);
                break;
            case 20053:
                hangupInternal(mCallClientImpl.mCallSession.getCallId(), RCCallReason.SUBSCRIBE_ERROR, null);
                break;
            case 20056:
                hangupDueToBusyLineRinging((String) msgObjectWraper.getData(0), (IRCCallResultCallback) msgObjectWraper.getData(1));
                break;
            case 20057:
                // The call is released first and the caller answered afterwards.
                releaseCall(RCCallReason.BUSY_LINE_RINGING);
                onSuccessCallback((IRCCallResultCallback) msgObjectWraper.getData());
                break;
            case 20058:
                releaseCall(RCCallReason.BUSY_LINE_RINGING);
                onFailedCallback((CallErrorCode) msgObjectWraper.getData(0), (IRCCallFailedCallback) msgObjectWraper.getData(1));
                break;
            default:
                // Returning false marks the event as unhandled by this state.
                return false;
        }
        return true;
    }

    @Override
    public String getName() {
        // This name also labels the log entry written for each event in handleMessage.
        return "CallDisconnectingState";
    }
}
