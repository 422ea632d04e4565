/*
 * Shared behavior for the call-process states of CallManagerImpl's state machine. processEvent
 * first offers each message to handleCallEvent, which covers events common to these states:
 * session status, invites, hang-up requests and cleanup of leftover calls. Only when that returns
 * false does the subclass's handleStateEvent run. Teardown helpers post a message whose obj is an
 * Object[] payload and then switch to disconnectingState, leaving the payload for that state. User
 * and session status is kept per callId in either engine.currentCallSession or the engine's
 * pending session, and ids that match neither are ignored.
 */
package app.call.state;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.call.GroupCallSignalApi;
import app.call.work.TimeoutWork;
import app.call3.CallLibPrefs;
import app.call3.CallLog;
import app.call3.CallTimeoutTimer;
import app.call3.CallUtils;
import app.call4.CallManagerImpl;
import app.call4.CallSessionImpl;
import app.call4.CallSessionUserInfo;
import app.call4.InviteUserInfoImpl;
import app.call4.UserVersionSupportInfo;
import app.callback2.ConnectionListener;
import app.callback2.RtcEventListener;
import app.callback2.ValueListener;
import app.im.ImManager;
import call.model.CallErrorCode;
import call.model.CallInfo;
import call.model.CallSession;
import call.model.CallSessionStatus;
import call.model.CallSnapshot;
import call.model.CallUserStatus;
import call.model.ConversationType;
import call.model.SecretChatInfo;
import call.model.StatusInfo;
import cn.rongcloud.calllib.signal.bean.HangupCallReqParams;
import cn.rongcloud.rtc.engine.EventPayload;
import task.TaskCallback;
import task.SingleTask;
import task.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CallProcessState extends CallState {

    public CallProcessState(CallManagerImpl engine) {
        super(engine);
    }

    /**
     * Posts event 10035 with payload [params, listener, endReason] and then moves to
     * disconnectingState. The receiver reads the payload by position, so the order matters.
     */
    public void hangup(HangupCallReqParams params,
                       call.model.CallState endReason,
                       final ConnectionListener listener) {
        Message message = Message.obtain();
        message.what = 10035;
        List<Object> list = new ArrayList<>(3);
        list.add(params);
        list.add(listener);
        list.add(endReason);
        message.obj = list.toArray();
        engine.postMessage(message);
        switchState(engine.disconnectingState);
    }



    /**
     * Event 10034 with payload [userId, endReason], followed by a move to disconnectingState.
     */
    public void endUser(String userId, call.model.CallState endReason) {
        Message message = Message.obtain();
        message.what = 10034;
        List<Object> list = new ArrayList<>(2);
        list.add(userId);
        list.add(endReason);
        message.obj = list.toArray();
        engine.postMessage(message);
        switchState(engine.disconnectingState);
    }


    /**
     * The payload is [endReason, userId], the reverse of endUser's [userId, endReason]. Receivers
     * of 10036 read it by position, so the order must stay as written.
     */
    public void endUserCall(String userId, call.model.CallState endReason) {
        Message message = Message.obtain();
        message.what = 10036;
        List<Object> list = new ArrayList<>(2);
        list.add(endReason);
        list.add(userId);
        message.obj = list.toArray();
        engine.postMessage(message);
        switchState(engine.disconnectingState);
    }

    /**
     * Uses the same [userId, endReason] layout as endUser, but under event 10033.
     */
    public void endRemoteUser(String userId, call.model.CallState endReason) {
        Message message = Message.obtain();
        message.what = 10033;
        List<Object> list = new ArrayList<>(2);
        list.add(userId);
        list.add(endReason);
        message.obj = list.toArray();
        engine.postMessage(message);
        switchState(engine.disconnectingState);
    }


    /**
     * The call id is saved with saveCallId2 before the signal handler hears that the room was
     * left. endCallSession(CallSessionImpl, ...) is the path that deletes it again with
     * deleteCallId2.
     */
    public void removeSession(CallSessionImpl session) {
        CallUtils.saveCallId2(session.getCallId());
        engine.getSignalHandler().onRoomLeft(session);
    }


    public void updateSession(CallInfo callInfo) {
        engine.getSignalHandler().onStatsUpdated(callInfo);
    }


    /**
     * True only when a current session exists and its id equals callId. TextUtils.equals compares
     * with null handling, so a null callId matches a session whose id is also null.
     */
    public boolean isCurrentCall(String callId) {
        return engine.currentCallSession != null
            && TextUtils.equals(callId, engine.currentCallSession.getCallId());
    }


    /**
     * Same test as isCurrentCall, but against the engine's pending session.
     */
    public boolean isSecondaryCall(String callId) {
        return engine.getPendingSession() != null
            && TextUtils.equals(callId, engine.getPendingSession().getCallId());
    }

    /**
     * Builds a TimeoutWork task for callId and submits it to the scheduler under the name
     * "callEndTaskThread". Results go only to the logs. The work's listener logs success through
     * onData or an error code through onResult, and the task callback logs the final error result
     * or EXECUTION_METHOD_INTERRUPTED. userSessionStatus must be non-null, because its name() is
     * logged before anything else.
     */
    public void startTimeoutTask(final String callId, final CallUserStatus
        userSessionStatus) {
        CallLog.logLocalTrace("timeout", "callId|userSessionStatus", callId, userSessionStatus.name());
        SingleTask request = SingleTask.TaskRequestBuilder.create(
            new TimeoutWork(callId, userSessionStatus, new ValueListener<String>() {
                @Override
                public void onResult(CallErrorCode status) {
                    CallLog.logLocalError("timeout", "callId|code", callId, status.getValue());
                }

                @Override
                public void onData(String result) {
                    CallLog.logLocalReport("timeout", "callId", callId);
                }
            })).setName("TimeoutWork")
            .setRetryCodes(CallUtils.getRetryCodes())
            .setCallback(new TaskCallback() {
                @Override
                public void onResult(Object result) {
                    CallErrorCode callErrorCode = (CallErrorCode) result;
                    CallLog.logLocalError("timeout", "callId|code", callId, callErrorCode.getValue());
                }

                @Override
                public void onInterrupted() {
                    CallErrorCode callErrorCode = CallErrorCode.EXECUTION_METHOD_INTERRUPTED;
                    CallLog.logLocalError("timeout", "callId|code", callId, callErrorCode.getValue());
                }
            }).build();
       TaskScheduler.getInstance().submit(request, "callEndTaskThread", true);
    }


    /**
     * Deletes the stored call id only when session is non-null. It then reports a CallUtils copy
     * of the session, together with mediaState, to the state machine's onRoomUpdated. This
     * overload never switches state, so a pending session can be ended this way while the current
     * call keeps its state.
     */
    public void endCallSession(final CallSessionImpl session, call.model.CallState mediaState) {
        if (session != null) {
            CallUtils.deleteCallId2(session.getCallId());
        }
        CallSession callSession = CallUtils.copyCallSession2(session);
        engine.getStateMachine().onRoomUpdated(callSession, mediaState);
    }


    /**
     * The timeout timer is stopped for any callId. For the current call, event 20054 with [reason]
     * is posted and the state moves to disconnectingState. A pending call is ended directly, and any
     * other id is otherwise ignored.
     */
    public void endCallSession(String callId, call.model.CallState endCallReason) {
        CallTimeoutTimer.getInstance().stop();
        if (isCurrentCall(callId)) {
            Message message = Message.obtain();
            message.what = 20054;
            List<Object> list = new ArrayList<>(1);
            list.add(endCallReason);
            message.obj = list.toArray();
            engine.postMessage(message);
            switchState(engine.disconnectingState);
        } else if (isSecondaryCall(callId)) {
            // The pending session is ended directly through the overload above, with endCallReason
            // passed as its mediaState and no message or state change.
            endCallSession(engine.getPendingSession(), endCallReason);
        }
    }


    public CallSessionImpl createCallSession(String callId,
                                             InviteUserInfoImpl inviteUserInfo,
                                             int conversationType,
                                             int mediaType,
                                             SecretChatInfo secretChatInfo,
                                             String extra,
                                             List<CallSnapshot> snapshots,
                                             String myselfUserId,
                                             Boolean isPendingCall) {
        return new CallSessionImpl(callId,
            inviteUserInfo,
            conversationType,
            mediaType,
            secretChatInfo,
            extra,
            snapshots,
            myselfUserId,
            isPendingCall);
    }


    /**
     * Handles a remote user's status change. CANCELED skips all status bookkeeping and ends the
     * call callId (the current or the waiting one) 200 ms later on the main thread.
     */
    public void onUserStatusChange(final String callId, final String userId, int sessionStatus, call.model.CallState endReason, boolean selfInStart) {
        // sessionStatus arrives as an int code and is mapped here. endReason must be non-null,
        // since its name() is logged.
        CallUserStatus userSessionStatus = CallUserStatus.getCallUserSessionStatus(sessionStatus);
        CallLog.logLocalSuccess(
            "CallProcessLog",
            "callId|userId|userStatus|endCallReason|containsYourself|desc",
            callId,
            userId,
            userSessionStatus.name(),
            endReason.name(),
            selfInStart,
            "receivedRemoteUserStatusChange");
        if (userSessionStatus == CallUserStatus.CANCELED) {
            CallLog.logLocalSuccess(
                "CallProcessLog",
                "callId|userId|userStatus|endCallReason|desc",
                callId,
                userId,
                userSessionStatus.name(),
                endReason.name(),
                "cancel#onCallDisconnected");
            // A fresh main-looper Handler is made for each cancel, and the posted runnable is
            // never removed. It always runs, but endCallSession re-checks callId then, so a call
            // that was replaced or cleared within the 200 ms is left alone.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() ->
                    endCallDelayed(callId, endReason),
                200);
            return;
        }
        // In a private current call that is in invitingState, a peer reaching CONNECTING or
        // ON_CALL moves the machine to incomingState. The change is reported even if the session
        // reports no change.
        CallState state = getCurrentState();
        if (isCurrentCall(callId) &&
            engine.currentCallSession.getLocalUser() == ConversationType.PRIVATE &&
            state == engine.invitingState &&
            (userSessionStatus == CallUserStatus.CONNECTING ||
                userSessionStatus == CallUserStatus.ON_CALL)) {
            updateUserStatus(callId, userId, userSessionStatus, endReason);
            CallTimeoutTimer.getInstance().stop();
            engine.getStateMachine().onMediaUpdated(callId, userId, userSessionStatus, endReason);
            switchState(engine.incomingState);
            return;
        }
        // General path. The listener hears about the update only when the matching session reports
        // a real change, so a repeated status, such as a second CONNECTING for the same user,
        // produces no callback.
        boolean userStatusChanged = updateUserStatus(callId, userId, userSessionStatus, endReason);
        if (userStatusChanged) {
            engine.getStateMachine().onMediaUpdated(callId, userId, userSessionStatus, endReason);
        }
        // When selfInStart is true, nothing is ended here. Otherwise the current call is ended
        // through endCallSession(String, ...), which posts 20054 and moves to disconnectingState,
        // once its session is ENDED. The pending call is ended directly once CallUtils reports its
        // status idle. Both convert the reason with toRemoteReason, and any other case, including
        // a matching call that is still active, only logs an error.
        if (!selfInStart) {
            if (isCurrentCall(callId)
                && engine.currentCallSession.getStatus() == CallSessionStatus.ENDED) {
                CallTimeoutTimer.getInstance().stop();
                endCallSession(callId, CallUtils.toRemoteReason(endReason));
            } else if (isSecondaryCall(callId) && CallUtils.isCallSessionIdle(engine.getPendingSession().getStatus())) {
                CallTimeoutTimer.getInstance().stop();
                endCallSession(engine.getPendingSession(), CallUtils.toRemoteReason(endReason));
            } else {
                CallLog.logLocalError("CallProcessLog", "callId|desc", callId, "receivedRemoteUserStatusChange().invalid callId");
            }
        }
    }

    /**
     * Handles an RTC join for the current call, so a current session must exist. A user already
     * ON_CALL returns early, which keeps duplicate join callbacks from reaching the listener.
     * Otherwise the user is set ON_CALL with ON_CALL as the reason, and the listener is told
     * unconditionally.
     */
    public void onUserJoin(String userId) {
        String callId = engine.currentCallSession.getCallId();
        CallUserStatus userStatus = engine.currentCallSession.getUserStatus(userId);
        CallLog.logLocalSuccess("CallProcessLog", "userId|userStatus|desc", userId, userStatus.name(), "receivedRtcUserJoin()");
        CallUserStatus targetStatus = CallUserStatus.ON_CALL;
        if (userStatus == targetStatus) {
            return;
        }
        call.model.CallState endReason = call.model.CallState.ON_CALL;
        updateUserStatus(callId, userId, targetStatus, endReason);
        engine.getStateMachine().onMediaUpdated(callId, userId, targetStatus, endReason);
    }

    @Override
    public boolean processEvent(Message message, EventPayload payload) {
        if (handleCallEvent(message, payload)) {
            CallLog.logLocalSuccess("CallProcessLog", "state|event", getName(), CallEventNames.getEventName(message.what));
            return true;
        }
        return handleStateEvent(message, new EventPayload(message.obj));
    }

    /**
     * Ends the call callId if it is still the current or the waiting one when this runs.
     */
    public final void endCallDelayed(String callId, call.model.CallState
                                         endCallReason) {
        endCallSession(callId, CallUtils.toRemoteReason(endCallReason));
    }

    /**
     * Reads the current session without a null check, so it is only valid while a current call
     * exists.
     */
    public boolean isPrivateCall() {
        return engine.currentCallSession.getLocalUser() == ConversationType.PRIVATE;
    }

    /**
     * Code 41010 moves to disconnectingState. Any other code is reported to callback first, and then
     * the state moves to idleState.
     */
    public void handleCallError(CallErrorCode code, RtcEventListener callback) {
        // The 20036 payload is [code, CallState.ENDED, callback], read by position like the other
        // teardown payloads.
        if (code.getValue() == 41010) {
            Message message = Message.obtain();
            message.what = 20036;
            List<Object> list = new ArrayList<>(2);
            list.add(code);
            list.add(call.model.CallState.ENDED);
            list.add(callback);
            message.obj = list.toArray();
            engine.postMessage(message);
            switchState(engine.disconnectingState);
        } else {
            notifyError(code, callback);
            switchState(engine.idleState);
        }
    }

    /**
     * Handles an RTC leave for the current call. If the user is already IDLE or ENDED, the
     * callback is treated as a duplicate and ignored. Otherwise the user becomes IDLE, and the
     * listener gets the reason from CallState.valueOf of IDLE's code. In a private call the whole
     * call is then torn down with endUserCall, which posts event 10036 and moves to
     * disconnectingState.
     */
    public void onUserLeft(String userId) {
        CallUserStatus userStatus = CallUserStatus.IDLE;
        String callId = engine.currentCallSession.getCallId();
        CallUserStatus userCurrentStatus = getUserStatus(callId, userId);
        CallLog.logLocalSuccess("CallProcessLog", "userId|userCurrentStatus|desc", userId, userCurrentStatus.name(), "rtcUserLeft()");
        if (userCurrentStatus == CallUserStatus.IDLE || userCurrentStatus == CallUserStatus.ENDED) {
            CallLog.logLocalError("CallProcessLog", "callId|userId|userCurrentStatus|desc", callId, userId, userCurrentStatus.name(), "rtcUserLeft().User exits the call, ignoring duplicate callbacks");
            return;
        }
        updateUserStatus(callId, userId, userStatus, call.model.CallState.IDLE);
        call.model.CallState endReason = call.model.CallState.valueOf(userStatus.getValue());
        engine.getStateMachine().onMediaUpdated(callId, userId, userStatus, endReason);
        if (isPrivateCall()) {
            endUserCall(userId, call.model.CallState.ENDED);
        }
    }

    /**
     * Returns false when callId matches neither session. Otherwise it returns whatever the
     * matching session reports as a change. For the current call it may also set the start time on
     * connectedState.
     */
    public boolean updateUserStatus(String callId, String userId, CallUserStatus userSessionStatus, call.model.CallState endReason) {
        boolean userStatusChanged = false;
        if (isCurrentCall(callId)) {
            if ((engine.connectedState.getStartTime() <= 0)
                && userSessionStatus == CallUserStatus.CONNECTING
                || userSessionStatus == CallUserStatus.ON_CALL) {
                engine.connectedState.setStartTime(System.currentTimeMillis());
            }
            userStatusChanged = engine.currentCallSession.updateUserStatus(userId, userSessionStatus, endReason);
        } else if (isSecondaryCall(callId)) {
            userStatusChanged = engine.getPendingSession().updateUserStatus(userId, userSessionStatus, endReason);
        }
        return userStatusChanged;
    }

    /**
     * Returns NONE when callId matches neither session; otherwise it returns the matching
     * session's own answer for userId.
     */
    public CallUserStatus getUserStatus(String callId, String userId) {
        CallUserStatus userStatus = CallUserStatus.NONE;
        if (isCurrentCall(callId)) {
            userStatus = engine.currentCallSession.getUserStatus(userId);
        } else if (isSecondaryCall(callId)) {
            userStatus = engine.getPendingSession().getUserStatus(userId);
        }
        return userStatus;
    }

    /**
     * Maps the int code and sets it on whichever session has this callId. The pending check
     * written inline is the same test as isSecondaryCall, and an unknown callId is dropped without
     * a log.
     */
    public final void handleSessionStatus(String callId, int sessionStatus) {
        CallSessionStatus status = CallSessionStatus.getCallSessionStatus(sessionStatus);
        if (isCurrentCall(callId)) {
            engine.currentCallSession.setStatus(status);
        } else if (engine.getPendingSession() != null && TextUtils.equals(engine.getPendingSession().getCallId(), callId)) {
            engine.getPendingSession().setStatus(status);
        }
    }

    /**
     * Builds one CallSessionUserInfo per object entry and skips entries that are not JSON objects.
     * A null or empty array gives an empty list. A missing sessionStatus defaults to -1, and that
     * same int feeds both CallUserStatus.getCallUserSessionStatus and CallState.valueOf, so both
     * fields come from one code.
     */
    public List<CallSnapshot> parseUserSessions(JSONArray jsonArray) {
        List<CallSnapshot> snapshotList = new ArrayList<>();
        if (jsonArray == null || jsonArray.length() == 0) {
            return snapshotList;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.optJSONObject(i);
            if (object == null) {
                continue;
            }
            String userId = object.optString("userId");
            int sessionStatus = object.optInt("sessionStatus", -1);
            CallUserStatus status = CallUserStatus.getCallUserSessionStatus(sessionStatus);
            call.model.CallState callState = call.model.CallState.valueOf(sessionStatus);
            snapshotList.add(new CallSessionUserInfo(userId, status, callState, null));
        }
        return snapshotList;
    }

    /**
     * Treats each key of the object as a user id and its int value as that user's version. For
     * example, {"a":3,"b":5} gives entries (a,3) and (b,5) in the order names() returns them. A
     * value that is missing or not an int becomes 0 through optInt's default. A null object, or
     * one without keys, logs an error and returns an empty list.
     */
    public List<StatusInfo> parseUserSupport(JSONObject jsonObject) {
        List<StatusInfo> resultNames = new ArrayList<>();
        if (jsonObject == null) {
            CallLog.logLocalError("startCall", "desc", "parseUserSupportListData().JsonObject is empty");
            return resultNames;
        }
        JSONArray arrayNames = jsonObject.names();
        if (arrayNames == null) {
            CallLog.logLocalError("startCall", "desc", "parseUserSupportListData().JSONArray is empty");
            return resultNames;
        }
        for (int i = 0, length = arrayNames.length(); i < length; i++) {
            String userId = arrayNames.optString(i);
            int version = jsonObject.optInt(arrayNames.optString(i));
            resultNames.add(new UserVersionSupportInfo(userId, version));
        }
        return resultNames;
    }

    /**
     * Returns true for each event it handles and false for any other. selfInStart is never set, so
     * the default case always returns false, which hands the message to handleStateEvent.
     */
    public final boolean handleCallEvent(Message message, EventPayload payload) {
        boolean selfInStart = false;
        switch (message.what) {
            case 10015:
                // The payload is [callId, sessionStatus int, snapshot]. An event for the current
                // call is consumed without being forwarded, and any other call's event goes to the
                // signal handler's onTrackChanged.
                final String callId = (String) payload.getValue(0);
                boolean isCurrentCall = isCurrentCall(callId);
                if (isCurrentCall) {
                    return true;
                }
                CallSessionStatus sessionStatus = CallSessionStatus.getCallSessionStatus((Integer) payload.getValue(1));
                CallSnapshot snapshot = (CallSnapshot) payload.getValue(2);
                engine.getSignalHandler().onTrackChanged(callId, sessionStatus, snapshot);
                break;
            case 10018:
                // receivedInviteCall: users invited into a call this user is in (the listener's onUserInvited).
                engine.getStateMachine().onUsersUpdated((String) payload.getValue(0),
                        ((call.model.InviteUserInfo) payload.getValue(1)).getInviteUserId(), (List<CallSnapshot>) payload.getValue(2));
                break;
            case 10017:
                // The payload is [callId, status int], applied to whichever session matches
                // through handleSessionStatus.
                String callId2 = (String) payload.getValue(0);
                int status = (Integer) payload.getValue(1);
                handleSessionStatus(callId2, status);
                break;
            case 20060:
                // The payload is [userId, callId], forwarded unchanged to the record event
                // dispatcher.
                String userJoinId = (String) payload.getValue(0);
                String callId4 = (String) payload.getValue(1);
                engine.getRecordEventDispatcher().onPairResult(userJoinId, callId4);
                break;
            case 20051:
                // Sent by endAbnormalCalls' onClosed, with the caller's listener as data. It
                // completes that listener and removes the stored list of leftover call ids, so a
                // later endAbnormalCalls finds nothing to end.
                ConnectionListener stopListener = (ConnectionListener) payload.getData();
                notifyDisconnect(stopListener);
                CallLog.logLocalSuccess("endUserAbnormalCalls", "desc", "remove");
                String key = CallUtils.getDidNotEndCallKey();
                CallLibPrefs.getInstance().remove(key);
                break;
            case 10004:
                // The user hangs up (CallService.quitCall / hangup): the disconnecting state hangs
                // up the current call with these params (10035).
                if (engine.currentCallSession == null) {
                    notifyError(CallErrorCode.CALL_NOT_ESTABLISHED, (ConnectionListener) payload.getValue(2));
                } else {
                    hangup((HangupCallReqParams) payload.getValue(0), (call.model.CallState) payload.getValue(1),
                            (ConnectionListener) payload.getValue(2));
                }
                break;
            case 20050:
                // The payload is [allDevice, listener], passed unchanged to endAbnormalCalls.
                boolean allDevice = (Boolean) payload.getValue(0);
                final ConnectionListener listener = (ConnectionListener) payload.getValue(1);
                endAbnormalCalls(allDevice, listener);
                break;
            default:
                return selfInStart;
        }
        return true;
    }


    /**
     * Reads a JSON array of call ids stored in prefs under CallUtils.getDidNotEndCallKey and drops
     * the current call's id. The rest go to GroupCallSignalApi.updateMembers for the current user.
     * For example, stored ["c1","c2"] with current call c2 sends only [c1]. If nothing is left to
     * send, it logs PARAMETER_ERROR and completes the listener at once. Success posts 20051, which
     * removes the entry and completes the listener; failure reports the error and leaves the entry
     * in place.
     */
    public final void endAbnormalCalls(boolean allDevice, final ConnectionListener listener) {
        String key = CallUtils.getDidNotEndCallKey();
        String value = CallLibPrefs.getInstance().getString(key);
        List<String> list = new ArrayList<>();

        CallLog.logLocalTrace("endUserAbnormalCalls", "key|value|allDevice", key, value, allDevice);
        String currentCallId = "";
        CallSessionImpl session = engine.currentCallSession;
        if (session != null) {
            currentCallId = session.getCallId();
        }

        if (!TextUtils.isEmpty(value)) {
            try {
                JSONArray jsonArray = new JSONArray(value);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String callId = jsonArray.getString(i);
                    if (TextUtils.equals(currentCallId, callId)) {
                        CallLog.logLocalError("endUserAbnormalCalls", "desc", "currentCallId");
                    } else {
                        list.add(callId);
                    }
                }
            } catch (JSONException e) {
                // On a parse error, the ids read before the failing entry stay in the list and are
                // still sent.
                e.printStackTrace();
            }
        }
        if (list.size() == 0) {
            CallLog.logLocalError("endUserAbnormalCalls", "code", CallErrorCode.PARAMETER_ERROR.getValue());
            notifyDisconnect(listener);
            return;
        }
        String userId = ImManager.getInstance().getCurrentUserId5();
        GroupCallSignalApi.getInstance().updateMembers(userId, list, allDevice, new ConnectionListener() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                CallLog.logLocalError("endUserAbnormalCalls", "code", errorCode.getValue());
                notifyError(errorCode, listener);

            }

            @Override
            public void onClosed() {
                CallLog.logLocalReport("endUserAbnormalCalls", "", "");
                sendEvent(20051, listener);
            }
        });
    }


    /**
     * Always false here; subclasses can override it.
     */
    public boolean isAbnormalEnabled() {
        return false;
    }

    @Override
    public abstract String getName();

    /**
     * Subclass handling for events that handleCallEvent did not consume. Its result is what
     * processMessage returns to the state machine.
     */
    public abstract boolean handleStateEvent(Message message, EventPayload payload);

}
