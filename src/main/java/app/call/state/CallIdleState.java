/*
 * Handles call events while no call is in progress: user actions to accept, join or start a call,
 * incoming-call invitations, and the success events that the asynchronous work posts back. An
 * accept or join first queries the call's state from the server through GroupCallSignalApi, then
 * submits a retrying task to TaskScheduler, and its success callback posts a new event back into
 * handleStateEvent. That event makes the session current and moves the engine to a connecting
 * state. Starting a call parses the server's JSON answer into a session and posts event 20080,
 * which makes the session current and moves the engine to optInviteAndConnectingState.
 */
package app.call.state;

import cn.rongcloud.rtc.engine.EventPayload;
import android.os.Message;

import app.call.GroupCallSignalApi;
import app.call.work.AcceptCallAndJoinRoomWork;
import app.call.work.AcceptCallWork;
import app.call.work.JoinCallWork;
import app.call.work.JoinRTCRoomWork;
import app.call.work.StartGroupCallWork;
import app.call.work.StartSingleCallAndJoinRoomWork;
import app.call3.CallLog;
import app.call3.CallTimeoutTimer;
import app.call3.CallUtils;
import app.call3.CarrierPhoneReporter;
import app.call4.CallManagerImpl;
import app.call4.CallSessionImpl;
import app.call4.CallSessionUserInfo;
import app.call4.InviteUserInfoImpl;
import app.callback2.ConnectionListener;
import app.callback2.ServerListListener;
import app.callback2.ValueListener;
import app.im.ImManager;
import call.model.CallErrorCode;
import call.model.CallInfo;
import call.model.CallParticipant;
import call.model.CallSession;
import call.model.CallState;
import call.model.SecretChatInfo;
import call.model.CallSnapshot;
import call.model.UserData2;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.center.RCEngineImpl;
import io.rong.imlib.RongIMClient;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rtc.engine.api.CallAcceptResult;
import rtc.engine.api.LocalRoom;
import task.BlockingWork;
import task.SingleTask;
import task.TaskScheduler;
import task.TaskCallback;

/**
 * 空闲状态下的通话事件处理
 */
public class CallIdleState extends CallProcessState {

    public CallIdleState(CallManagerImpl engineInner) {
        super(engineInner);
    }


    /**
     * This name is logged with every event that handleStateEvent receives.
     */
    @Override
    public String getName() {
        return "CallIdleState";
    }

    /**
     * 处理事件
     *
     * @param msg         数据
     * @param eventPayload 事件数据
     *
     * @return 是否已经处理
     */
    @Override
    public boolean handleStateEvent(Message msg, EventPayload eventPayload) {
        // Only the default branch clears this, so every listed code counts as handled, even when
        // its branch only reports an error.
        boolean isHandled = true;
        CallLog.logLocalSuccess("CallProcessLog", "state|event", getName(), CallEventNames.getEventName(msg.what));
        switch (msg.what) {
            // The timeout timer is stopped as soon as the accept arrives and before the engine
            // check, so it stays stopped even when the check fails.
            case 10003:
                CallTimeoutTimer.getInstance().stop();
                // Payload layout for this event: index 0 is the call id and index 1 is the
                // connection listener.
                acceptCallWithEngineCheck((String) eventPayload.getValue(0), (ConnectionListener) eventPayload.getValue(1));
                break;
            case 10016:
                updateSession((CallInfo) eventPayload.getValue(0));
                break;
            case 10019:
                // The nine payload values are passed to createCallSession in their payload order,
                // the last one being a Boolean.
                CallSessionImpl newSession = createCallSession((String) eventPayload.getValue(0), (InviteUserInfoImpl) eventPayload.getValue(1),
                        (Integer) eventPayload.getValue(2), (Integer) eventPayload.getValue(3), (SecretChatInfo) eventPayload.getValue(4),
                        (String) eventPayload.getValue(5), (List) eventPayload.getValue(6), (String) eventPayload.getValue(7), (Boolean) eventPayload.getValue(8));
                engine.setCurrentSession(newSession);
                removeSession(newSession);
                // The next state depends on the IM connection status at this moment: CONNECTED
                // leads to incomingState, every other status to pushIncomingState.
                if (ImManager.getInstance().getConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED){
                    engine.changeState(engine.incomingState);
                }else {
                    engine.changeState(engine.pushIncomingState);
                }
                break;
            // For this event the listener is read from index 2; index 1 is not read here.
            case 10005:
                CallTimeoutTimer.getInstance().stop();
                String callId = (String) eventPayload.getValue(0);
                ConnectionListener listener = (ConnectionListener) eventPayload.getValue(2);
                joinCallWithEngineCheck(callId, listener);
                break;
            // Event 10006 is posted by joinCallRequest when the join succeeds, carrying the
            // session queried before the join; that session can be null, and joinCallRequest logs
            // whether it is.
            case 10006:
                CallSessionImpl callSession = (CallSessionImpl) eventPayload.getValue(0);
                if (callSession == null) {
                    notifyError(CallErrorCode.INVALID_SERVER_RESPONSE_DATA, (ConnectionListener) eventPayload.getValue(1));
                    break;
                }
                // The call id is saved and reported for the phone call state before the session
                // becomes current.
                CallUtils.saveCallId2(callSession.getCallId());
                CarrierPhoneReporter.getInstance().reportPhoneCallState(engine.context, callSession.getCallId());
                engine.setCurrentSession(callSession);
                // The listener is handed to notifyDisconnect and the pending session is cleared
                // before the state change, so connectingState starts with the current session set
                // and no pending one.
                notifyDisconnect((ConnectionListener) eventPayload.getValue(1));
                engine.setPendingSession(null);
                engine.changeState(engine.connectingState);
                break;
            case 20082:
                //请求加入到所在会议
                CallTimeoutTimer.getInstance().stop();
                String callId82 = (String) eventPayload.getValue(0);
                ConnectionListener listener82 = (ConnectionListener) eventPayload.getValue(1);
                acceptCallAndJoinRoomWithEngineCheck(callId82, listener82);
                break;
            // Event 20074 is posted by acceptCallRequest when the accept succeeds.
            case 20074:
                CallSessionImpl callSession5 = (CallSessionImpl) eventPayload.getValue(0);
                if (callSession5 == null) {
                    // A null session only produces a log line describing the raw payload array,
                    // for example "object array length:2 className:…" for each element; a null
                    // element makes getClass throw, and the catch below then logs the exception
                    // message instead.
                    try {
                        Object object = eventPayload.getData();
                        if (object != null && object instanceof Object[]) {
                            Object[] objectArray = (Object[]) object;
                            int count = objectArray.length;
                            StringBuffer sb = new StringBuffer();
                            sb.append("CallSessionImpl is empty,object array length:" + count);
                            if (count > 0) {
                                for (Object object1 : objectArray) {
                                    sb.append(" className:");
                                    sb.append(object1.getClass().getSimpleName());
                                }
                            }
                            CallLog.logLocalError("CallProcessLog", "event|desc", CallEventNames.getEventName(msg.what), sb.toString());
                        }
                    } catch (Exception e) {
                        CallLog.logLocalError("CallProcessLog", "event|desc", CallEventNames.getEventName(msg.what), "cast exception,e:" + e.getMessage());
                    }
                } else {
                    // Same steps as event 10006, except that the phone state is reported before
                    // the call id is saved.
                    CarrierPhoneReporter.getInstance().reportPhoneCallState(engine.context, callSession5.getCallId());
                    CallUtils.saveCallId2(callSession5.getCallId());
                    engine.setCurrentSession(callSession5);
                    engine.setPendingSession(null);
                    notifyDisconnect((ConnectionListener) eventPayload.getValue(1));
                    engine.changeState(engine.connectingState);
                }
                break;
            // Event 200837 is posted by acceptCallAndJoinRoomRequest when the combined
            // accept-and-join succeeds; its null-session handling matches event 20074.
            case 200837:
                CallSessionImpl callSession6 = (CallSessionImpl) eventPayload.getValue(0);
                if (callSession6 == null) {
                    try {
                        Object object = eventPayload.getData();
                        if (object != null && object instanceof Object[]) {
                            Object[] objectArray = (Object[]) object;
                            int count = objectArray.length;
                            StringBuffer sb = new StringBuffer();
                            sb.append("CallSessionImpl is empty,object array length:" + count);
                            if (count > 0) {
                                for (Object object1 : objectArray) {
                                    sb.append(" className:");
                                    sb.append(object1.getClass().getSimpleName());
                                }
                            }
                            CallLog.logLocalError("CallProcessLog", "event|desc", CallEventNames.getEventName(msg.what), sb.toString());
                        }
                    } catch (Exception e) {
                        CallLog.logLocalError("CallProcessLog", "event|desc", CallEventNames.getEventName(msg.what), "cast exception,e:" + e.getMessage());
                    }
                } else {
                    CarrierPhoneReporter.getInstance().reportPhoneCallState(engine.context, callSession6.getCallId());
                    CallUtils.saveCallId2(callSession6.getCallId());
                    engine.setCurrentSession(callSession6);
                    engine.setPendingSession(null);
                    notifyDisconnect((ConnectionListener) eventPayload.getValue(1));
                    // The switch to optConnectingState happens before event 20083 is sent, and that event
                    // carries the same listener as the notifyDisconnect call above.
                    engine.changeState(engine.optConnectingState);
                    sendEvent(20083, (ConnectionListener) eventPayload.getValue(1));
                }
                break;
            // Payload layout for both start events: participant, client call id, users, two
            // integers, secret chat info, extra string and the server-list listener, at indices 0
            // to 7.
            case 10002:
                startCall((CallParticipant) eventPayload.getValue(0), (String) eventPayload.getValue(1),
                        (List<UserData2>) eventPayload.getValue(2), (Integer) eventPayload.getValue(3), (Integer) eventPayload.getValue(4),
                        (SecretChatInfo) eventPayload.getValue(5), (String) eventPayload.getValue(6), (ServerListListener) eventPayload.getValue(7));
                break;
            // Same payload as 10002, but the one-to-one start asks the server to join the room in
            // the same request.
            case 20079:
                startCallAndJoinRoom((CallParticipant) eventPayload.getValue(0), (String) eventPayload.getValue(1),
                        (List<UserData2>) eventPayload.getValue(2), (Integer) eventPayload.getValue(3), (Integer) eventPayload.getValue(4),
                        (SecretChatInfo) eventPayload.getValue(5), (String) eventPayload.getValue(6), (ServerListListener) eventPayload.getValue(7));
                break;
            case 20080:
                // The start was taken: its session becomes current and the machine waits for the
                // callee in optInviteAndConnectingState, which joins the room on the same event.
                CallSessionImpl started = (CallSessionImpl) eventPayload.getValue(0);
                CallUtils.saveCallId2(started.getCallId());
                engine.setCurrentSession(started);
                // The callees on another call (busylineUsers of the start's answer) go to onPingResult.
                List<CallSnapshot> busyUsers = (List<CallSnapshot>) eventPayload.getValue(2);
                // The first string and the second list are passed empty; only the busy users come
                // from the payload.
                engine.postCallbackListWithSession("", CallUtils.copyCallSession2(started),
                        busyUsers != null ? busyUsers : new ArrayList<>(), new ArrayList<>(), (ServerListListener) eventPayload.getValue(1));
                engine.changeState(engine.optInviteAndConnectingState);
                sendEvent(20080, null);
                break;
            // A user's status change: payload indices 0 to 4 are the call id, user id, status,
            // call state and a registered flag, all forwarded unchanged.
            case 10022:
                String callId1 = (String) eventPayload.getValue(0);
                String currentUserId1 = (String) eventPayload.getValue(1);
                Integer status1 = (Integer) eventPayload.getValue(2);
                CallState state1 = (CallState) eventPayload.getValue(3);
                Boolean registered = (Boolean) eventPayload.getValue(4);
                onUserStatusChange(callId1, currentUserId1, status1, state1, registered);
                break;
            default:
                isHandled = false;
                break;
        }
        return isHandled;
    }

    /**
     * 释放状态机相关资源
     */
    @Override
    public void release() {
        // The superclass is released first; then the timeout timer is stopped and every task on
        // the shared scheduler is cancelled, not just the ones submitted from this state.
        super.release();
        CallTimeoutTimer.getInstance().stop();
        TaskScheduler.getInstance().cancelAll();
    }

    /**
     * Starts a group call: the call is created on the server with its members (StartGroupCallWork),
     * and its session is taken as 20080 is, the caller joining the room while the members ring.
     */
    public final void startCall(CallParticipant participant, String clientCallId, List<UserData2> users,
                                int mediaType, int callType, SecretChatInfo secretChat, String extra,
                                ServerListListener listener) {
        // Two tasks run one after the other: the group-call work creates the call, and its success
        // callback submits a room join for the returned call id. Both go through submitStart with
        // the same listener, so a failure in either step reaches that listener.
        submitStart(new StartGroupCallWork(participant, clientCallId, users, mediaType, extra,
                new ValueListener<String>() {
            @Override
            public void onData(String data) {
                try {
                    // The raw server answer is parsed here; a malformed body, or one without
                    // "callId", throws JSONException, which is reported as
                    // INVALID_SERVER_RESPONSE_DATA.
                    CallSessionImpl session = startedSession(new JSONObject(data), clientCallId, mediaType, callType, secretChat, extra);
                    // The config is read through getCallConfig at the moment the first task
                    // succeeds, not when startCall was called.
                    submitStart(new JoinRTCRoomWork(session.getCallId(), engine.getCallConfig(), new ValueListener<LocalRoom>() {
                        @Override
                        public void onData(LocalRoom room) {
                            // The session is posted as an event instead of being made current
                            // here, so the current session and the state change are set inside
                            // handleStateEvent. No busy-user list is sent, and case 20080
                            // substitutes an empty list for a null one.
                            sendEventArgs(20080, session, listener);
                        }

                        @Override
                        public void onResult(CallErrorCode errorCode) {
                            notifyError(errorCode, listener);
                        }
                    }), "JoinRTCRoomWork", listener);
                } catch (JSONException e) {
                    notifyError(CallErrorCode.INVALID_SERVER_RESPONSE_DATA, listener);
                }
            }

            @Override
            public void onResult(CallErrorCode errorCode) {
                // Failures are logged under the client call id, because the server call id is not
                // known yet.
                CallLog.logLocalError("startCall", "clientCallId|code", clientCallId, errorCode.getValue());
                notifyError(errorCode, listener);
            }
        }), "StartGroupCallWork", listener);
    }

    /**
     * Starts a one-to-one call and joins its room in one request (StartSingleCallAndJoinRoomWork);
     * the server's answer (the call with its users) becomes the session that 20080 makes current.
     */
    public final void startCallAndJoinRoom(CallParticipant participant, String clientCallId, List<UserData2> users,
                                           int mediaType, int callType, SecretChatInfo secretChat, String extra,
                                           ServerListListener listener) {
        // This path reads the engine.callConfig field directly when the work is built, while
        // startCall calls getCallConfig later inside the first callback.
        submitStart(new StartSingleCallAndJoinRoomWork(participant, engine.callConfig,
                clientCallId, users, mediaType, secretChat, extra, new ValueListener<CallAcceptResult>() {
            @Override
            public void onData(CallAcceptResult result) {
                try {
                    JSONObject call = new JSONObject(result.getData());
                    CallSessionImpl session = startedSession(call, clientCallId, mediaType, callType, secretChat, extra);
                    // The parsed "busylineUsers" list travels as payload index 2 of event 20080,
                    // where it is handed on with the session.
                    sendEventArgs(20080, session, listener, parseUserSessions(call.optJSONArray("busylineUsers")));
                } catch (JSONException e) {
                    notifyError(CallErrorCode.INVALID_SERVER_RESPONSE_DATA, listener);
                }
            }

            @Override
            public void onResult(CallErrorCode errorCode) {
                CallLog.logLocalError("startCallAndJoinRoom", "clientCallId|code", clientCallId, errorCode.getValue());
                notifyError(errorCode, listener);
            }
        }), "StartSingleCallAndJoinRoomWork", listener);
    }

    /** The caller's session of a call the server started: its users other than the caller are the remote ones. */
    private CallSessionImpl startedSession(JSONObject call, String clientCallId, int mediaType, int callType,
                                           SecretChatInfo secretChat, String extra) throws JSONException {
        // The current user id is what separates the local participant from the remote ones.
        String myId = ImManager.getInstance().getCurrentUserId5();
        List<CallSnapshot> remoteUsers = new ArrayList<>();
        JSONArray sessionUsers = call.optJSONArray("callSessionUsers");
        // A missing "callSessionUsers" array makes optJSONArray return null, and the guard then
        // ends the loop at once with no remote users. For example, users [me, A, B] give the
        // remote list [A, B].
        for (int i = 0; sessionUsers != null && i < sessionUsers.length(); i++) {
            CallSessionUserInfo user = new CallSessionUserInfo(sessionUsers.getJSONObject(i));
            if (!myId.equals(user.getUserId())) {
                remoteUsers.add(user);
            }
        }
        // The inviter is the current user with an empty second field, and the same id is passed as
        // the session's own user id.
        CallSessionImpl session = createCallSession(call.getString("callId"),
                new InviteUserInfoImpl(myId, ""), callType, mediaType, secretChat, extra, remoteUsers, myId, false);
        // The client call id is attached after creation because createCallSession does not take
        // it.
        session.clientCallId = clientCallId;
        return session;
    }

    /** Runs a start's work with the call retries; a task that ends failed or interrupted tells the listener. */
    private void submitStart(BlockingWork work, String name, ServerListListener listener) {
        // Each start task retries on the codes from CallUtils.getRetryCodes, and its callback
        // turns a final failure result or an interruption into a notifyError call on the listener.
        TaskScheduler.getInstance().submit(SingleTask.TaskRequestBuilder.create(work)
                .setName(name)
                .setRetryCodes(CallUtils.getRetryCodes())
                .setCallback(new TaskCallback() {
                    @Override
                    public void onResult(Object result) {
                        notifyError((CallErrorCode) result, listener);
                    }

                    @Override
                    public void onInterrupted() {
                        notifyError(CallErrorCode.EXECUTION_METHOD_INTERRUPTED, listener);
                    }
                })
                .build());
    }

    /**
     * Sends the accept for a call whose session fetchCallSessionForAccept has already queried;
     * that queried session, not a fresh one, is what event 20074 later makes current.
     */
    public final void acceptCallRequest(String callId, CallSession callSession, ConnectionListener listener) {
        CallLog.logLocalTrace("acceptCall", "callId", callId);
        AcceptCallWork requestParams = new AcceptCallWork(callId, new ValueListener<String>() {
            @Override
            public void onData(String result) {
                CallLog.logLocalReport("acceptCall", "callId", callId);
                // Success posts 20074 with the session fetched earlier, and handleEvent then moves
                // to connectingState.
                sendEventArgs(20074, callSession, listener);
            }

            @Override
            public void onResult(CallErrorCode errorCode) {
                CallLog.logLocalError("acceptCall", "callId|code", callId, errorCode.getValue());
                // A failure reported by the work itself goes through handleCallError, while
                // failures reported by the task callback below go straight to notifyError.
                handleCallError(errorCode, listener);
            }
        });
        // 任务
        SingleTask task = SingleTask.TaskRequestBuilder.create(requestParams)
                .setName("IdleAcceptCallWork")
                .setRetryCodes(CallUtils.getRetryCodes())
                .setCallback(new TaskCallback() {
                    @Override
                    public void onResult(Object result) {
                        notifyError((CallErrorCode) result, listener);
                    }

                    @Override
                    public void onInterrupted() {
                        notifyError(CallErrorCode.EXECUTION_METHOD_INTERRUPTED, listener);
                    }
                })
                .build();
        TaskScheduler.getInstance().submit(task);
    }

    /**
     * When isAbnormalEnabled returns true, the listener gets ENGINE_NOT_FOUND and no request is
     * made. Otherwise the RTC engine's QUIC warm-up is called before the session query starts.
     */
    public final void acceptCallWithEngineCheck(String callId, ConnectionListener listener) {
        if(isAbnormalEnabled()) {
            notifyError(CallErrorCode.ENGINE_NOT_FOUND, listener);
            return;
        }

        //初始化创建engine
        ((RCEngineImpl) RCRTCEngine.getInstance()).preheatQUICProtocol(null);
        fetchCallSessionForAccept(callId, listener);
    }

    /**
     * Same check and warm-up as acceptCallWithEngineCheck, followed by the combined
     * accept-and-join query.
     */
    public final void acceptCallAndJoinRoomWithEngineCheck(String callId, ConnectionListener listener) {
        if(isAbnormalEnabled()) {
            notifyError(CallErrorCode.ENGINE_NOT_FOUND, listener);
            return;
        }

        ((RCEngineImpl) RCRTCEngine.getInstance()).preheatQUICProtocol(null);
        fetchCallSessionForAcceptAndJoin(callId, listener);
    }

    /**
     * Sends one request that both accepts the call and joins its room, using the session queried
     * by fetchCallSessionForAcceptAndJoin.
     */
    public final void acceptCallAndJoinRoomRequest(String callId, CallSession callSession, ConnectionListener listener) {
        CallLog.logLocalTrace("acceptCallAndJoinRoom", "callId", callId);
        // engine.callConfig is read once, when the work is built, not when the task runs.
        AcceptCallAndJoinRoomWork requestParams = new AcceptCallAndJoinRoomWork(callId, engine.callConfig, new ValueListener<CallAcceptResult>() {
            @Override
            public void onData(CallAcceptResult result) {
                CallLog.logLocalReport("acceptCallAndJoinRoom", "callId", callId);
                // Success posts 200837, which moves the machine to optConnectingState rather than
                // connectingState.
                sendEventArgs(200837, callSession, listener);
            }

            @Override
            public void onResult(CallErrorCode errorCode) {
                CallLog.logLocalError("acceptCallAndJoinRoom", "callId|code", callId, errorCode.getValue());
                // As in acceptCallRequest, work-level failures go through handleCallError and
                // task-level ones through notifyError.
                handleCallError(errorCode, listener);
            }
        });
        SingleTask task = SingleTask.TaskRequestBuilder.create(requestParams)
                .setName("IdleAcceptCallAndJoinRoomWork")
                .setRetryCodes(CallUtils.getRetryCodes())
                .setCallback(new TaskCallback() {
                    @Override
                    public void onResult(Object result) {
                        notifyError((CallErrorCode) result, listener);
                    }

                    @Override
                    public void onInterrupted() {
                        notifyError(CallErrorCode.EXECUTION_METHOD_INTERRUPTED, listener);
                    }
                })
                .build();
        TaskScheduler.getInstance().submit(task);
    }

    /**
     * 加入通话
     *
     * @param callId   通话id
     */
    public final void joinCallWithEngineCheck(String callId, ConnectionListener listener) {
        // When isAbnormalEnabled returns true, the listener gets ENGINE_NOT_FOUND and neither the
        // warm-up nor the query runs.
        if(isAbnormalEnabled()) {
            notifyError(CallErrorCode.ENGINE_NOT_FOUND, listener);
            return;
        }

        //初始化创建engine
        ((RCEngineImpl) RCRTCEngine.getInstance()).preheatQUICProtocol(null);

        fetchCallSessionForJoin(callId, listener);
    }

    /**
     * 请求加入通话
     *
     * @param callId   通话id
     */
    public final void joinCallRequest(String callId, CallSession callSession, ConnectionListener listener) {
        // Sends the join for a call whose session was queried beforehand; a success posts event
        // 10006 with that session.
        CallLog.logLocalTrace("joinCall", "callId", callId);
        JoinCallWork requestParams = new JoinCallWork(callId, new ValueListener<String>() {
            @Override
            public void onData(String result) {
                CallLog.logLocalReport("joinCall", "callId|callSessionEmpty", callId, callSession==null);
                // Success posts 10006, and handleEvent then moves to connectingState.
                sendEventArgs(10006, callSession, listener);
            }

            @Override
            public void onResult(CallErrorCode errorCode) {
                // The error code object itself is logged here, while the task callback below logs
                // its numeric value.
                CallLog.logLocalError("joinCall", "callId|code", callId, errorCode);
                notifyError(errorCode, listener);
            }
        });
        SingleTask task = SingleTask.TaskRequestBuilder.create(requestParams)
                .setName("JoinCallWork")
                .setRetryCodes(CallUtils.getRetryCodes())
                .setCallback(new TaskCallback() {
                    @Override
                    public void onResult(Object result) {
                        // Unlike the two accept tasks, this task callback logs the final failure
                        // before notifying the listener.
                        CallLog.logLocalError("joinCall", "callId|code", callId, ((CallErrorCode) result).getValue());
                        notifyError((CallErrorCode) result, listener);
                    }

                    @Override
                    public void onInterrupted() {
                        CallErrorCode code = CallErrorCode.EXECUTION_METHOD_INTERRUPTED;
                        CallLog.logLocalError("joinCall", "callId|code", callId, code.getValue());
                        notifyError(code, listener);
                    }
                })
                .build();
        TaskScheduler.getInstance().submit(task);
    }

    /**
     * First step of an accept: it queries the call's current state and, only on success, sends the
     * accept with the returned session. Both outcomes are recorded in the state machine under
     * event 10003.
     */
    public final void fetchCallSessionForAccept(String callId, ConnectionListener listener) {
        CallLog.logLocalSuccess("acceptCall", "callId|desc", callId, "getCallSession");
        GroupCallSignalApi.getInstance().queryCallState(callId, new ValueListener<CallSession>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                // A failed query is recorded with an empty result string and the error code, then
                // reported to the listener; no accept is sent.
                engine.stateMachine.record(10003,
                        "ACCEPT_CALL", "callId=" + callId, "", errorCode);
                CallLog.logLocalError("acceptCall", "callId|code", callId, errorCode.getValue());
                notifyError(errorCode, listener);
            }

            @Override
            public void onData(CallSession callSession) {
                engine.stateMachine.record(10003,
                        "ACCEPT_CALL", "callId=" + callId, callSession.toString(), null);
                acceptCallRequest(callId, callSession, listener);
            }
        });
    }

    /**
     * First step of the accept-and-join path. It works like fetchCallSessionForAccept, but records
     * under event 20082 and continues with acceptCallAndJoinRoomRequest.
     */
    public final void fetchCallSessionForAcceptAndJoin(String callId, ConnectionListener listener) {
        CallLog.logLocalSuccess("acceptCallAndJoinRoom", "callId|desc", callId, "getCallSession");
        GroupCallSignalApi.getInstance().queryCallState(callId, new ValueListener<CallSession>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                engine.stateMachine.record(20082,
                        "ACCEPT_CALL_AND_JOIN_ROOM", "callId=" + callId, "", errorCode);
                CallLog.logLocalError("acceptCall", "callId|code", callId, errorCode.getValue());
                notifyError(errorCode, listener);
            }

            @Override
            public void onData(CallSession callSession) {
                engine.stateMachine.record(20082,
                        "ACCEPT_CALL_AND_JOIN_ROOM", "callId=" + callId, callSession.toString(), null);
                acceptCallAndJoinRoomRequest(callId, callSession, listener);
            }
        });
    }

    /**
     * First step of a join. Unlike the two accept queries, it records nothing in the state
     * machine; a failure is logged and reported, and a success continues with joinCallRequest.
     */
    public final void fetchCallSessionForJoin(String callId, ConnectionListener listener) {
        CallLog.logLocalSuccess("joinCall", "callId|desc", callId, "getCallSession");
        GroupCallSignalApi.getInstance().queryCallState(callId, new ValueListener<CallSession>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                CallLog.logLocalError("joinCall", "callId|code|desc", callId, errorCode.getValue(), "getCallSession");
                notifyError(errorCode, listener);
            }

            @Override
            public void onData(CallSession callSession) {
                joinCallRequest(callId, callSession, listener);
            }
        });
    }
}
