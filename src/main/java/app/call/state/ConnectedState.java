/*
 * ConnectedState runs the call state machine while a call is set up: handleStateEvent turns each
 * incoming Message code into either an outgoing request or a step in an answer that comes back.
 * Requests for media-type changes go out as JSON through CallUtils.postPublishTask. Invites and
 * stream publish, subscribe and unsubscribe are built as SingleTask works and submitted to
 * TaskScheduler on "rtcCallInvokeThread". The work callbacks post result events with sendEvent or
 * sendEventArgs, and the matching cases here hand the outcome to the caller's listener through
 * notifySuccess, notifyError or notifyDisconnect. onEnter starts the server time sync, and
 * first-frame events lead through timeCalibrator to event 10044, which starts the duration timer.
 * The state shares engine.currentCallSession, the pending session, timeCalibrator and startTime,
 * which onExit resets to 0.
 */
package app.call.state;

import android.os.Message;
import android.text.TextUtils;

import app.call4.CallManagerImpl;
import app.call4.CallSessionImpl;
import app.call4.InviteUserInfoImpl;
import app.callback2.ConnectionListener;
import app.callback2.MediaServerListener;
import app.callback2.RtcEventListener;
import app.callback2.ValueListener;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.engine.EventPayload;
import app.call3.CallDurationTimer;
import app.call3.CallLog;
import app.call3.CallReportHelper;
import app.call3.CallTimeoutTimer;
import app.call3.CallUtils;
import app.im.ImManager;
import call.model.CallErrorCode;
import call.model.CallInfo;
import call.model.CallSnapshot;
import call.model.CallState;
import call.model.CallUserStatus;
import call.model.ConversationType;
import call.model.SecretChatInfo;
import call.model.UserData2;
import rtc.engine.api.LocalRoom;
import rtc.engine.api.StreamPublisher;
import app.call.camera.RtcEngineWrapper;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import task.SingleTask;
import task.TaskScheduler;
import app.call.work.InviteCallWork;
import app.call.work.PublishStreamWork;
import app.call.work.ServerTimeSyncWork;
import app.call.work.SubscribeAndUnSubscribeWork;
import app.call.work.SubscribeWithListenerWork;
import app.call.work.SubscribeWork;
import app.call.work.TimeSyncListener;
import task.TaskCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is built with the CallManagerImpl, reached here as engine; every handler reads and
 * changes the engine's sessions and state machine.
 */
public class ConnectedState extends CallProcessState {

    /**
     * Base time in milliseconds for the first-frame cost in reportFirstFrame; it is set through
     * setStartTime and reset to 0 in onExit, and while it is 0 the reported cost equals the
     * current wall-clock time.
     */
    public long startTime;

    public ConnectedState(CallManagerImpl callManager) {
        super(callManager);
    }

    @Override
    public String getName() {
        // This name goes into the per-event log line that handleStateEvent writes.
        return "ConnectedState";
    }

    @Override
    public void onEnter() {
        super.onEnter();
        // Group and other non-private calls start the duration timer as soon as the state is
        // entered; a private call waits for event 10044 or 20073, which come after the first frame
        // and time sync.
        if (!isPrivateCall()) {
            CallDurationTimer.getInstance().start2(engine.currentCallSession.getCallId());
        }
        // The pending start-call session is cleared (the call is set up) and the time sync is reset
        // each time this state is entered.
        engine.stateMachine.setPendingSession(null);
        engine.timeCalibrator.release();
        // The server's clock is synced: the first frame's report, after which a private call's
        // duration starts (10044), needs the time difference.
        TaskScheduler.getInstance().submit(SingleTask.TaskRequestBuilder.create(new ServerTimeSyncWork(new ValueListener<Object[]>() {
            @Override
            public void onData(Object[] data) {
                // data[0] is unboxed as the time difference and data[1] as the round-trip time,
                // the same pair that onTimeSync passes, so both callbacks feed timeCalibrator in
                // one way.
                engine.timeCalibrator.updateTimeDifference((Long) data[0], (Long) data[1]);
            }

            @Override
            public void onResult(CallErrorCode error) {
            }
        }, new TimeSyncListener() {
            @Override
            public void onTimeSync(long timeDifference, long roundTripTime) {
                engine.timeCalibrator.updateTimeDifference(timeDifference, roundTripTime);
            }
        })).setName("ServerTimeSyncWork").setRetryCodes(CallUtils.getRetryCodes()).build(), "ServerTimeSyncThread", false);
    }

    @Override
    public boolean handleStateEvent(Message msg, EventPayload eventPayload) {
        // Every event is logged with this state's name and the event's name before dispatch,
        // including codes this state does not handle.
        CallLog.logLocalSuccess("CallProcessLog", "state|event",
            getName(), CallEventNames.getEventName(msg.what));
        int what = msg.what;
        // Returns true for each listed code and false for any other, so unknown codes are reported
        // back as not handled here.
        switch (what) {
            // Payload is (target user ids, media type, listener); the listener receives the new
            // transaction id on success.
            case 10013:
                requestChangeMediaType(engine.currentCallSession.getCallId(),
                    (List<String>) eventPayload.getValue(0),
                    (cn.rongcloud.rtc.base.RCRTCMediaType) eventPayload.getValue(1),
                    (ValueListener<String>) eventPayload.getValue(2));
                break;
            case 10014:
                // Payload is (transaction id from an earlier request, listener); the same
                // transaction id is sent back with action "cancel".
                cancelChangeMediaType(engine.currentCallSession.getCallId(), (String) eventPayload.getValue(0),
                    (ConnectionListener) eventPayload.getValue(1));
                break;
            case 10016:
                updateSession((CallInfo) eventPayload.getValue(0));
                break;
            case 10019:
                // Builds a second, pending session beside the current call from the nine payload
                // entries and starts its timeout.
                createPendingSession(eventPayload);
                break;
            case 10022:
                // Entries 2 and 4 are unboxed in onUserStatusChange's signature order, so they must be
                // non-null.
                onUserStatusChange((String) eventPayload.getValue(0), (String) eventPayload.getValue(1), (Integer) eventPayload.getValue(2),
                    (CallState) eventPayload.getValue(3), (Boolean) eventPayload.getValue(4));
                break;
            case 10030: {
                // The invite's answer returns as 10031 on success; on failure, notifyError is
                // called directly from the work.
                inviteCall(engine.currentCallSession.getCallId(), (ArrayList<UserData2>) eventPayload.getValue(0),
                    (ValueListener<List<CallSnapshot>>) eventPayload.getValue(1));
                break;
            }
            case 10031:
                // Posted by inviteCall as (invited users, busy-line snapshots, listener); the
                // invited users are recorded on the session before the caller hears of success.
                engine.currentCallSession.addInvitedUsers((ArrayList<UserData2>) eventPayload.getValue(0));
                // Notify Call App has invited the new group members into the call.
                notifySuccess(eventPayload.getValue(1), (ValueListener) eventPayload.getValue(2));
                // Inviting users into a one-to-one call turns it into a group call: the type is
                // switched first, then the state machine is told of the reconnect and of a join on
                // this call id.
                if (isPrivateCall()) {
                    engine.currentCallSession.setCallType(ConversationType.GROUP);
                    engine.getStateMachine().onReconnected();
                    engine.getStateMachine().onUserJoined(engine.currentCallSession.getCallId());
                }
                break;
            case 10032: {
                // Payload is (transaction id, allow flag, listener); entry 1 is unboxed, so it
                // must not be null.
                String transactionIdResult = (String) eventPayload.getValue(0);
                boolean allowChange = (Boolean) eventPayload.getValue(1);
                ConnectionListener callbackResult = (ConnectionListener) eventPayload.getValue(2);
                responseChangeMediaType(engine.currentCallSession.getCallId(), allowChange, transactionIdResult,
                    callbackResult);
                break;
            }
            // All four media-type change events share one handler, which checks the call id before
            // acting on the event code.
            case 10037:
            case 10039:
            case 10040:
            case 10041:
                receiveChangeMediaType(what, eventPayload);
                break;
            case 10042:
                // handleTimeout stops CallTimeoutTimer and ends either the pending session or an
                // unanswered private call.
                handleTimeout();
                break;
            case 10044:
                // Posted by notifyCallStateChanged once the first-frame report or time sync is
                // done; starting the timer here is what begins a private call's duration.
                CallDurationTimer.getInstance().start2(engine.currentCallSession.getCallId());
                break;
            case 10050: {
                // Publishes local streams; the work answers with 10051 when it closes normally or
                // 10052 on an error, task failure or interruption.
                List<RCRTCOutputStream> streams = (List<RCRTCOutputStream>) eventPayload.getValue(0);
                ConnectionListener callback = (ConnectionListener) eventPayload.getValue(1);
                publishStreams(streams, callback);
                break;
            }
            case 10051: {
                // 10051 carries only the listener, so it is read with getData rather than by
                // index.
                ConnectionListener callback = (ConnectionListener) eventPayload.getData();
                notifyDisconnect(callback);
                break;
            }
            case 10052: {
                // Payload order follows publishStreams' sendEventArgs: (error, hasVideo,
                // listener), so the listener is at index 2 and the video flag at index 1.
                CallErrorCode error = (CallErrorCode) eventPayload.getValue(0);
                RtcEventListener callback = (RtcEventListener) eventPayload.getValue(2);
                notifyError(error, callback);
                // When the failed publish carried video, the state machine posts 20052 and moves
                // to disconnectingState. A failed audio-only publish only reports the error.
                if ((Boolean) eventPayload.getValue(1)) {
                    sendChangeStartMessage();
                }
                break;
            }
            case 10053: {
                // Subscribes to remote streams; the answer is 10054 on a normal close or 10055 on
                // failure.
                List<? extends RCRTCInputStream> streams = (List<? extends RCRTCInputStream>) eventPayload.getValue(0);
                ConnectionListener callback = (ConnectionListener) eventPayload.getValue(1);
                subscribeStreams(streams, callback);
                break;
            }
            case 10054: {
                ConnectionListener callback = (ConnectionListener) eventPayload.getData();
                notifyDisconnect(callback);
                break;
            }
            case 10055: {
                // Payload is (error, listener, hasDefault), in the order subscribeStreams sends
                // it, which differs from 10052's order.
                CallErrorCode error = (CallErrorCode) eventPayload.getValue(0);
                RtcEventListener callback = (RtcEventListener) eventPayload.getValue(1);
                notifyError(error, callback);
                // A failed subscription ends the call only when the call is private and the list
                // held a stream of type DEFAULT; in every other case the error is only reported.
                if (isPrivateCall() && (Boolean) eventPayload.getValue(2)) {
                    sendChangeEndMessage();
                }
                break;
            }
            case 10056: {
                // Swaps subscriptions in one work; the answer is 10057 on success or 10058 on
                // failure, and a failure here never changes state.
                List<? extends RCRTCInputStream> subscribe = (List<? extends RCRTCInputStream>) eventPayload.getValue(0);
                List<? extends RCRTCInputStream> unSubscribe = (List<? extends RCRTCInputStream>) eventPayload.getValue(1);
                ConnectionListener callback = (ConnectionListener) eventPayload.getValue(2);
                subscribeAndUnsubscribeStreams(subscribe, unSubscribe, callback);
                break;
            }
            case 10057: {
                ConnectionListener callback = (ConnectionListener) eventPayload.getData();
                notifyDisconnect(callback);
                break;
            }
            case 10058: {
                CallErrorCode error = (CallErrorCode) eventPayload.getValue(0);
                RtcEventListener callback = (RtcEventListener) eventPayload.getValue(1);
                notifyError(error, callback);
                break;
            }
            case 10059: {
                // Unsubscribes; the answer is 10060 on success or 10061 on failure, and the
                // failure case only reports the error.
                List<? extends RCRTCInputStream> unSubscribe = (List<? extends RCRTCInputStream>) eventPayload.getValue(0);
                ConnectionListener callback = (ConnectionListener) eventPayload.getValue(1);
                unsubscribeStreams(unSubscribe, callback);
                break;
            }
            case 10060: {
                ConnectionListener callback = (ConnectionListener) eventPayload.getData();
                notifyDisconnect(callback);
                break;
            }
            case 10061: {
                CallErrorCode error = (CallErrorCode) eventPayload.getValue(0);
                RtcEventListener callback = (RtcEventListener) eventPayload.getValue(1);
                notifyError(error, callback);
                break;
            }
            case 20009: {
                // The events from 20009 to 20018 are unpacked from the payload and forwarded
                // unchanged to the state machine's callbacks.
                engine.getStateMachine().onPublished((String) eventPayload.getValue(0),
                    (RCRTCInputStream) eventPayload.getValue(1), (Boolean) eventPayload.getValue(2));
                break;
            }
            case 20010: {
                engine.getStateMachine().onUnpublished((String) eventPayload.getValue(0),
                    (RCRTCInputStream) eventPayload.getValue(1), (Boolean) eventPayload.getValue(2));
                break;
            }
            case 20013:
                engine.getStateMachine().onMessageReceived((io.rong.imlib.model.Message) eventPayload.getValue(0));
                break;
            case 20014: {
                engine.getStateMachine().onTracksAdded((String) eventPayload.getValue(0),
                    (List<RCRTCInputStream>) eventPayload.getValue(1));
                break;
            }
            case 20015: {
                engine.getStateMachine().onTracksRemoved((String) eventPayload.getValue(0),
                    (List<RCRTCInputStream>) eventPayload.getValue(1));
                break;
            }
            case 20018: {
                engine.getStateMachine().onVideoSize((String) eventPayload.getValue(0),
                    (Integer) eventPayload.getValue(1), (Integer) eventPayload.getValue(2));
                break;
            }
            case 20019: {
                // 20019 and 20020 both report the first frame, with viewCreated 0 and 1
                // respectively, before forwarding and before starting the time report that leads
                // to 10044.
                reportFirstFrame(0);
                engine.getStateMachine().onMessage((String) eventPayload.getValue(0), (String) eventPayload.getValue(1));
                // connected is isPrivateCall(), so only a private call takes the zero-difference
                // shortcut in notifyCallStateChanged.
                notifyCallStateChanged(engine.currentCallSession.getCallId(), isPrivateCall());
                break;
            }
            case 20020: {
                reportFirstFrame(1);
                engine.getStateMachine().onResolutionChanged((String) eventPayload.getValue(0),
                    (String) eventPayload.getValue(1), (Integer) eventPayload.getValue(2), (Integer) eventPayload.getValue(3));
                notifyCallStateChanged(engine.currentCallSession.getCallId(), isPrivateCall());
                break;
            }
            case 20024:
            case 20025:
                // Both codes are handled as the user in entry 0 leaving the call.
                onUserLeft((String) eventPayload.getValue(0));
                break;
            case 20026:
                onUserJoin((String) eventPayload.getValue(0));
                break;
            case 20071: {
                // Like 10030, but the answer also carries which invitees are supported; it comes
                // back as 20072.
                inviteCallWithSupport(engine.currentCallSession.getCallId(), (ArrayList<UserData2>) eventPayload.getValue(0),
                    (RtcEventListener) eventPayload.getValue(1));
                break;
            }
            case 20072: {
                // Payload from inviteCallWithSupport: (call id, invited users, busy-line users,
                // supported users, listener); entry 4 is cast to MediaServerListener.
                engine.currentCallSession.addInvitedUsers((ArrayList<UserData2>) eventPayload.getValue(1));
                List busyUsers = (List) eventPayload.getValue(2);
                List supportUsers = (List) eventPayload.getValue(3);
                MediaServerListener listener = (MediaServerListener) eventPayload.getValue(4);
                // As in 10031, a private call becomes a group call before startCallWithUsers runs
                // with the busy and supported lists.
                if (isPrivateCall()) {
                    engine.currentCallSession.setCallType(ConversationType.GROUP);
                    engine.getStateMachine().onReconnected();
                    engine.getStateMachine().onUserJoined(engine.currentCallSession.getCallId());
                }
                startCallWithUsers((String) eventPayload.getValue(0), busyUsers, supportUsers, listener);
                break;
            }
            case 20073:
                // Another trigger that starts the duration timer with the current call id.
                CallDurationTimer.getInstance().start2(engine.currentCallSession.getCallId());
                break;
            case 20061: {
                // getCallTimeInfo (CallDurationWork): the server's time of the call, in seconds.
                final ValueListener<call.model.CallTimer> timeListener = (ValueListener<call.model.CallTimer>) eventPayload.getValue(1);
                // The listener in entry 1 receives either a JSON error code or a CallTimeInfoImpl
                // built from the reply.
                app.call.GroupCallSignalApi.getInstance().getCallTimeInfo((String) eventPayload.getValue(0), new ValueListener<String>() {
                    @Override
                    public void onResult(CallErrorCode errorCode) {
                        timeListener.onResult(errorCode);
                    }

                    @Override
                    public void onData(String data) {
                        try {
                            JSONObject jsonObj = new JSONObject(data);
                            // optLong and optBoolean give 0 and false when a key is missing, so a
                            // reply without "duration" reports a duration of 0 rather than an
                            // error.
                            timeListener.onData(new app.call4.CallTimeInfoImpl(jsonObj.optLong("duration"),
                                    jsonObj.optBoolean("needToRequestAgain")));
                        } catch (JSONException e) {
                            timeListener.onResult(CallErrorCode.JSON_EXCEPTION);
                        }
                    }
                });
                break;
            }
            case 200835: {
                // Passes the value in entry 0 to the listener in entry 1 as success.
                notifySuccess(eventPayload.getValue(0), (ValueListener) eventPayload.getValue(1));
                break;
            }
            case 200836: {
                // Reports the result, then ends the call when the flag in entry 2 is true; entry 2
                // is unboxed and must not be null.
                notifyResult(eventPayload.getValue(0),
                    (CallErrorCode) eventPayload.getValue(1), (ValueListener) eventPayload.getValue(3));
                if ((Boolean) eventPayload.getValue(2)) {
                    sendChangeStartMessage();
                }
                break;
            }
            default:
                return false;
        }
        return true;
    }

    public final void createPendingSession(EventPayload eventPayload) {
        // The entries are read by position 0 to 8, so the sender must post them in exactly this
        // order and with these types.
        CallSessionImpl session = createCallSession((String) eventPayload.getValue(0),
            (InviteUserInfoImpl) eventPayload.getValue(1), (Integer) eventPayload.getValue(2), (Integer) eventPayload.getValue(3),
            (SecretChatInfo) eventPayload.getValue(4), (String) eventPayload.getValue(5), (List) eventPayload.getValue(6),
            (String) eventPayload.getValue(7), (Boolean) eventPayload.getValue(8));
        // The pending session is what handleTimeout and receiveChangeMediaType's secondary-call
        // branch look up.
        engine.setPendingSession(session);
        // handleTimeout, reached through 10042, stops this timer and ends the pending session as
        // missed if it is still set.
        CallTimeoutTimer.getInstance().start(engine);
        removeSession(session);
    }

    public void inviteCall(String callId, List<UserData2> userList,
                           ValueListener<List<CallSnapshot>> callback) {
        // The work reports its reply string to onData or an error code to onResult; the
        // TaskCallback covers failures and interruptions of the task itself.
        SingleTask request = SingleTask.TaskRequestBuilder.create(new InviteCallWork(
            callId, userList, new ValueListener<String>() {
            @Override
            public void onData(String data) {
                List<CallSnapshot> list = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optJSONArray gives null when "busylineUsers" is absent, and what
                    // parseUserSessions does with null is decided there.
                    list.addAll(parseUserSessions(jsonObject.optJSONArray("busylineUsers")));
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallLog.logLocalError("inviteCall", "code",
                        CallErrorCode.JSON_EXCEPTION.getValue());
                }
                // A parse failure is only logged, so 10031 is still posted and the invite counts
                // as a success, with whatever busy users were parsed before the failure.
                sendEventArgs(10031, userList, list, callback);
            }

            @Override
            public void onResult(CallErrorCode error) {
                notifyError(error, callback);
            }
        }))
            .setName("InviteCallWork")
            .setRetryCodes(CallUtils.getRetryCodes())
            .setCallback(new TaskCallback() {
                @Override
                public void onResult(Object result) {
                    // The task's end result is cast to CallErrorCode and reported as an error to
                    // the same listener.
                    CallErrorCode code = (CallErrorCode) result;
                    notifyError(code, callback);
                }

                @Override
                public void onInterrupted() {
                    notifyError(CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                }
            })
            .build();
        // The same thread name is used by every invite and stream work in this state.
        TaskScheduler.getInstance().submit(request,
            "rtcCallInvokeThread", false);
    }

    public void inviteCallWithSupport(String callId, List<UserData2> userList, RtcEventListener callback) {
        // Same flow as inviteCall, except the reply is also read for per-user support and the
        // result comes back as 20072 instead of 10031.
        SingleTask request = SingleTask.TaskRequestBuilder.create(new InviteCallWork(
            callId, userList, new ValueListener<String>() {
            @Override
            public void onData(String data) {
                List busyUsers = new ArrayList<>();
                List supportUsers = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    busyUsers.addAll(parseUserSessions(jsonObject.optJSONArray("busylineUsers")));
                    // Busy users are parsed first, so a failure in the support object still leaves
                    // the busy list filled.
                    supportUsers.addAll(parseUserSupport(jsonObject.optJSONObject("toUsersSupport")));
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallLog.logLocalError("inviteCall", "code",
                        CallErrorCode.JSON_EXCEPTION.getValue());
                }
                // The call id comes first, which is why the 20072 handler reads it from entry 0
                // and shifts the other entries by one.
                sendEventArgs(20072, callId, userList, busyUsers, supportUsers, callback);
            }

            @Override
            public void onResult(CallErrorCode error) {
                notifyError(error, callback);
            }
        }))
            .setName("InviteCallWork2")
            .setRetryCodes(CallUtils.getRetryCodes())
            .setCallback(new TaskCallback() {
                @Override
                public void onResult(Object result) {
                    CallErrorCode code = (CallErrorCode) result;
                    notifyError(code, callback);
                }

                @Override
                public void onInterrupted() {
                    notifyError(CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                }
            })
            .build();
        TaskScheduler.getInstance().submit(request,
            "rtcCallInvokeThread", false);
    }

    /**
     * Posts 20052 and then leaves the connected state for disconnectingState. sendChangeEndMessage does
     * the same with 20053.
     */
    public final void sendChangeStartMessage() {
        // Message.obtain takes a pooled Message; only what is set, and the message is posted
        // before the state switches.
        Message message = Message.obtain();
        message.what = 20052;
        engine.postMessage(message);
        engine.changeState(engine.disconnectingState);
    }


    public final void sendChangeEndMessage() {
        Message message = Message.obtain();
        message.what = 20053;
        engine.postMessage(message);
        engine.changeState(engine.disconnectingState);
    }

    public final void requestChangeMediaType(String callId, List<String> targetIds,
                                             cn.rongcloud.rtc.base.RCRTCMediaType mediaType,
                                             ValueListener<String> callback) {
        // Builds the request, for example toUserIds ["u1","u2"] with dialogType 1, action
        // "request" and extraKeyVal {"mediaType": value}, under a new transaction id.
        JSONObject transactionObject = new JSONObject();
        // The transaction id is created here and given back to the caller on success, so that a
        // later cancel (10014) or response (10032) can name the same transaction.
        String transactionId = CallUtils.createCallId();
        try {
            transactionObject.put("transactionId", transactionId);
            transactionObject.put("callId", callId);
            JSONArray userIdArray = new JSONArray();
            // Ids are copied in list order; an empty list sends an empty "toUserIds" array.
            for (int i = 0; i < targetIds.size(); i++) {
                userIdArray.put(targetIds.get(i));
            }
            transactionObject.put("toUserIds", userIdArray);
            transactionObject.put("dialogType", 1);
            transactionObject.put("action", "request");
            JSONObject object = new JSONObject();
            object.put("mediaType", mediaType.getValue());
            transactionObject.put("extraKeyVal", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonMessage = transactionObject.toString();
        if (TextUtils.isEmpty(jsonMessage)) {
            notifyError(CallErrorCode.JSON_EXCEPTION, callback);
            return;
        }
        // postPublishTask receives a new UUID, the call id, the JSON and the operation name; its
        // onData ignores the reply and reports the transaction id as the result.
        CallUtils.postPublishTask(CallUtils.generateUuid(), callId,
            jsonMessage, "requestChangeMediaType",
            new ValueListener<String>() {
                @Override
                public void onData(String data) {
                    notifySuccess(transactionId, callback);
                }

                @Override
                public void onResult(CallErrorCode error) {
                    notifyError(error, callback);
                }
            });

    }

    public final void cancelChangeMediaType(String callId, String transactionId,
                                            ConnectionListener callback) {
        // A cancel carries no target users or media type, only the transaction id, call id,
        // dialogType 1 and action "cancel".
        JSONObject transactionObject = new JSONObject();
        try {
            transactionObject.put("transactionId", transactionId);
            transactionObject.put("callId", callId);
            transactionObject.put("dialogType", 1);
            transactionObject.put("action", "cancel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonMessage = transactionObject.toString();
        if (TextUtils.isEmpty(jsonMessage)) {
            notifyError(CallErrorCode.JSON_EXCEPTION, callback);
            return;
        }
        CallUtils.postPublishTask(CallUtils.generateUuid(), callId,
            jsonMessage, "cancelChangeMediaType",
            new ValueListener<String>() {
                @Override
                public void onData(String data) {
                    // Success on a ConnectionListener is reported through notifyDisconnect, the
                    // same path used when publish and subscribe works close normally.
                    notifyDisconnect(callback);
                }

                @Override
                public void onResult(CallErrorCode error) {
                    notifyError(error, callback);
                }
            });

    }

    public final void responseChangeMediaType(String callId, boolean allowChangeMediaTyp,
                                              String transactionId,
                                              ConnectionListener callback) {
        // putOpt skips a null value, so a null transaction id or call id is left out of the
        // message instead of raising an exception.
        JSONObject transactionObject = new JSONObject();
        try {
            transactionObject.putOpt("transactionId", transactionId);
            transactionObject.putOpt("callId", callId);
            transactionObject.putOpt("dialogType", 1);
            // The allow flag chooses between "accept" and "refuse"; no other action is sent.
            transactionObject.putOpt("action",
                allowChangeMediaTyp ? "accept" : "refuse");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonMessage = transactionObject.toString();
        if (TextUtils.isEmpty(jsonMessage)) {
            notifyError(CallErrorCode.JSON_EXCEPTION, callback);
            return;
        }
        CallUtils.postPublishTask(CallUtils.generateUuid(), callId,
            jsonMessage, "responseChangeMediaType",
            new ValueListener<String>() {
                @Override
                public void onData(String data) {
                    notifyDisconnect(callback);
                }

                @Override
                public void onResult(CallErrorCode error) {
                    notifyError(error, callback);
                }
            });
    }

    public final void publishStreams(List<RCRTCOutputStream> streamList, ConnectionListener callback) {
        // Without a room or a stream manager, the caller gets CALL_NOT_ESTABLISHED right away and
        // no work is submitted.
        LocalRoom room = RtcEngineWrapper.getInstance().getRoom3();
        if (room == null) {
            CallLog.logLocalError("rtcEnvException", "desc", "RCRTCRoom is empty");
            notifyError(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        StreamPublisher streamManager = room.getStreamManager();
        if (streamManager == null) {
            CallLog.logLocalError("rtcEnvException", "desc", "RCRTCLocalUser is empty");
            notifyError(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        // true when any of the streams carries video
        boolean isVideo = false;
        // A stream counts as video if it is a RCRTCVideoOutputStream or a RCRTCCameraOutputStream. One such stream is
        // enough to mark the whole publish as video.
        for (RCRTCOutputStream streamUser : streamList) {
            // The loop does not break, but any one video stream is enough; for example [audio,
            // camera] gives true, and an empty list gives false.
            if (streamUser instanceof RCRTCVideoOutputStream || streamUser instanceof RCRTCCameraOutputStream) {
                isVideo = true;
            }
        }
        // The anonymous listeners can only capture an effectively final local, and isVideo is
        // reassigned in the loop, so its final value is copied here.
        boolean hasVideo = isVideo;
        SingleTask request = SingleTask.TaskRequestBuilder.create(new PublishStreamWork(streamManager,
            streamList, new ConnectionListener() {
            @Override
            public void onClosed() {
                // Single-value events sent with sendEvent are read with eventPayload.getData() in
                // handleEvent. Multi-value events are read with b(index).
                sendEvent(10051, callback);
            }

            @Override
            public void onResult(CallErrorCode errorCode) {
                // Work failures post 10052 with the video flag, so the handler ends the call when
                // the publish carried video.
                sendEventArgs(10052, errorCode, hasVideo, callback);
            }
        }))
            .setName("PublishStreamWork")
            .setRetryCodes(CallUtils.getRetryCodes())
            .setCallback(new TaskCallback() {
                @Override
                public void onResult(Object result) {
                    // Any end result of the task itself is reported as UNKNOWN, whatever the
                    // result value is.
                    sendEventArgs(10052, CallErrorCode.UNKNOWN, hasVideo, callback);
                }

                @Override
                public void onInterrupted() {
                    // Interruption is reported with its own code, but it takes the same 10052
                    // path, so it can also end the call.
                    sendEventArgs(10052, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, hasVideo, callback
                        );
                }
            })
            .build();
        TaskScheduler.getInstance().submit(request,
            "rtcCallInvokeThread", false);
    }

    public final void subscribeStreams(List<? extends RCRTCInputStream> streamList, ConnectionListener callback) {
        LocalRoom room = RtcEngineWrapper.getInstance().getRoom3();
        if (room == null) {
            CallLog.logLocalError("rtcEnvException", "desc", "RCRTCRoom is empty");
            notifyError(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        StreamPublisher streamManager = room.getStreamManager();
        if (streamManager == null) {
            CallLog.logLocalError("rtcEnvException", "desc", "RCRTCLocalUser is empty");
            notifyError(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }

        boolean isDefault = false;
        for (RCRTCInputStream stream : streamList) {
            // Null entries are skipped, and the loop stops at the first stream whose type is
            // DEFAULT.
            if (stream != null && stream.getType() == RCRTCStream.RCRTCType.DEFAULT) {
                isDefault = true;
                break;
            }
        }
        // Copied into an effectively final local for the listeners, as in publishStreams.
        boolean hasDefault = isDefault;

        SingleTask request = SingleTask.TaskRequestBuilder.create(new SubscribeWithListenerWork(streamManager,
            streamList, new ConnectionListener() {
            @Override
            public void onClosed() {
                sendEvent(10054, callback);
            }

            @Override
            public void onResult(CallErrorCode errorCode) {
                // The flag goes last here, matching the 10055 handler's reads of the listener at
                // index 1 and the flag at index 2.
                sendEventArgs(10055, errorCode, callback, hasDefault);
            }
        }))
            .setName("SubscribeWork")
            .setRetryCodes(CallUtils.getRetryCodes())
            .setCallback(new TaskCallback() {
                @Override
                public void onResult(Object result) {
                    sendEventArgs(10055, CallErrorCode.UNKNOWN, callback, hasDefault);
                }

                @Override
                public void onInterrupted() {
                    sendEventArgs(10055, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback, hasDefault
                        );
                }
            })
            .build();
        TaskScheduler.getInstance().submit(request,
            "rtcCallInvokeThread", false);
    }

    public final void subscribeAndUnsubscribeStreams(List<? extends RCRTCInputStream> subscribeStreamList,
                                                     List<? extends RCRTCInputStream> unSubscribeStreamList,
                                                     ConnectionListener callback) {
        // Log tags differ from the other stream methods, but the checks are the same: no room or
        // no stream manager gives CALL_NOT_ESTABLISHED.
        LocalRoom room = RtcEngineWrapper.getInstance().getRoom3();
        if (room == null) {
            CallLog.logLocalError("CallSubscribeAndUnsubscribeStreams", "desc",
                "RCRTCRoom is empty");
            notifyError(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        StreamPublisher streamManager = room.getStreamManager();
        if (streamManager == null) {
            CallLog.logLocalError("CallSubscribeAndUnsubscribeStreams", "desc",
                "RCRTCLocalUser is empty");
            notifyError(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        SingleTask subscribeAndUnSubscribeWork = SingleTask.TaskRequestBuilder.create(
            new SubscribeAndUnSubscribeWork(streamManager,
            subscribeStreamList, unSubscribeStreamList, new ConnectionListener() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                // 10058 carries only the error and listener, and its handler only reports the
                // error.
                sendEventArgs(10058, errorCode,
                    callback);
            }

            @Override
            public void onClosed() {
                sendEvent(10057, callback);
            }
        }))
            .setName("subscribeAndUnSubscribeWork")
            .setRetryCodes(CallUtils.getRetryCodes())
            .setCallback(new TaskCallback() {
                @Override
                public void onResult(Object result) {
                    sendEventArgs(10058, CallErrorCode.UNKNOWN, callback);
                }

                @Override
                public void onInterrupted() {
                    sendEventArgs(10058,
                        CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                }
            })
            .build();
        TaskScheduler.getInstance().submit(subscribeAndUnSubscribeWork,
            "rtcCallInvokeThread", false);
    }

    public final void unsubscribeStreams(List<? extends RCRTCInputStream> streamList, ConnectionListener callback) {
        // Only the room is checked; SubscribeWork is built from the stream list alone, without a
        // stream manager.
        LocalRoom room = RtcEngineWrapper.getInstance().getRoom3();
        if (room == null) {
            CallLog.logLocalError("rtcEnvException", "desc", "RCRTCRoom is empty");
            notifyError(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }

        boolean isDefault = false;
        for (RCRTCInputStream stream : streamList) {
            if (stream != null && stream.getType() == RCRTCStream.RCRTCType.DEFAULT) {
                isDefault = true;
                break;
            }
        }
        boolean hasDefault = isDefault;

        // This work has its own retry list of {0} instead of CallUtils.getRetryCodes().
        SingleTask request = SingleTask.TaskRequestBuilder.create(new SubscribeWork(streamList,
            new ConnectionListener() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                // hasDefault is sent at index 2 of 10061, but the 10061 handler reads only entries
                // 0 and 1.
                sendEventArgs(10061, errorCode, callback, hasDefault);
            }

            @Override
            public void onClosed() {
                sendEvent(10060, callback);
            }
        }))
            .setName("unsubscribeWork")
            .setRetryCodes(new int[]{0})
            .setCallback(new TaskCallback() {
                @Override
                public void onResult(Object result) {
                    sendEventArgs(10061, CallErrorCode.UNKNOWN, callback, hasDefault);
                }

                @Override
                public void onInterrupted() {
                    sendEventArgs(10061, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback, hasDefault
                        );
                }
            })
            .build();
        TaskScheduler.getInstance().submit(request,
            "rtcCallInvokeThread", false);
    }

    public final void reportFirstFrame(int viewCreated) {
        // cost is the time since startTime, for example startTime 1000 and now 3500 give 2500 ms.
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        CallSessionImpl session = engine.currentCallSession;
        // The user counts as the caller when the session's room id equals the current IM user id,
        // which picks the caller or callee action name.
        boolean caller = TextUtils.equals(session.getRoomId(), ImManager.getInstance().getCurrentUserId5());
        String action = "Call-calleeFirstFrame-S";
        if (caller) {
            action = "Call-callerFirstFrame-S";
        }
        // viewCreated is passed through as given: 0 from 20019 and 1 from 20020.
        CallReportHelper.logCallDetail(action, 0, cost, viewCreated,
            session.getLocalUser().getValue(),
            session.getCallId(), session.getToken());

    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * The value is stored as given, as the base time that reportFirstFrame subtracts.
     */
    public void setStartTime(long deltaTime) {
        this.startTime = deltaTime;
    }

    @Override
    public void onExit() {
        super.onExit();
        // 重置时间
        startTime = 0L;
    }

    public final void handleTimeout() {
        // The timer is stopped first so that it cannot fire again while the session is being
        // ended.
        CallTimeoutTimer.getInstance().stop();
        CallSessionImpl session = engine.getPendingSession();
        if (session == null) {
            // No waiting call: the timer is the one-to-one call's that the caller started (and
            // joined at once, OptInviteAndConnectingState); unanswered, it ends as no answer, as
            // OptConnectingState ends it.
            if (engine.currentCallSession != null && isPrivateCall() && !remoteAnswered()) {
                startTimeoutTask(engine.currentCallSession.getCallId(), CallUserStatus.NO_ANSWER);
                endRemoteUser(engine.currentCallSession.getCallId(), CallState.NO_ANSWER);
                return;
            }
            CallLog.logLocalWarning("CallProcessLog", "desc",
                "ConnectedState#timeOut().temporaryCallSession is empty");
            return;
        }
        // A pending session that was not answered in time is ended as MISSED, and a timeout task
        // is sent with the matching user status.
        CallUserStatus status = CallUserStatus.MISSED;
        endCallSession(session, CallState.MISSED);
        startTimeoutTask(session.getCallId(), status);
        // Clearing the pending session means a second timeout takes the branch where the session
        // is null instead of ending the same session twice.
        engine.setPendingSession(null);
    }

    /** Whether a remote user of the current call has answered (connecting or in the call). */
    private boolean remoteAnswered() {
        // An empty remote-user list gives false, so a private call with no remote users is ended
        // as no answer.
        for (CallSnapshot user : engine.currentCallSession.getRemoteUsers()) {
            if (user.getStatus() == CallUserStatus.CONNECTING || user.getStatus() == CallUserStatus.ON_CALL) {
                return true;
            }
        }
        return false;
    }

    public final void receiveChangeMediaType(int eventName, EventPayload eventPayload) {
        // Payload is (promoter id, transaction id, media type code, call id); the media type is
        // unboxed and must not be null.
        String promoterId = (String) eventPayload.getValue(0);
        String transactionId = (String) eventPayload.getValue(1);
        int mediaType = (Integer) eventPayload.getValue(2);
        String callId = (String) eventPayload.getValue(3);
        cn.rongcloud.rtc.base.RCRTCMediaType type = cn.rongcloud.rtc.base.RCRTCMediaType.getMediaType(mediaType);
        String currentCallSession = "";
        if (engine.currentCallSession != null) {
            currentCallSession = engine.currentCallSession.getCallId();
        }
        CallLog.logLocalSuccess("CallProcessLog",
            "event|promoterId|transactionId|callId|currentCallId",
            CallEventNames.getEventName(eventName),
            promoterId, transactionId, callId, currentCallSession);

        // For the pending session's call, only 10040 is applied, and to the pending session only;
        // the other three codes for that call fall through to the current-call check and are
        // dropped there.
        boolean secondary = isSecondaryCall(callId);
        if (secondary && eventName == 10040) {
            engine.getPendingSession().setMediaType(type);
            CallLog.logLocalSuccess("CallProcessLog",
                "temporaryCallSessionCallId|desc",
                engine.getPendingSession() != null ? engine.getPendingSession().getCallId() : "",
                "receivedChangeMediaTypeMsg");
            return;
        }

        // Events for any call other than the current one are logged as errors and ignored.
        if (!isCurrentCall(callId)) {
            CallLog.logLocalError("CallProcessLog", "desc",
                "receivedChangeMediaTypeMsg().not current call");
            return;
        }

        switch (eventName) {
            case 10037:
                engine.getStateMachine().onTrackUpdated(transactionId, promoterId, type);
                break;
            case 10039:
                engine.getStateMachine().onTrackAdded(transactionId, promoterId, type);
                break;
            case 10040:
                // For 10040, the session's media type is updated before the state machine is told,
                // so listeners see the new type.
                engine.currentCallSession.setMediaType(type);
                engine.getStateMachine().onTrackMuted(transactionId, promoterId, type);
                break;
            case 10041:
                engine.getStateMachine().onTrackRemoved(transactionId, promoterId, type);
                break;
            default:
                break;
        }
    }

    public final void notifyCallStateChanged(String callId, boolean connected) {
        // Either callback of the first-frame report, success or closure, posts 10044, which makes
        // handleStateEvent start the duration timer.
        engine.timeCalibrator.reportFirstFrame(callId, connected, new ConnectionListener() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                sendEventArgs(10044);
            }

            @Override
            public void onClosed() {
                sendEventArgs(10044);
            }
        });
        // The report is not made, and nothing called back, when the server's clock is the phone's (a
        // time difference of 0): the sync is over all the same, and a private call's time starts.
        if (connected && engine.timeCalibrator.getGlobalTimeDifference() == 0) {
            sendEventArgs(10044);
        }


    }
}
