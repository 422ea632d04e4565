/*
 * Drives the call through joining the RTC room. onEnter submits a JoinRTCRoomWork task to the
 * shared TaskScheduler. Each outcome comes back to the engine as an event rather than a direct
 * call: 10010 for a joined room, and 10011 with an int error code. handleStateEvent acts on these
 * events. While it waits, the state also passes user status changes (10022) and remote join and
 * leave events (20026, 20024) to the shared CallProcessState handlers.
 */
package app.call.state;

import android.os.Message;

import app.call.camera.RoomListenerImpl;
import app.call.camera.RtcEngineWrapper;
import app.call.work.JoinRTCRoomWork;
import app.call3.CallLog;
import app.call3.CallUtils;
import app.call3.CarrierPhoneReporter;
import app.call4.CallManagerImpl;
import app.callback2.ConnectionListener;
import app.callback2.ValueListener;
import call.model.CallErrorCode;
import call.model.CallParams;
import call.model.CallState;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import cn.rongcloud.rtc.engine.EventPayload;

import java.util.ArrayList;

import rtc.engine.api.LocalRoom;
import rtc.engine.api.RemoteUser;
import task.SingleTask;
import task.TaskScheduler;
import task.TaskCallback;

/**
 * Connecting step: joins the RTC room on entry; on success it wires room callbacks and moves to
 * connectedState, on failure it posts a call state and falls back to disconnectingState.
 */
public class ConnectingState extends CallProcessState {
    public ConnectingState(CallManagerImpl callEngine) {
        super(callEngine);
    }

    /**
     * Turns the join failure code into the call state that is reported. 40010 gives NONE, 40021
     * gives KICKED_BY_SERVER and 40032 gives OTHER_CLIENT_IN_RTC. Any other value, for example
     * 5000, falls through to JOIN_RTC_ERROR. Every branch ends in sendCallStateEvent, so every
     * join failure leaves this state.
     */
    public final void handleJoinRtcError(int joinRtcCode) {
        CallState state;
        if (joinRtcCode == 40010) {
            state = CallState.NONE;
        } else if (joinRtcCode == 40021) {
            state = CallState.KICKED_BY_SERVER;
        } else if (joinRtcCode == 40032) {
            state = CallState.OTHER_CLIENT_IN_RTC;
        } else {
            state = CallState.JOIN_RTC_ERROR;
        }
        sendCallStateEvent(state);
    }

    /**
     * Failure reaches 10011 by two routes: the work's own listener, and the task callback for a
     * final result or an interruption. Both send the code's int value, so handleJoinRtcError
     * always sees one shape. The joined LocalRoom is not passed on; the 10010 handler reads the
     * room back from RtcEngineImpl. Codes from CallUtils.getRetryCodes are given to the scheduler
     * as retryable.
     */
    public final void joinRtcRoom(final String callId, CallParams callParams) {
        SingleTask task = SingleTask.TaskRequestBuilder.create(new JoinRTCRoomWork(callId, callParams, new ValueListener<LocalRoom>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                sendEvent(10011, errorCode.getValue());
            }

            @Override
            public void onData(LocalRoom localRoom) {
                sendEventArgs(10010);
            }
        }))
                .setTag("JoinRTCRoomWork")
                .setRetryCodes(CallUtils.getRetryCodes())
                .setCallback(new TaskCallback() {
                    @Override
                    public void onResult(Object result) {
                        sendEvent(10011, ((CallErrorCode) result).getValue());
                    }
                    @Override
                    public void onInterrupted() {
                        sendEvent(10011, CallErrorCode.EXECUTION_METHOD_INTERRUPTED.getValue());
                    }
                })
                .build();
        TaskScheduler.getInstance().submit(task);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        // The call id and config are read at entry, so the join uses whichever session is current
        // when this state becomes active.
        joinRtcRoom(engine.currentCallSession.getCallId(), engine.getCallConfig());
    }

    @Override
    public String getName() {
        return "ConnectingState";
    }

    @Override
    public boolean handleStateEvent(Message message, EventPayload stateSwitcher) {
        new StringBuilder().append("handleMessage: ").append(CallEventNames.getEventName(message.what));
        CallLog.logLocalSuccess("CallProcessLog", "state|event", getName(), CallEventNames.getEventName(message.what));
        switch (message.what) {
            case 10011: {
                // The data is the int code that joinRtcRoom's failure paths post with 10011.
                int joinRtcCode = (int) stateSwitcher.getData();
                handleJoinRtcError(joinRtcCode);
                break;
            }

            case 10010:
                // The carrier-call flag decides whether all remote audio starts muted. The
                // listener only logs the result and the close, so a failed mute does not stop the
                // move to connectedState.
                boolean carrierCall = CarrierPhoneReporter.getInstance().isCarrierCall(engine.context);
                CallLog.logLocalTrace("carrierPhone", "muteAllRemoteAudio",  carrierCall);
                RtcEngineWrapper.getInstance().muteAllRemoteAudio2(carrierCall, new ConnectionListener() {
                    @Override
                    public void onResult(CallErrorCode code) {
                        CallLog.logLocalError("carrierPhone", "muteAllRemoteAudio|code", carrierCall, code.getValue());
                    }

                    @Override
                    public void onClosed() {
                        CallLog.logLocalReport("carrierPhone", "muteAllRemoteAudio", "");
                    }
                });
                // The room listener is installed before connectedState is entered, so room events
                // from this point on reach the engine.
                RoomListenerImpl roomListener = new RoomListenerImpl(engine);
                RtcEngineWrapper.getInstance().setRoomListener(roomListener);
                engine.getStateMachine().onRoomJoin(engine.currentCallSession);
                // In a private call, every user already in the room is replayed through
                // onUserJoin, so users who joined before the listener was set are still handled.
                // Group calls only log the ids, for example "u1,u2,", with null entries skipped.
                if (isPrivateCall()) {
                    for (RemoteUser remoteUser : RtcEngineImpl.getInstance().getRoom().getRemoteUsers()) {
                        onUserJoin(remoteUser.getUserId());
                    }
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (RemoteUser remoteUser : RtcEngineImpl.getInstance().getRoom().getRemoteUsers()) {
                        if (remoteUser == null) {
                            continue;
                        }
                        builder.append(remoteUser.getUserId()).append(",");
                    }
                    CallLog.logLocalSuccess("CallProcessLog", "remoteUsers", builder.toString());
                }
                switchState(engine.connectedState);
                break;

            case 10022: {
                String callId = (String) stateSwitcher.getValue(0);
                String userId = (String) stateSwitcher.getValue(1);
                int callUserStatus = (int) stateSwitcher.getValue(2);
                CallState endCallReason = (CallState) stateSwitcher.getValue(3);
                boolean containsYourself = (boolean)stateSwitcher.getValue(4);
                onUserStatusChange(callId, userId, callUserStatus, endCallReason, containsYourself);
                break;
            }

            case 20026: {
                String userId = (String) stateSwitcher.getValue(0);
                onUserJoin(userId);
                break;
            }

            case 20024: {
                String userId = (String) stateSwitcher.getValue(0);
                onUserLeft(userId);
                break;
            }

            default:
                // Events not listed here return false and are reported as not handled.
                return false;
        }
        return true;
    }

    /**
     * Posts 20041 with a two-element array, state first and call id second, then leaves for
     * disconnectingState.
     */
    public void sendCallStateEvent(CallState state) {
        Message message = Message.obtain();
        message.what = 20041;
        // The list is turned into a plain Object[] of length 2 for message.obj.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(state);
        arrayList.add(engine.currentCallSession.getCallId());
        message.obj = arrayList.toArray();
        engine.postMessage(message);
        engine.changeState(engine.disconnectingState);
    }
}
