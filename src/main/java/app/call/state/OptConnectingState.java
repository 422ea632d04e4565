/*
 * Handles the connecting step by reacting to room-joined events. 20080 or 20083 installs the room
 * listener and mutes remote audio during a carrier call. For a private call it also publishes
 * local streams and subscribes to remote ones, then it replays present users and moves to
 * connectingState. Error events (200834) go through handleErrorCode. Status, join, leave and 10042
 * events are handled as in the other states. Stream work runs as a SingleTask and reports back
 * only through 200835 or 200836, each carrying the call id and the first listener from
 * PublishAndSubscribeWork.CallbackRegistry.
 */
package app.call.state;

import android.os.Message;
import android.text.TextUtils;

import app.call.camera.RtcEngineWrapper;
import app.call.camera.RoomListenerImpl;
import app.call.work.PublishAndSubscribeWork;
import app.call3.CallLog;
import app.call3.CallTimeoutTimer;
import app.call3.CallUtils;
import app.call3.CarrierPhoneReporter;
import app.call4.CallManagerImpl;
import app.call4.CallSessionImpl;
import app.callback2.ConnectionListener;
import app.im.ImManager;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import call.model.CallErrorCode;
import call.model.CallSessionStatus;
import call.model.CallSnapshot;
import call.model.CallState;
import call.model.CallStateHolder;
import call.model.CallUserStatus;
import call.model.ConversationType;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.engine.EventPayload;

import java.util.ArrayList;
import java.util.List;

import rtc.engine.api.LocalRoom;
import rtc.engine.api.RemoteUser;
import rtc.engine.api.RoomContext;
import task.SingleTask;
import task.TaskScheduler;
import task.TaskCallback;

public class OptConnectingState extends CallProcessState {
    public OptConnectingState(CallManagerImpl callEngine) {
        super(callEngine);
    }

    @Override
    public void onUserStatusChange(String callId, String userId, int userStatus, CallState endCallReason, boolean containsYourself) {
        CallUserStatus status = CallUserStatus.getCallUserSessionStatus(userStatus);
        CallLog.logLocalSuccess("CallProcessLog", "callId|userId|userStatus|endCallReason|containsYourself|desc",
                callId, userId, status.name(), endCallReason.name(), containsYourself, "receivedRemoteUserStatusChange");
        app.call.state.CallState currentState = getCurrentState();
        // Same idea as the connected variant, but the fast path applies while the state is
        // optConnectingState and pushes no session update.
        if (isCurrentCall(callId) && engine.currentCallSession.getLocalUser() == ConversationType.PRIVATE
                && currentState == engine.optConnectingState
                && (status == CallUserStatus.CONNECTING || status == CallUserStatus.ON_CALL)) {
            updateUserStatus(callId, userId, status, endCallReason);
            CallTimeoutTimer.getInstance().stop();
            engine.getStateMachine().onMediaUpdated(callId, userId, status, endCallReason);
            return;
        }
        // Outside the fast path, onMediaUpdated is sent only when updateUserStatus reports a
        // change. The end checks below run only when the update does not involve the local user.
        if (updateUserStatus(callId, userId, status, endCallReason)) {
            engine.getStateMachine().onMediaUpdated(callId, userId, status, endCallReason);
        }

        if (!containsYourself) {
            if (isCurrentCall(callId) && engine.currentCallSession.getStatus() == CallSessionStatus.ENDED) {
                CallTimeoutTimer.getInstance().stop();
                endCallSession(callId, CallUtils.toRemoteReason(endCallReason));
            } else if (isSecondaryCall(callId) && CallUtils.isCallSessionIdle(engine.getPendingSession().getStatus())) {
                CallTimeoutTimer.getInstance().stop();
                endCallSession(engine.getPendingSession(), CallUtils.toRemoteReason(endCallReason));
            } else {
                CallLog.logLocalError("CallProcessLog", "callId|desc", callId, "receivedRemoteUserStatusChange().invalid callId");
            }
        }
    }

    @Override
    public void onEnter() {
        // Entry adds nothing to the base class. OptInviteAndConnectingState, which extends this
        // state, starts the timeout in its own entry.
        super.onEnter();
    }

    @Override
    public String getName() {
        return "OptConnectingState";
    }

    @Override
    public boolean handleStateEvent(Message msg, EventPayload eventPayload) {
        CallLog.logLocalSuccess("CallProcessLog", "state|event", getName(), CallEventNames.getEventName(msg.what));
        switch (msg.what) {
            case 200834: {
                // The payload is the int error code, then the listener that should receive it.
                int code = (int) eventPayload.getValue(0);
                ConnectionListener listener = (ConnectionListener) eventPayload.getValue(1);
                handleErrorCode(code, listener);
                break;
            }
            case 20080:
            case 20083: {
                // With no current session there is nothing to connect. The state moves to
                // idleState unless it is already a CallIdleState, and the event counts as handled.
                if (engine != null && engine.currentCallSession == null) {
                    app.call.state.CallState currentState = getCurrentState();
                    CallLog.logLocalSuccess("CallProcessLog", "desc|currentState", "mCallSession is null", currentState);
                    if (!(currentState instanceof CallIdleState)) {
                        switchState(engine.idleState);
                    }
                    break;
                }
                // The timeout is stopped only when the session already holds a token. A session
                // with an empty token keeps the timer running into connectingState.
                if (!TextUtils.isEmpty(engine.currentCallSession.getToken())) {
                    CallTimeoutTimer.getInstance().stop();
                }
                // The carrier-call flag is read once and captured for the listener. The listener
                // only logs, so a failed mute does not stop the connection.
                final boolean carrierCall = CarrierPhoneReporter.getInstance().isCarrierCall(engine.context);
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
                // The listener is set before streams are published and users replayed, so room
                // events raised from here on reach the engine.
                RoomListenerImpl roomListener = new RoomListenerImpl(engine);
                RtcEngineWrapper.getInstance().setRoomListener(roomListener);
                // onRoomJoin is skipped when the session's room id equals the current user id from
                // ImManager.
                if (!TextUtils.equals(engine.currentCallSession.getRoomId(), ImManager.getInstance().getCurrentUserId5())) {
                    engine.getStateMachine().onRoomJoin(engine.currentCallSession);
                }

                // Only private conversations publish and subscribe here. The work is handed to the
                // scheduler, and its result returns as a 200835 or 200836 event rather than inside
                // this call.
                if (engine.currentCallSession.getLocalUser() == ConversationType.PRIVATE) {
                    subscribeAndPublishStreams(engine.currentCallSession.getCallId());
                }

                if (isPrivateCall()) {
                    RoomContext room = RtcEngineImpl.getInstance().getRoom();
                    // Null or empty room and user lists are checked first, so a missing room only
                    // skips the replay.
                    if (room != null && room.getRemoteUsers() != null && !room.getRemoteUsers().isEmpty()) {
                        for (RemoteUser remoteUser : RtcEngineImpl.getInstance().getRoom().getRemoteUsers()) {
                            onUserJoin(remoteUser.getUserId());
                        }
                    }
                } else {
                    // Group calls only log the ids, for example "u1,u2,". The log holds an empty
                    // string when no room is set.
                    StringBuilder builder = new StringBuilder();
                    RoomContext room = RtcEngineImpl.getInstance().getRoom();
                    if (room != null && room.getRemoteUsers() != null) {
                        for (RemoteUser remoteUser : room.getRemoteUsers()) {
                            if (remoteUser == null) {
                                continue;
                            }
                            builder.append(remoteUser.getUserId()).append(",");
                        }
                    }
                    CallLog.logLocalSuccess("CallProcessLog", "remoteUsers", builder.toString());
                }
                // The switch happens whether or not stream publishing has finished or succeeded.
                switchState(engine.connectingState);
                break;
            }
            case 10022:
                String callId = (String) eventPayload.getValue(0);
                String userId = (String) eventPayload.getValue(1);
                int callUserStatus = (int) eventPayload.getValue(2);
                CallState endCallReason = (CallState) eventPayload.getValue(3);
                boolean containsYourself = (boolean)eventPayload.getValue(4);
                onUserStatusChange(callId, userId, callUserStatus, endCallReason, containsYourself);
                break;

            case 20026: {
                String jUserId = (String) eventPayload.getValue(0);
                onUserJoin(jUserId);
                break;
            }

            case 20024: {
                String userId1 = (String) eventPayload.getValue(0);
                onUserLeft(userId1);
                break;
            }

            case 10042:
                CallTimeoutTimer.getInstance().stop();
                CallSessionImpl session = engine.currentCallSession;
                // A null session falls back to an empty call id instead of dereferencing null.
                String callId1 = session != null ? session.getCallId() : "";
                startTimeoutTask(callId1, CallUserStatus.NO_ANSWER);
                endRemoteUser(callId1, CallState.NO_ANSWER);
                break;
            default:
                return false;
        }
        return true;
    }

    public final void handleErrorCode(int code, ConnectionListener listener) {
        // 41017 is the only code that skips handleCallError. Its error goes straight to the
        // listener through postErrorCallback, and the engine returns to idleState. Any other code,
        // for example 5000, is turned into a CallErrorCode by valueOf and handled by
        // handleCallError.
        if (code == 41017) {
            engine.postErrorCallback(CallErrorCode.valueOf(code), listener);
            engine.changeState(engine.idleState);
            return;
        }
        handleCallError(CallErrorCode.valueOf(code), listener);
    }

    public final void subscribeAndPublishStreams(final String callId) {
        LocalRoom rtcRoom = RtcEngineImpl.getInstance().getRoom();
        // Both checks report CALL_NOT_ESTABLISHED to the callbacks registered for this call id and
        // return without submitting a task.
        if (rtcRoom == null) {
            CallLog.logLocalError("CallSubscribeAndUnsubscribeStreams", "desc", "RCRTCRoom is empty");
            PublishAndSubscribeWork.CallbackRegistry.notifyFailure(callId, CallErrorCode.CALL_NOT_ESTABLISHED);
            return;
        }
        if (rtcRoom.getStreamManager() == null) {
            CallLog.logLocalError("CallSubscribeAndUnsubscribeStreams", "desc", "RCRTCLocalUser is empty");
            PublishAndSubscribeWork.CallbackRegistry.notifyFailure(callId, CallErrorCode.CALL_NOT_ESTABLISHED);
            return;
        }

        // step 1: make available streams
        List<RCRTCOutputStream> localStreams = new ArrayList<>();
        cn.rongcloud.rtc.base.RCRTCMediaType mediaType = engine.currentCallSession.getEngineInfo();
        CallStateHolder holder = engine.getLocalAudioVideoStream();
        // An audio-only session publishes one local stream, from getCallTimer(). Any other media
        // type adds the stream from getEventHandler() as a second one.
        if (mediaType == cn.rongcloud.rtc.base.RCRTCMediaType.AUDIO) {
            localStreams.add(holder.getCallTimer());
        } else {
            localStreams.add(holder.getCallTimer());
            localStreams.add(holder.getEventHandler());
        }

        //需要订阅的流
        final List<RCRTCInputStream> subscribeStreams = new ArrayList<>();
        List<CallSnapshot> members = engine.currentCallSession.getRemoteUsers();
        String currentUserId5 = ImManager.getInstance().getCurrentUserId5();
        for (CallSnapshot member : members) {
            // A member whose getCallId() equals the current user id is skipped. In audio sessions
            // only AUDIO input streams are kept: a member with one audio and one video stream adds
            // just the audio one. In other sessions every stream is taken.
            if (member.getCallId().equals(currentUserId5)) {
                continue;
            }
            if (mediaType == cn.rongcloud.rtc.base.RCRTCMediaType.AUDIO) {
                for (RCRTCInputStream stream : member.getMembers()) {
                    if (stream.getMediaType() == cn.rongcloud.rtc.base.RCRTCMediaType.AUDIO) {
                        subscribeStreams.add(stream);
                    }
                }
            } else {
                for (RCRTCInputStream stream : member.getMembers()) {
                    subscribeStreams.add(stream);
                }
            }
        }

        // The work listener reports failure through onResult and success through onClosed. 200836
        // carries the call id, the code, a true flag and the first registered listener. 200835
        // carries the call id and that listener.
        SingleTask task = SingleTask.TaskRequestBuilder.create(new PublishAndSubscribeWork(localStreams, subscribeStreams, new ConnectionListener() {
            @Override
            public void onResult(CallErrorCode code) {
                CallLog.logLocalReport("publishAndSubscribeStream", "status|code", "onFailed", code.getValue());
                sendEventArgs(200836,
                        callId, code, true, PublishAndSubscribeWork.CallbackRegistry.getFirstListener());
            }

            @Override
            public void onClosed() {
                CallLog.logLocalReport("publishAndSubscribeStream", "status", "onSuccess");
                sendEventArgs(200835,
                        callId, PublishAndSubscribeWork.CallbackRegistry.getFirstListener());
            }
        }))
                .setTag("publishAndSubscribeStreams")
                .setRetryCodes(CallUtils.getRetryCodes())
                .setCallback(new TaskCallback() {
                    @Override
                    public void onResult(Object result) {
                        // A final task result is reported as UNKNOWN with the flag set to false.
                        // This is the only failure route where the flag is not true.
                        sendEventArgs(200836, callId, CallErrorCode.UNKNOWN, false, PublishAndSubscribeWork.CallbackRegistry.getFirstListener());
                    }
                    @Override
                    public void onInterrupted() {
                        sendEventArgs(200836,
                                callId, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, true, PublishAndSubscribeWork.CallbackRegistry.getFirstListener());
                    }
                })
                .build();
        // The task is submitted with the name "rtcCallInvokeThread" and false as the third
        // argument. The join task in ConnectingState uses the plain submit instead.
        TaskScheduler.getInstance().submit(task, "rtcCallInvokeThread", false);
    }
}
