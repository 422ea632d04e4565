/*
 * Drives the end of a call. Events reaching this state pick a hangup route: signalling the server,
 * sending a request through the RTC engine's subscribeStream, or leaving the RTC room. Each
 * route's callbacks post a follow-up event back into handleStateEvent, which then notifies any
 * listener carried in the payload. Results reach callers through ConnectionListener or
 * RtcEventListener objects passed inside event payloads, and a failed request also queues a
 * CallUtils task under that request's uuid. Most routes read engine.currentCallSession, so they
 * must run before releaseCallState nulls it.
 */
package app.call.state;

import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;

import android.os.Message;

import app.callback2.ConnectionListener;
import app.callback2.RtcEventListener;
import app.callback2.ValueListener;
import cn.rongcloud.calllib.signal.bean.HangupCallReqParams;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.engine.EventPayload;
import app.call4.CallManagerImpl;
import app.call4.CallSessionImpl;
import java.util.ArrayList;
import java.util.List;
import call.model.CallErrorCode;
import call.model.CallInfo;
import call.model.CallParams;
import call.model.CallState;
import call.model.ConversationType;
import rtc.engine.api.CallAcceptResult;
import app.call.camera.RtcEngineWrapper;
import app.call.GroupCallSignalApi;
import task.TaskScheduler;
import app.call3.CallDurationTimer;
import app.call3.CallLog;
import app.call3.CallReportHelper;
import app.call3.CallTimeoutTimer;
import app.call3.CallUtils;
import app.call.work.HangupCallAndLeaveRoomWork;

/**
 * State entered while a call is being torn down. Every hangup path ends in releaseCallState, which
 * clears the current session and hands control to idleState.
 */
public class CallDisconnectingState extends CallProcessState {

    /**
     * Copies of postponed events, filled by handleStateEvent. releaseCallState posts each one
     * again in insertion order and then clears the list. reset also empties it, so postponed
     * events are dropped if the state is reset without a release.
     */
    public List<Message> deferredMessages = new ArrayList<>();

    public CallDisconnectingState(CallManagerImpl engine) {
        super(engine);
    }

    @Override
    public String getName() {
        return "CallDisconnectingState";
    }

    /**
     * Logs each event, then dispatches on msg.what. It returns true for every listed code and
     * false for any other, leaving unknown events to the caller. Payload positions must match how
     * the event was sent: a value sent with sendEvent(code, x) is read back with getData(), and
     * values sent with sendEventArgs(code, a, b, c) with getValue(0..2).
     */
    @Override
    public boolean handleStateEvent(Message msg, EventPayload context) {
        CallLog.logLocalSuccess("CallProcessLog", "state|event", getName(),
                CallEventNames.getEventName(msg.what));
        switch (msg.what) {
            case 10016:
                updateSession((CallInfo) context.getValue(0));
                break;
            // kept until the call state is released, then posted again
            case 10017:
            case 10019:
            case 10022:
                // The Looper recycles the incoming Message after dispatch, so a copy is obtained
                // from the same Handler, which sets its target, and that copy is stored instead of
                // msg.
                Message latestMsg = msg.getTarget().obtainMessage();
                latestMsg.copyFrom(msg);
                deferredMessages.add(latestMsg);
                break;
            // Same route as 10036 and 20054: it picks the private or room teardown from the
            // current session, and the resulting 20029 or 20030 event later releases the state.
            case 10038:
            case 20045:
            case 20046:
                receiveHangupByType((CallState) context.getValue(0));
                break;

            // hangup due to other client calling
            case 10043: {
                // Ends with 20039 or 20040, and both are handled below by releaseCallState with
                // OTHER_CLIENT_CALLING.
                hangupDueToOtherClientCalling();
                break;
            }
            // Uses the fixed BOUNDARY_ENDED reason instead of reading one from the payload.
            case 20068:
                receiveHangupByType(CallState.BOUNDARY_ENDED);
                break;
            // hangUpRtcKickedCall posts this whether the kick signal succeeded or failed, so the
            // release never waits on the retry.
            case 20070:
                releaseCallState((CallState) context.getData());
                break;
            case 20077:
            case 20078: {
                // Leaves the room without a listener and releases right away, so the release does
                // not wait for the leave to finish.
                if (RtcEngineWrapper.getInstance().isCallRoomType()) {
                    RtcEngineWrapper.getInstance().leaveRoom3((ConnectionListener) null);
                }
                releaseCallState((CallState) (context.getValue(0)));
                break;
            }
            // For this event the reason sits at index 1 of the payload, not index 0.
            case 10033:
                releaseCallState((CallState) (context.getValue(1)));
                break;

            // kick hangup remote
            case 10034:
                // The kick hangup sends the call request and then posts 20070 from either
                // callback.
                hangUpRtcKickedCall((String) (context.getValue(0)), (CallState) (context.getValue(1)));
                break;

            case 10035: // 主动挂断
                // Payload order is params, listener, reason, so the reason is read from index 2
                // and the listener from index 1.
                hangUpCallByParams((HangupCallReqParams) context.getValue(0),
                        (CallState) context.getValue(2),
                        (ConnectionListener) context.getValue(1));
                break;

            case 10036:
                receiveHangupByType((CallState) context.getValue(0));
                break;

            case 20029:
            case 20030:
                releaseCallState((CallState) context.getData());
                break;

            // 20031/20032, 20033/20034 and 20035/20036 are pairs. The first of each carries
            // (reason, listener) and tells the listener the call disconnected. The second carries
            // (error, reason, listener) and reports the error. notifyHangupResult produces the
            // first pair.
            case 20031:
                notifyDisconnect((ConnectionListener) context.getValue(1));
                releaseCallState((CallState) (context.getValue(0)));
                break;

            case 20032:
                notifyError((CallErrorCode) context.getValue(0),
                        (RtcEventListener) context.getValue(2));
                releaseCallState((CallState) (context.getValue(1)));
                break;

            case 20033:
                notifyDisconnect((ConnectionListener) context.getValue(1));
                releaseCallState((CallState) (context.getValue(0)));
                break;

            case 20034:
                notifyError((CallErrorCode) context.getValue(0),
                        (RtcEventListener) context.getValue(2));
                releaseCallState((CallState) (context.getValue(1)));
                break;

            case 20035:
                notifyDisconnect((ConnectionListener) context.getValue(1));
                releaseCallState((CallState) (context.getValue(0)));
                break;

            case 20036:
                notifyError((CallErrorCode) context.getValue(0),
                        (RtcEventListener) context.getValue(2));
                releaseCallState((CallState) (context.getValue(1)));
                break;

            // These are results of hangupDueToOtherClientCalling (20039, 20040) and hangUpCall
            // (20042, 20043), and each carries only the reason as data.
            case 20039:
            case 20040:
            case 20042:
            case 20043:
                releaseCallState((CallState) context.getData());
                break;

            case 20041:
                // Payload order is reason, then callId. This leads through hangUpCallOnRemote and
                // hangUpCall to 20042 or 20043.
                hangUpCallOnRemote((String) context.getValue(1), (CallState) context.getValue(0));
                break;

            // error to hangup
            case 20052:
                // Error-driven hangup built from the live session's call id with no listener, so
                // currentCallSession must still be set.
                hangUpCallByParams(new HangupCallReqParams(engine.currentCallSession.getCallId()),
                        CallState.PUBLISH_ERROR, null);
                break;

            case 20053:
                hangUpCallByParams(new HangupCallReqParams(engine.currentCallSession.getCallId()),
                        CallState.SUBSCRIBE_ERROR, null);
                break;

            case 20054:
                receiveHangupByType((CallState) context.getValue(0));
                break;

            case 20056:
                // Ends in 20057 on success or 20058 on failure.
                hangUpBusyLineRinging((String) context.getValue(0),
                        (ConnectionListener) context.getValue(1));
                break;

            case 20057:
                // Unlike the other pairs, the state is released before the listener is told.
                releaseCallState(CallState.BUSY_LINE_RINGING);
                notifyDisconnect((ConnectionListener) context.getData());
                break;
            case 20058:
                releaseCallState(CallState.BUSY_LINE_RINGING);
                notifyError((CallErrorCode) context.getValue(0),
                        (RtcEventListener) context.getValue(1));
                break;

            default:
                return false;
        }
        return true;
    }

    /**
     * Turns a hangup outcome into an event for this state. A null error means success and posts
     * 20031 with (reason, listener), while any error posts 20032 with (error, reason, listener).
     * Both land in handleStateEvent, which notifies and then releases.
     */
    public final void notifyHangupResult(CallErrorCode callErrorCode, CallState callState, ConnectionListener listener) {
        if (callErrorCode == null) {
            sendEventArgs(20031, callState, listener);
        } else {
            sendEventArgs(20032,
                    callErrorCode, callState, listener);
        }
    }

    /**
     * Leaves the RTC room when the engine reports a call-room type, and otherwise posts 20029 at
     * once. In the room case, a leave result posts 20030 and a closed connection posts 20029. Both
     * release the state with the same reason, and the error passed to onResult is not used.
     */
    public final void receiveHangup(CallState state) {
        if (!RtcEngineWrapper.getInstance().isCallRoomType()) {
            CallLog.logLocalError("CallProcessLog", "desc", "receiveHangupInternal.not leaving the room");
            sendEvent(20029, state);
            return;
        }
        RtcEngineWrapper.getInstance().leaveRoom3(new ConnectionListener() {
            @Override
            public void onResult(CallErrorCode callErrorCode) {
                sendEvent(20030, state);
            }

            @Override
            public void onClosed() {
                sendEvent(20029, state);
            }
        });
    }


    /**
     * Queues a retry through CallUtils.postSubscribeTask, reusing the uuid of the failed request
     * and tagging it with this method's name.
     */
    public final void retryHangupDueToBusyLineRinging(final String oldUuid, final String callId,
                                                      final CallState hangUpReason, boolean isSendFromGroup) {
        CallUtils.postSubscribeTask(oldUuid, callId, hangUpReason, isSendFromGroup,
                "retryHangupDueToBusyLineRinging");
    }

    /**
     * Static forwarder used from anonymous callbacks, which reach the outer instance through
     * CallDisconnectingState.this.
     */
    public static void notifyHangupResultOn(CallDisconnectingState callDisconnectingState, CallErrorCode callErrorCode, CallState callState, ConnectionListener listener) {
        callDisconnectingState.notifyHangupResult(callErrorCode, callState, listener);
    }

    /**
     * Two-step remote hangup: sendCallRequest first, then hangUpCall. On success it continues with
     * event 20042, and on failure it still continues with 20043, so the state is released either
     * way. A failure also queues a retry under this request's uuid.
     */
    public final void hangUpCallOnRemote(final String callId, final CallState hangUpReason) {
        final String uuid = CallUtils.generateUuid();
        GroupCallSignalApi.getInstance().sendCallRequest(uuid, callId, hangUpReason, false, new ValueListener<String>() {
            @Override
            public void onData(String results) {
                hangUpCallOn(CallDisconnectingState.this, callId, 20042, hangUpReason);
            }

            @Override
            public void onResult(CallErrorCode error) {
                hangUpCallOn(CallDisconnectingState.this, callId, 20043, hangUpReason);
                retryHangupDueToJoinRoomFailedOn(CallDisconnectingState.this, uuid, callId, hangUpReason, false);
            }
        });
    }

    /**
     * Static forwarder to hangUpCall, called from the sendCallRequest callbacks.
     */
    public static void hangUpCallOn(CallDisconnectingState callDisconnectingState, String callId, int eventId, CallState hangUpReason) {
        callDisconnectingState.hangUpCall(callId, eventId, hangUpReason);
    }

    /**
     * Sends updateCallMode with the reason's numeric value and posts eventId with the reason from
     * both callbacks, so the caller decides which release event follows. On failure it also queues
     * a call-end task under the fresh uuid generated here. The tag carries eventId, for example
     * "hangUpCall:20043".
     */
    public final void hangUpCall(final String callId, final int eventId,
                                 final CallState hangUpReason) {
        final String uuid = CallUtils.generateUuid();
        GroupCallSignalApi.getInstance().updateCallMode(uuid,
                callId,
                hangUpReason.getValue(),
                new ValueListener<String>() {
                    @Override
                    public void onData(String s) {
                        sendEvent(eventId, hangUpReason);
                    }

                    @Override
                    public void onResult(CallErrorCode error) {
                        sendEvent(eventId, hangUpReason);
                        CallUtils.postCallEndTask(uuid, callId, hangUpReason,
                                "hangUpCall:" + eventId);
                    }
                });
    }

    /**
     * Sends the kick hangup request, passing true where hangUpCallOnRemote passes false, and posts
     * 20070 from either callback. A failure also queues a retry with isSendFromGroup true.
     */
    public final void hangUpRtcKickedCall(final String callId, final CallState hangupReason) {
        final String uuid = CallUtils.generateUuid();
        GroupCallSignalApi.getInstance()
                .sendCallRequest(uuid,
                        callId,
                        hangupReason,
                        true,
                        new ValueListener<String>() {
                            @Override
                            public void onData(String results) {
                                sendEvent(20070, hangupReason);
                            }

                            @Override
                            public void onResult(CallErrorCode error) {
                                sendEvent(20070, hangupReason);
                                retryRtcKickOn(CallDisconnectingState.this, uuid, callId, hangupReason, true);
                            }
                        });
    }

    /**
     * Static forwarder to retryRtcKickHangupCall for the kick callback.
     */
    public static void retryRtcKickOn(CallDisconnectingState callDisconnectingState, String oldUuid, String callId, CallState hangUpReason, boolean isSendFromGroup) {
        callDisconnectingState.retryRtcKickHangupCall(oldUuid, callId, hangUpReason, isSendFromGroup);
    }

    /**
     * Queues the kick retry through postSubscribeTask under the failed request's uuid.
     */
    public final void retryRtcKickHangupCall(final String oldUuid, final String callId,
                                             final CallState hangUpReason, boolean isSendFromGroup) {
        CallUtils.postSubscribeTask(oldUuid, callId, hangUpReason, isSendFromGroup,
                "retryRtcKickHangupCallInternal");
    }

    /**
     * Same shape as receiveHangup, with the reason fixed to OTHER_CLIENT_CALLING. With no call
     * room it posts 20039 directly; otherwise a leave result posts 20040 and a closed connection
     * posts 20039.
     */
    public final void hangupDueToOtherClientCalling() {
        final CallState state = CallState.OTHER_CLIENT_CALLING;
        if (!RtcEngineWrapper.getInstance().isCallRoomType()) {
            CallLog.logLocalError("CallProcessLog", "desc", "hangupDueToOtherClientCallingInternal.not leaving the room");
            sendEvent(20039, state);
            return;
        }

        RtcEngineWrapper.getInstance().leaveRoom3(new ConnectionListener() {
            @Override
            public void onResult(CallErrorCode callErrorCode) {
                sendEvent(20040, state);
            }

            @Override
            public void onClosed() {
                sendEvent(20039, state);
            }
        });
    }

    /**
     * Static forwarder used by hangUpCallOnRemote's failure callback.
     */
    public static void retryHangupDueToJoinRoomFailedOn(CallDisconnectingState callDisconnectingState, String uuid, String callId, CallState hangUpReason, boolean isSendFromGroup) {
        callDisconnectingState.retryHangupDueToJoinRoomFailed(uuid, callId, hangUpReason, isSendFromGroup);
    }

    /**
     * Queues a retry through postSubscribeTask under the failed request's uuid, tagged with this
     * method's name.
     */
    public final void retryHangupDueToJoinRoomFailed(final String oldUuid, final String callId,
                                                     final CallState hangUpReason, boolean isSendFromGroup) {
        CallUtils.postSubscribeTask(oldUuid, callId, hangUpReason, isSendFromGroup,
                "retryHangupDueToJoinRoomFailed");
    }

    /**
     * Tears down the session in a fixed order. The interrupt summary and endCallSession both read
     * the session, so they must run before it is nulled. callConfig is then replaced with a
     * freshly built default rather than left null.
     */
    public final void releaseCallState(CallState hangUpReason) {
        final CallSessionImpl currentSession = this.engine.currentCallSession;
        boolean isActiveHangupCall = false;
        // A linear scan with reference equality, which is exact for enum constants; the loop stops
        // at the first match.
        for (CallState d : CallState.ACTIVE_HANGUP_REASON) {
            if (hangUpReason == d) {
                isActiveHangupCall = true;
                break;
            }
        }
        // only calls that did not end by an active hangup are reported as interrupted
        if (!isActiveHangupCall && currentSession != null) {
            CallReportHelper.logCallSummary("Call-interrupt-S",
                    hangUpReason.getValue(),
                    currentSession.getEngineInfo().getValue(),
                    currentSession.getLocalUser().getValue(),
                    currentSession.getCallId(), currentSession.getToken());
        }
        endCallSession(currentSession, hangUpReason);
        engine.callConfig = null;
        engine.callConfig = CallParams.CallParamsBuilder.create().build();
        engine.currentCallSession = null;
        this.engine.releaseRtcEngine();
        CallLog.logLocalSuccessRaw("CallProcessLog", "deferredMsgSize|desc",
                deferredMessages.size(),
                "release");
        // quit runs before the postponed messages are posted again. The list is cleared before
        // changeState, so a second release cannot post the same copies twice.
        engine.quit();
        for (Message msg : deferredMessages) {
            engine.postMessage(msg);
        }
        this.deferredMessages.clear();
        engine.changeState(engine.idleState);
    }

    /**
     * Clears per-call leftovers on top of super.reset: postponed messages, time calibration, the
     * timeout timer, the pending session and the duration timer. cancelAll drops every scheduled
     * task before createThread sets up the named thread again.
     */
    @Override
    public void reset() {
        super.reset();
        this.deferredMessages.clear();
        this.engine.timeCalibrator.release();
        CallTimeoutTimer.getInstance().stop();

        TaskScheduler.getInstance().cancelAll();
        TaskScheduler.getInstance().createThread("rtcCallInvokeThread");
        this.engine.stateMachine.setPendingSession(null);
        CallDurationTimer.getInstance().release();

    }

    /**
     * Hangs up a call refused as busy, with reason BUSY_LINE_RINGING. Success posts 20057 with the
     * listener as data. Failure posts 20058 with (error, listener) and queues a retry with
     * isSendFromGroup true. Both events release the state before informing the listener.
     */
    public final void hangUpBusyLineRinging(final String callId, final ConnectionListener listener) {
        final CallState hangUpReason = CallState.BUSY_LINE_RINGING;
        final String uuid = CallUtils.generateUuid();

        GroupCallSignalApi.getInstance().sendCallRequest(uuid, callId, hangUpReason, true, new ValueListener<String>() {
            @Override
            public void onData(String results) {
                sendEvent(20057, listener);
            }

            @Override
            public void onResult(CallErrorCode error) {
                sendEventArgs(20058, error, listener);
                retryHangupDueToBusyLineRingingOn(CallDisconnectingState.this, uuid, callId, hangUpReason, true);
            }
        });
    }

    /**
     * Non-private hangup: signals the reason through updateCallMode and then leaves the room from
     * either callback. It passes null as the error on success and the failure error otherwise, so
     * the listener sees the signalling result rather than the leave result. A failure also queues
     * a call-end task under this uuid.
     */
    public final void hangUpAndLeaveRoom2(final String callId, final CallState hangUpReason, final ConnectionListener listener) {
        final String uuid = CallUtils.generateUuid();
        GroupCallSignalApi.getInstance().updateCallMode(uuid, callId, hangUpReason.getValue(), new ValueListener<String>() {
            @Override
            public void onData(String s) {
                CallLog.logLocalSuccess("CallProcessLog", "desc", "hangUpAndLeaveRoom().hangUpCallSuccess");
                leaveRoomOn(CallDisconnectingState.this, hangUpReason, null, listener);
            }

            @Override
            public void onResult(CallErrorCode error) {
                CallLog.logLocalSuccess("CallProcessLog", "desc|code",
                        "hangUpAndLeaveRoom().hangUpCallFailed", error.getValue());
                leaveRoomOn(CallDisconnectingState.this, hangUpReason, error, listener);
                CallUtils.postCallEndTask(uuid, callId, hangUpReason,
                        "hangUpAndLeaveRoom");
            }
        });
    }

    public static void retryHangupDueToBusyLineRingingOn(CallDisconnectingState callDisconnectingState, String oldUuid, String callId, CallState hangUpReason, boolean isSendFromGroup) {
        callDisconnectingState.retryHangupDueToBusyLineRinging(oldUuid, callId, hangUpReason, isSendFromGroup);
    }

    /**
     * Static forwarder to leaveRoom for the updateCallMode callbacks.
     */
    public static void leaveRoomOn(CallDisconnectingState callDisconnectingState, CallState hangUpReason, CallErrorCode error, ConnectionListener listener) {
        callDisconnectingState.leaveRoom(hangUpReason, error, listener);
    }

    /**
     * Checks isCallRoomActive, not the isCallRoomType used by the receive paths. If the room is
     * inactive it reports at once. Otherwise both leave callbacks report the error given by the
     * caller and ignore the leave's own result, and notifyHangupResult then posts 20031 or 20032.
     */
    public final void leaveRoom(final CallState hangupReason, final CallErrorCode error, final ConnectionListener listener) {
        CallLog.logLocalSuccessRaw("CallProcessLog", "desc", "leaveRoom");
        if (!RtcEngineWrapper.getInstance().isCallRoomActive()) {
            CallLog.logLocalError("CallProcessLog", "desc", "leaveRoom.not leaving the room");
            notifyHangupResult(error, hangupReason, listener);
            return;
        }
        RtcEngineWrapper.getInstance().leaveRoom3(new ConnectionListener() {
            @Override
            public void onResult(CallErrorCode callErrorCode) {
                notifyHangupResultOn(CallDisconnectingState.this, error, hangupReason, listener);
            }

            @Override
            public void onClosed() {
                notifyHangupResultOn(CallDisconnectingState.this, error, hangupReason, listener);
            }

        });
    }

    /**
     * Private hangup done through subscribeStream, using the JSON built from params and the true
     * flag. callId, sysStatus and the public key are copied out first, so a failure can rebuild an
     * equal HangupCallReqParams for the queued hangup task. Both failure overloads map the
     * RTCErrorCode to a CallErrorCode by its numeric value, copy its reason and value onto it, and
     * report it, leading to 20032. Success reports a null error, leading to 20031.
     */
    public final void hangupCallAndLeaveRoom2(HangupCallReqParams params,
                                              final CallState hangUpReason, final ConnectionListener listener) {
        final String callId = params.getCallId();
        final int sysStatus = params.getSysStatus();
        final String publicKey = params.getHangupCallPublicKey();
        String buildHangupParams = HangupCallAndLeaveRoomWork.buildHangupParams(params);
        RtcEngineWrapper.getInstance().subscribeStream(callId, buildHangupParams, true, new IRCRTCResultDataCallback<CallAcceptResult>() {
            @Override
            public void onSuccess(CallAcceptResult acceptResult) {
                CallLog.logLocalSuccess("CallProcessLog", "desc",
                        "hangupCallAndLeaveRoom().hangUpCallSuccess");
                notifyHangupResultOn(CallDisconnectingState.this, null, hangUpReason, listener);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                CallLog.logLocalSuccess("CallProcessLog", "desc|code",
                        "hangupCallAndLeaveRoom().hangUpCallFailed", errorCode.getValue());
                CallErrorCode error = CallErrorCode.valueOf(errorCode.getValue());
                error.setReason(errorCode.getReason());
                error.setValue(errorCode.getValue());
                notifyHangupResultOn(CallDisconnectingState.this, error, hangUpReason, listener);
                CallUtils.postHangupTask(new HangupCallReqParams(callId, sysStatus, publicKey), true, "hangupCallAndLeaveRoom#" + errorCode);
            }

            @Override
            public void onFailed(CallAcceptResult acceptResult, RTCErrorCode errorCode) {
                CallLog.logLocalSuccess("CallProcessLog", "desc|code", "hangupCallAndLeaveRoom().hangUpCallFailed", errorCode.getValue());
                CallErrorCode error = CallErrorCode.valueOf(errorCode.getValue());
                error.setReason(errorCode.getReason());
                error.setValue(errorCode.getValue());
                notifyHangupResultOn(CallDisconnectingState.this, error, hangUpReason, listener);
                CallUtils.postHangupTask(new HangupCallReqParams(callId, sysStatus, publicKey), true, "hangupCallAndLeaveRoom#" + errorCode);
            }
        });
    }


    /**
     * Entry point that forwards to hangUpCallByType unchanged.
     */
    public final void hangUpCallByParams(HangupCallReqParams params, final CallState hangUpReason,
                                         final ConnectionListener listener) {
        hangUpCallByType(params, hangUpReason, listener);
    }

    public final void hangUpCallByType(HangupCallReqParams params, final CallState hangUpReason,
                                       final ConnectionListener listener) {
        // engine.currentCallSession must be non-null here. The PRIVATE branch hangs up through
        // subscribeStream, and the other branch signals the hangup and then leaves the room.
        if (engine.currentCallSession.getLocalUser() == ConversationType.PRIVATE) {
            hangupCallAndLeaveRoom2(params, hangUpReason, listener);
        } else {
            hangUpAndLeaveRoom2(params.getCallId(), hangUpReason, listener);
        }
    }

    /**
     * The private branch ends through subscribeStream and the other through leaving the room; both
     * finish with 20029 or 20030.
     */
    public final void receiveHangupByType(final CallState state) {
        // engine.currentCallSession must be non-null here, and it is cleared once releaseCallState
        // runs.
        if (engine.currentCallSession.getLocalUser() == ConversationType.PRIVATE) {
            receiveHangupPrivate(state);
        } else {
            receiveHangup(state);
        }
    }

    /**
     * Without a call room it posts 20029 at once. Otherwise it sends the call id JSON through
     * subscribeStream with the false flag. Success posts 20029, and either failure posts 20030 and
     * queues a hangup task built from callId with the false flag, tagged with the RTC error code.
     */
    public final void receiveHangupPrivate(final CallState state) {
        if (!RtcEngineWrapper.getInstance().isCallRoomType()) {
            CallLog.logLocalError("CallProcessLog", "desc", "receiveHangupInternal.not leaving the room");
            sendEvent(20029, state);
            return;
        }
        final String callId = engine.currentCallSession.getCallId();
        String buildHangupParams = HangupCallAndLeaveRoomWork.buildCallIdJson(callId);
        RtcEngineWrapper.getInstance().subscribeStream(callId, buildHangupParams, false, new IRCRTCResultDataCallback<CallAcceptResult>() {
            @Override
            public void onSuccess(CallAcceptResult acceptResult) {
                sendEvent(20029, state);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                sendEvent(20030, state);
                CallUtils.postHangupTask(new HangupCallReqParams(callId, 0, ""), false,
                        "hangupCallAndLeaveRoom#" + errorCode);
            }

            @Override
            public void onFailed(CallAcceptResult acceptResult, RTCErrorCode errorCode) {
                sendEvent(20030, state);
                CallUtils.postHangupTask(new HangupCallReqParams(callId, 0, ""), false, "hangupCallAndLeaveRoom#" + errorCode);
            }
        });

    }


}
