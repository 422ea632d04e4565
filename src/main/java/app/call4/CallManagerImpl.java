/*
 * Exposes the call client: each public operation checks its arguments, writes a trace log, then
 * either sends a numbered event with arguments into the inherited state machine or calls the
 * signal API or RTC engine wrapper directly. Wrapping listeners log each outcome and pass it on.
 * Many outcomes are posted to a dedicated callback thread, but many argument errors and
 * state-machine results reach the caller's listener straight away. The constructor starts that
 * thread, builds the event proxies on it, then builds and starts the state machine with the idle
 * state first. The methods share the current and pending sessions, the call and room configs, the
 * local stream holder and the audio focus objects; createRoom rebuilds the engine and stream
 * holder when the start, accept and join paths find no holder.
 */
package app.call4;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import app.call.CallSignalReceiver;
import app.call.GroupCallSignalApi;
import app.call.camera.CallEventListener;
import app.call.camera.RtcEngineWrapper;
import app.fsm.BaseState;
import app.call.state.CallDisconnectingState;
import app.call.state.CallEngine;
import app.call.state.CallIdleState;
import app.call.state.CallStateMachine;
import app.call.state.ConnectedState;
import app.call.state.ConnectingState;
import app.call.state.CallEventNames;
import app.call.state.IncomingState;
import app.call.state.InvitingState;
import app.call.state.OptConnectedState;
import app.call.state.OptConnectingState;
import app.call.state.OptInviteAndConnectingState;
import app.call.state.PushConnectingState;
import app.call.state.PushIncomingState;
import app.call3.CallDurationTimer;
import app.call3.CallLibPrefs;
import app.call3.CallLog;
import app.call3.CallReportHelper;
import app.call3.CallUtils;
import app.call3.FirstFrameReporter;
import app.call3.GroupCallSignal;
import app.call3.SecretChatHelper;
import app.callback2.ConnectionListener;
import app.callback2.MediaServerListener;
import app.callback2.PairCallback;
import app.callback2.RtcEventHandler;
import app.callback2.RtcEventListener;
import app.callback2.ServerListListener;
import app.callback2.SessionHandler;
import app.callback2.TimeListener;
import app.callback2.ValueListener;
import app.im.ImManager;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import app.util.Logger2;
import call.model.StatusInfo;
import call.model.CallErrorCode;
import call.model.CallEventHandler;
import call.model.CallParams;
import call.model.CallParticipant;
import call.model.CallRoom;
import call.model.CallRoomInfo;
import call.model.CallSession;
import call.model.CallSignalType;
import call.model.CallSnapshot;
import call.model.CallState;
import call.model.CallStateHolder;
import call.model.CallTimer;
import call.model.CallUserStatus;
import call.model.ConversationType;
import call.model.HasCallStatus;
import call.model.SecretChatInfo;
import call.model.TargetInfo;
import call.model.TargetType;
import call.model.UserData2;
import cn.rongcloud.calllib.signal.bean.HangupCallReqParams;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.core.ThreadUtils;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import rtc.config.MediaConfig2;
import rtc.engine.api.RoomConfig;


/**
 * Singleton reached through getInstance24. Events sent with dispatchEvent or dispatchEventArgs go
 * to the states registered in initStateMachine. After the base class has handled a message,
 * handleMessage here answers any listener found in its payload with CALL_ILLEGAL_STATE.
 */
public final class CallManagerImpl extends CallEngine {

    /**
     * Fetched lazily from context the first time requestAudioFocus runs, so init must have set
     * context before the first focus request.
     */
    public AudioManager audioManager;

    /**
     * Created lazily by requestAudioFocus and set back to null by abandonAudioFocus, so the next
     * request builds a fresh one. Its callback ignores every focus change.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;

    /*================================ 状态定义 BEGIN ============================== */
    public CallIdleState idleState;

    /**
     * Like the other state fields, this is assigned only in initStateMachine. resolveHangupReason
     * compares the current state to these fields by reference, and maps this one to DECLINED.
     */
    public IncomingState incomingState;

    public PushIncomingState pushIncomingState;

    public PushConnectingState pushConnectingState;

    /**
     * resolveHangupReason maps a hangup from this state to CANCELED.
     */
    public InvitingState invitingState;

    public OptInviteAndConnectingState optInviteAndConnectingState;

    public OptConnectingState optConnectingState;

    /**
     * A hangup from this state gives CANCELED or DECLINED, depending on whether the session's room
     * id equals the current IM user id.
     */
    public ConnectingState connectingState;

    /**
     * resolveHangupReason maps a hangup from this state to ENDED.
     */
    public ConnectedState connectedState;

    public OptConnectedState optConnectedState;

    /**
     * Unlike the other states, this one is added without the CallStateMachine as its parent.
     */
    public CallDisconnectingState disconnectingState;

    /**
     * Parent of every state added in initStateMachine except the disconnecting state.
     */
    public CallStateMachine stateMachine;
    /*================================ 状态定义 END ===============================*/

    public Handler callbackHandler;

    /*================================ 关于通话中Room相关信息 BEGIN ============================== */
    // 通话中的 Room 相关信息
    public CallSessionImpl currentCallSession;
    // 待定的通话信息
    public CallSessionImpl pendingCallSession;
    /*================================ 关于通话中Room相关信息 END ============================== */

    /*================================ Listener BEGIN ============================== */
    public CallEventListener rtcEventListener;
    /*================================ Listener END ============================== */

    public Context context;

    /**
     * Kept so that createRoom can register it again on each newly initialised engine. setListener
     * replaces it.
     */
    public IRCRTCStatusReportListener statusReportListener;

    /*================================ 包含通话中所有音视频流信息 BEGIN ============================== */
    public CallStateHolder audioVideoStream;
    /*================================ 包含通话中所有音视频流信息 END ============================== */

    /*================================ 通话配置信息 BEGIN ============================== */
    public CallParams callConfig = CallParams.CallParamsBuilder.create().build();
    /**
     * createRoom resets this to defaults when called with null, or stores the given config after
     * the old engine is uninitialised. The full init path passes it to initEngine.
     */
    public RoomConfig rtcConfig = RoomConfig.RoomConfigBuilder.create().build();
    /*================================ 通话配置信息 END ============================== */

    /*================================ 时间差校准 BEGIN ============================== */
    public final FirstFrameReporter timeCalibrator = new FirstFrameReporter();
    /*================================ 时间差校准 END ============================== */

    /*================================ 所有的事件回调 BEGIN ============================== */
    public final ReceivedCallListenerProxy signalHandler;
    /**
     * Bound to the callback handler in the constructor. setEventCallback hands the app's listener
     * to it, and getStateMachine returns it.
     */
    public final HandlerCallListener callListener;
    /*================================ 所有的事件回调 END ============================== */

    public CallRecordEventDispatcher recordEventDispatcher;

    /**
     * Called after an accept succeeds. Its only effect is requestAudioFocus, which asks for
     * transient voice-call focus.
     */
    public static void stopRingingStatic(CallManagerImpl instance) {
        instance.requestAudioFocus();
    }

    /**
     * Static bridge that lets the anonymous listeners reach reportCallLog on a given instance. It
     * adds no logic of its own.
     */
    public static void reportCallResultStatic(CallManagerImpl callClient,
        String callId,
        CallSessionImpl session, final String description, final long startTime,
        CallErrorCode error) {
        callClient.reportCallLog(callId, session, description, startTime, error);
    }

    /**
     * The JVM initialises SingletonHolder on first access. The first call therefore runs the
     * constructor, which starts the callback thread and the state machine.
     */
    public static CallManagerImpl getInstance24() {
        return CallManagerImpl.SingletonHolder.INSTANCE;
    }

    /**
     * Handles a cancel push delivered as JSON. When no current session exists, the push is ignored
     * without being parsed.
     */
    @Override public void cancelCall(String customPush) {
        CallSession localSession = getLocalUser();
        if (localSession != null) {
            try {
                JSONObject object = new JSONObject(customPush);
                // getString throws JSONException when callId is missing; the catch below logs it
                // together with the raw push.
                String callId = object.getString("callId");
                // Only a push for the call held now is acted on. For example, with current call id
                // "a", a push carrying "b" dispatches nothing.
                if (TextUtils.equals(callId, localSession.getCallId())) {
                    dispatchEvent(10064, callId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CallLog.logLocalError("GroupCallSignal", "desc|exception|json", "RCRecordImpl push", e, customPush);
            }
        }
    }

    /**
     * Drops the callback when either the listener or the code is null. Otherwise onResult runs
     * later on the callback thread, so the caller returns before the listener is invoked.
     */
    public void postErrorCallback(final CallErrorCode errorCode, final RtcEventListener listener) {
        if (listener == null) return;
        if (errorCode == null) return;
        postToCallbackThread(new Runnable() {
            @Override public void run() {
                listener.onResult(errorCode);
            }
        });
    }

    /**
     * Handles an incoming-call push. It builds the call locally only when isConnectionUnavailable
     * holds; otherwise it stores the raw payload with GroupCallSignal.
     */
    @Override public void acceptCall(String customPush) {
        new StringBuilder().append("receiveCallPush: ").append(customPush);
        // True when there is no current session, or when the IM connection is not CONNECTED.
        if (isConnectionUnavailable()) {
            try {
                JSONObject object = new JSONObject(customPush);
                String secretChatKey = "";
                int secretChatType = 0;
                // secretChat is read only when secretChatKey is present. Without that field the
                // key stays empty and the type stays 0, so the SecretChatInfo built below has its
                // flag false.
                if (object.has("secretChatKey")) {
                    secretChatKey = object.getString("secretChatKey");
                    secretChatType = object.getInt("secretChat");
                }
                // The user list holds exactly one entry, the inviter, marked CALLING with a
                // personal target.
                ArrayList<CallSnapshot> users = new ArrayList<>();
                int memberCount = object.getInt("memberCount");
                int callType = object.getInt("callType");
                InviteUserInfoImpl userInfo = new InviteUserInfoImpl(
                    object.getString("inviteUserId"),
                    object.getString("inviteUserNickName"));

                users.add(new CallSessionUserInfo(userInfo.getInviteUserId(),
                    CallUserStatus.CALLING, CallState.CALLING, new TargetInfo(userInfo.getInviteUserId(),
                    TargetType.PERSONAL)));
                String roomId = object.getString("callId");
                SecretChatInfo info =
                    new SecretChatInfo(!secretChatKey.isEmpty(), secretChatKey, secretChatType);
                // When applySecretKey returns true, the push is logged as a local error and
                // dropped before any start event is sent.
                if (SecretChatHelper.applySecretKey(roomId, info)) {
                    CallLog.logLocalError("GroupCallSignal", "desc|exception|json", "RCRecordImpl push",
                        "secretChat invalid hangupCall", customPush);
                    return;
                }
                // The inviter id is passed twice, once inside the invite info and once as the
                // second-to-last argument. The extra string is empty and the final flag is true.
                CallUtils.sendStartCallEvent(this,
                    object.getString("callId"),
                    userInfo,
                    callType,
                    object.getInt("mediaType"),
                    info, "",
                    users, object.getString("inviteUserId"), true);
            } catch (JSONException e) {
                e.printStackTrace();
                CallLog.logLocalError("GroupCallSignal", "desc|exception|json", "RCRecordImpl push", e,
                    customPush);
            }
        } else {
            // The payload is stored unparsed, so fields missing from it cause no error on this
            // path.
            GroupCallSignal.getInstance().setPushPayload(customPush);
        }
    }

    /**
     * Only CONNECTED leads to event 20005. Every other status, including SIGN_OUT and
     * KICKED_OFFLINE_BY_OTHER_CLIENT, is ignored.
     */
    public void onConnectionStatusChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
        if (status != IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SIGN_OUT && IRongCoreListener.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT != status
            && status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            dispatchEventArgs(20005);
        }
    }

    @Override public void setListener(IRCRTCStatusReportListener listener) {
        // The wrapper's previous registration is removed before the new listener is stored and
        // registered. createRoom registers the stored listener again on every engine it creates.
        RtcEngineWrapper.getInstance().unregisterStatusReportListener2();
        statusReportListener = listener;
        RtcEngineWrapper.getInstance().registerStatusReportListener2(statusReportListener);
    }

    /**
     * Unlike postErrorCallback, a null data value is still delivered. Only a null listener drops
     * the call.
     */
    public void postSuccessCallback(final Object data, final ValueListener listener) {
        if (listener == null) return;
        postToCallbackThread(new Runnable() {
            @Override public void run() {
                listener.onData(data);
            }
        });
    }

    /**
     * An empty call id is answered with CALL_ID_CANNOT_BE_EMPTY through the callback thread.
     * Otherwise a custom message with a fresh UUID, the current user id and the call id is sent,
     * and both outcomes are posted to the callback thread.
     */
    @Override public void queryCallStatus(String callId, ConnectionListener listener) {
        String fromUserId = ImManager.getInstance().getCurrentUserId5();
        CallLog.logLocalTrace("reportLastReadCall", "callId|currentUserId", callId, fromUserId);
        if (TextUtils.isEmpty(callId)) {
            CallErrorCode code = CallErrorCode.CALL_ID_CANNOT_BE_EMPTY;
            CallLog.logError("reportLastReadCall", "code", code.getValue());
            postErrorCallback(code, listener);
            return;
        }
        GroupCallSignalApi.getInstance().sendCustomMessage(CallUtils.generateUuid(),
            fromUserId, callId, new ConnectionListener() {
                @Override public void onResult(CallErrorCode code) {
                    CallLog.logError("reportLastReadCall", "code", code.getValue());
                    postErrorCallback(code, listener);
                }

                @Override public void onClosed() {
                    CallLog.logSuccess("reportLastReadCall", "", "");
                    postCompletedCallback(listener);
                }
            });
    }

    /**
     * All three callbacks run in one posted runnable, in a fixed order: onCompleted, then
     * onPingResult, then onListUpdated with the same version.
     */
    public void postCallbackList(final String version, final List<CallSnapshot> userList,
        final List<StatusInfo> versionList, final MediaServerListener listener) {
        if (listener == null) return;
        postToCallbackThread(new Runnable() {
            @Override public void run() {
                listener.onCompleted();
                listener.onPingResult(version, userList);
                listener.onListUpdated(version, versionList);
            }
        });
    }

    /**
     * The ids are joined only for the trace, with a trailing comma: ["u1","u2"] gives "u1,u2,". A
     * null or empty list is answered synchronously with USER_LIST_CANNOT_BE_EMPTY; otherwise event
     * 10013 carries the list, the media type and a wrapping listener.
     */
    @Override public void inviteUsers(List<String> toUserIds, cn.rongcloud.rtc.base.RCRTCMediaType mediaType,
        final ValueListener<String> listener) {
        StringBuilder toUserIdsString = new StringBuilder();
        if (toUserIds != null) {
            for (String id : toUserIds) {
                toUserIdsString.append(id);
                toUserIdsString.append(",");
            }
        }
        CallLog.logLocalTrace("requestChangeMediaType", "toUserIds|mediaType", toUserIdsString.toString(),
            mediaType == null ? "null" : mediaType.name());
        if (toUserIds == null || toUserIds.isEmpty()) {
            CallErrorCode code = CallErrorCode.USER_LIST_CANNOT_BE_EMPTY;
            CallLog.logError("requestChangeMediaType", "code", code.getValue());
            if (listener != null) listener.onResult(code);
            return;
        }
        dispatchEventArgs(10013, toUserIds, mediaType,
            new ValueListener<String>() {
                @Override public void onResult(CallErrorCode code) {
                    CallLog.logError("requestChangeMediaType", "code", code.getValue());
                    if (listener != null) listener.onResult(code);
                }

                @Override public void onData(String data) {
                    CallLog.logSuccess("requestChangeMediaType", "data", data);
                    if (listener != null) listener.onData(data);
                }
            });
    }

    /**
     * Same single-runnable pattern as postCallbackList, but there is no onCompleted, and
     * onRoomConnected with the session comes last.
     */
    public void postCallbackListWithSession(final String version, final CallSession session,
        final List<CallSnapshot> userList, final List<StatusInfo> versionList,
        final ServerListListener listener) {
        if (listener == null) return;
        postToCallbackThread(new Runnable() {
            @Override public void run() {
                listener.onPingResult(version, userList);
                listener.onListUpdated(version, versionList);
                listener.onRoomConnected(session);
            }
        });
    }

    /**
     * An empty transaction id is answered synchronously, before the error is logged. Otherwise
     * event 10032 carries the id and the agree flag.
     */
    @Override public void setUserMute(String transactionId, boolean isAgree,
        ConnectionListener listener) {
        CallLog.logLocalTrace("responseChangeMediaType", "transactionId|agree", transactionId, isAgree);
        if (TextUtils.isEmpty(transactionId)) {
            if (listener != null) {
                listener.onResult(CallErrorCode.TRANSACTION_ID_CANNOT_BE_EMPTY);
            }
            CallLog.logError("responseChangeMediaType", "code",
                CallErrorCode.TRANSACTION_ID_CANNOT_BE_EMPTY.getValue());
            return;
        }
        dispatchEventArgs(10032, transactionId, isAgree,
            new ConnectionListener() {
                @Override public void onResult(CallErrorCode code) {
                    CallLog.logError("responseChangeMediaType", "transactionId|code", transactionId,
                        code.getValue());
                    if (listener != null) {
                        listener.onResult(code);
                    }
                }

                @Override public void onClosed() {
                    CallLog.logSuccess("responseChangeMediaType", "transactionId", transactionId);
                    if (listener != null) {
                        listener.onClosed();
                    }
                }
            });
    }

    /**
     * Delivers onClosed on the callback thread. A null listener is ignored.
     */
    public void postCompletedCallback(final ConnectionListener listener) {
        if (listener == null) return;
        postToCallbackThread(new Runnable() {
            @Override public void run() {
                listener.onClosed();
            }
        });
    }

    @Override public void addObserver(TimeListener listener) {
        // Hands the listener to the process-wide duration timer. This instance keeps no reference
        // to it.
        CallDurationTimer.getInstance().setCallDurationListener(listener);
    }

    /**
     * callbackHandler must already exist, which the constructor ensures by calling
     * startCallbackThread first. Runnables posted to one Handler run in posting order on its
     * looper, and a null runnable becomes a no-op there.
     */
    public void postToCallbackThread(Runnable runnable) {
        callbackHandler.post(new Runnable() {
            @Override public void run() {
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    @Override public void setRoomCallback(PairCallback roomCallback) {
        // Ignored while recordEventDispatcher is null. The constructor sets the dispatcher, so in
        // practice the callback is always forwarded.
        if (recordEventDispatcher != null) recordEventDispatcher.setListener(roomCallback);
    }

    /**
     * 释放Rtc引擎
     */
    public void releaseRtcEngine() {
        // The room is left and the engine uninitialised only when the wrapper reports a call room
        // type. The event listener reference is cleared in either case.
        boolean needReleaseRtcEngine = RtcEngineWrapper.getInstance().isCallRoomType();
        if (needReleaseRtcEngine) {
            RtcEngineWrapper.getInstance().leaveRoom3(null);
            RtcEngineWrapper.getInstance().unInit2();
        }
        rtcEventListener = null;
        CallLog.logLocalSuccess("CallProcessLog", "needReleaseRTCEngine|desc", needReleaseRtcEngine,
            "releaseRTCEngine");
    }

    @Override public void setStatusCallback(SessionHandler listener) {
        // Forwards the app's status listener to the signal proxy created in the constructor.
        if (signalHandler != null) signalHandler.setListener(listener);
    }

    /**
     * Requests AUDIOFOCUS_GAIN_TRANSIENT on STREAM_VOICE_CALL. The same listener object is reused
     * across requests until abandonAudioFocus clears it. A null context, meaning init was never
     * called, fails here.
     */
    public final void requestAudioFocus() {
        if (audioManager == null) {
            audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (audioFocusChangeListener == null) {
            audioFocusChangeListener =
                new AudioManager.OnAudioFocusChangeListener() {
                    @Override public void onAudioFocusChange(int focusChange) {
                    }
                };
        }
        audioManager.requestAudioFocus(audioFocusChangeListener,
            AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    @Override public void setEventCallback(RtcEventHandler listener) {
        // Forwards the app's event listener to the HandlerCallListener proxy.
        if (callListener != null) callListener.setCallListener(listener);
    }

    /**
     * A null or empty list gets PARAMETER_ERROR synchronously. Otherwise the streams pass through
     * CallUtils.resolveCallUsers and go out as event 10050. State-machine results are forwarded
     * directly, not posted to the callback thread.
     */
    @Override public final void publishStreams(List<? extends RCRTCOutputStream> streams,
        ConnectionListener listener) {
        CallLog.logLocalTrace("callPublishStreams", "streams", streams);
        if (streams == null || streams.size() == 0) {
            CallErrorCode code = CallErrorCode.PARAMETER_ERROR;
            CallLog.logError("callPublishStreams", "code", code.getValue());
            if (listener != null) listener.onResult(code);
            return;
        }
        dispatchEventArgs(10050, CallUtils.resolveCallUsers(streams),
            new ConnectionListener() {
                @Override public void onResult(CallErrorCode code) {
                    CallLog.logError("callPublishStreams", "code", code.getValue());
                    if (listener != null) listener.onResult(code);
                }

                @Override public void onClosed() {
                    CallLog.logSuccess("callPublishStreams", "", "");
                    if (listener != null) listener.onClosed();
                }
            });
    }

    /**
     * Works on the engine's default video stream, bypassing the state machine. With no stream the
     * result is CALL_NOT_INIT. RTC error codes are mapped by numeric value into CallErrorCode, and
     * both outcomes are posted to the callback thread.
     */
    @Override public void setVideoState(int role, boolean mute, ValueListener<Boolean> listener) {
        RCRTCCameraOutputStream videoStreamHelper =
            RCRTCEngine.getInstance().getDefaultVideoStream();
        if (videoStreamHelper == null) {
            postErrorCallback(CallErrorCode.CALL_NOT_INIT, listener);
            return;
        }
        videoStreamHelper.setVideoState(role, mute, new IRCRTCResultDataCallback<Boolean>() {
            @Override public void onFailed(RTCErrorCode code) {
                CallErrorCode error = CallErrorCode.valueOf(code.getValue());
                postErrorCallback(error, listener);
            }

            @Override public void onSuccess(Boolean value) {
                postSuccessCallback(value, listener);
            }
        });
    }

    /**
     * The empty check matches publishStreams. The tracks go as event 10053 without conversion, and
     * results are forwarded directly.
     */
    public final void subscribeStreams(List<? extends RCRTCInputStream> subscribeTracks,
        ConnectionListener listener) {
        CallLog.logLocalTrace("callSubscribeStreams", "streams", subscribeTracks);
        if (subscribeTracks == null || subscribeTracks.size() == 0) {
            CallErrorCode code = CallErrorCode.PARAMETER_ERROR;
            CallLog.logError("callSubscribeStreams", "code", code.getValue());
            if (listener != null) listener.onResult(code);
            return;
        }
        dispatchEventArgs(10053, subscribeTracks,
            new ConnectionListener() {
                @Override public void onResult(CallErrorCode code) {
                    CallLog.logError("callSubscribeStreams", "code", code.getValue());
                    if (listener != null) listener.onResult(code);
                }

                @Override public void onClosed() {
                    CallLog.logSuccess("callSubscribeStreams", "", "");
                    if (listener != null) listener.onClosed();
                }
            });
    }

    @Override public void startCall(CallParticipant currentSession,
        List<UserData2> userList, CallParams params, final ServerListListener listener) {
        // Group conversation with no secret info and an empty extra string. startCallInternal
        // replaces the null key with a non-secret SecretChatInfo.
        startCallInternal(currentSession, userList, ConversationType.GROUP, params, null, "", listener);
    }

    /**
     * Unlike publishStreams, this bypasses the state machine: it calls the wrapper's unsubscribe
     * with the resolved streams and posts both outcomes to the callback thread.
     */
    public final void unpublishStreams(List<RCRTCOutputStream> streams,
        ConnectionListener listener) {
        CallLog.logLocalTrace("callUnpublishStreams", "streams", streams);
        if (streams == null || streams.size() == 0) {
            CallErrorCode code = CallErrorCode.PARAMETER_ERROR;
            CallLog.logError("callUnpublishStreams", "code", code.getValue());
            if (listener != null) listener.onResult(code);
            return;
        }
        RtcEngineWrapper.getInstance().unsubscribe(CallUtils.resolveCallUsers(streams),
            new ConnectionListener() {
                @Override public void onResult(CallErrorCode code) {
                    CallLog.logError("callUnpublishStreams", "code", code.getValue());
                    postErrorCallback(code, listener);
                }

                @Override public void onClosed() {
                    CallLog.logSuccess("callUnpublishStreams", "", "");
                    postCompletedCallback(listener);
                }
            });
    }

    @Override public void joinCall(CallParticipant currentSession, UserData2 userInfo,
        CallParams params, SecretChatInfo key,
        ServerListListener listener) {
        // A null user, or a user without an id, is rejected synchronously with PARAMETER_ERROR.
        // The single user is wrapped in a one-element list and started as a PRIVATE conversation.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            if (listener != null) {
                listener.onResult(CallErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        List<UserData2> userList = new ArrayList<>(1);
        userList.add(userInfo);
        startCallAndJoinRoomInternal(currentSession, userList, ConversationType.PRIVATE, params, key, "",
            listener);
    }

    /**
     * No argument check: a null or empty list goes into event 10059 as it is.
     */
    @Override public void unsubscribeStreams(List<? extends RCRTCInputStream> unsubscribeTracks,
        ConnectionListener listener) {
        CallLog.logLocalTrace("callUnsubscribeStreams", "", "");
        dispatchEventArgs(10059, unsubscribeTracks,
            new ConnectionListener() {
                @Override public void onResult(CallErrorCode code) {
                    CallLog.logError("callUnsubscribeStreams", "code", code.getValue());
                    if (listener != null) listener.onResult(code);
                }

                @Override public void onClosed() {
                    CallLog.logSuccess("callUnsubscribeStreams", "", "");
                    if (listener != null) listener.onClosed();
                }
            });
    }

    /**
     * Same default-stream path as setVideoState. A missing stream gives CALL_NOT_INIT, and
     * completion is posted to the callback thread.
     */
    @Override public void refreshConfig(ConnectionListener listener) {
        RCRTCCameraOutputStream videoStreamHelper =
            RCRTCEngine.getInstance().getDefaultVideoStream();
        if (videoStreamHelper == null) {
            postErrorCallback(CallErrorCode.CALL_NOT_INIT, listener);
            return;
        }
        videoStreamHelper.refresh(new IRCRTCResultCallback() {
            @Override public void onFailed(RTCErrorCode code) {
                CallErrorCode error = CallErrorCode.valueOf(code.getValue());
                postErrorCallback(error, listener);
            }

            @Override public void onSuccess() {
                postCompletedCallback(listener);
            }
        });
    }

    /**
     * A null config falls back to builder defaults. The chosen config's audio stream settings go
     * to the wrapper with no callback. Every start, accept and join path calls this before
     * dispatching, so the media type sent comes from here.
     */
    public final void applyCallConfig(CallParams config) {
        if (config == null) {
            callConfig = CallParams.CallParamsBuilder.create().build();
        } else {
            callConfig = config;
        }
        RtcEngineWrapper.getInstance()
            .setAudioStreamConfig(callConfig.getAudioStreamConfig(), null);
    }

    /**
     * The call is rejected only when both lists are null. Either list alone may be null and is
     * passed to event 10056 as it is.
     */
    @Override public void updateUsers(List<? extends RCRTCInputStream> subscribeTracks,
        List<? extends RCRTCInputStream> unsubscribeTracks,
        ConnectionListener listener) {
        CallLog.logLocalTrace("CallSubscribeAndUnsubscribeStreams", "", "");
        if (subscribeTracks == null && unsubscribeTracks == null) {
            CallErrorCode code = CallErrorCode.PARAMETER_ERROR;
            CallLog.logError("CallSubscribeAndUnsubscribeStreams", "code", code.getValue());
            if (listener != null) listener.onResult(code);
            return;
        }
        dispatchEventArgs(10056,
            subscribeTracks, unsubscribeTracks, new ConnectionListener() {
                @Override public void onResult(CallErrorCode code) {
                    CallLog.logError("CallSubscribeAndUnsubscribeStreams", "code", code.getValue());
                    if (listener != null) listener.onResult(code);
                }

                @Override public void onClosed() {
                    CallLog.logSuccess("CallSubscribeAndUnsubscribeStreams", "", "");
                    if (listener != null) listener.onClosed();
                }
            });
    }

    public void setCurrentSession(CallSessionImpl session) {
        // Writes under the class-level lock, the same lock getLocalUser holds while reading.
        synchronized (CallManagerImpl.class) {
            currentCallSession = session;
        }
    }

    @Override public void removeUsers(List<? extends RCRTCInputStream> userList, ConnectionListener listener) {
        // Reuses subscribeStreams, so the same empty-list check applies and event 10053 is sent.
        subscribeStreams(userList, listener);
    }

    public void setPendingSession(CallSessionImpl session) {
        // Assigned without the class lock that setCurrentSession uses. findSessionById reads this
        // field after the current session.
        pendingCallSession = session;
    }

    @Override public void setVideoQuality(RCRTCOutputStream streams, ConnectionListener listener) {
        // The stream is wrapped in a one-element list and handled by unpublishStreams. A null
        // stream still yields a one-element list, so it passes the empty check.
        List<RCRTCOutputStream> trackList = new ArrayList<>();
        trackList.add(streams);
        unpublishStreams(trackList, listener);
    }

    public final boolean isConnectionUnavailable() {
        // For example, an IM status of CONNECTING returns true even while a session is held.
        return getLocalUser() == null
            || ImManager.getInstance().getConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }


    /**
     * 启动通话
     */
    public final synchronized void startCallInternal(CallParticipant currentSession,
        List<UserData2> userList, ConversationType conversationType,
        CallParams params, SecretChatInfo key,
        String extra, final ServerListListener listener) {
        // The method is synchronized on the instance, so two start requests cannot interleave
        // their config replacement and dispatch. The callbacks below run later, outside that lock.
        final long startTime = System.currentTimeMillis();
        // A fresh id per start, used only in logs and in the failure report below.
        final String clientCallId = CallUtils.createCallId();
        if (key == null) {
            key = new SecretChatInfo(false, "");
        }
        // Read before applyCallConfig, so the trace shows the previous config's media type next to
        // the new config's text.
        String mediaTypeString = "";
        if (callConfig != null && callConfig.getMediaType() != null) {
            mediaTypeString = callConfig.getMediaType().name();
        }
        applyCallConfig(params);
        CallLog.logLocalTrace("startCall", "clientCallId|startCallConfig|callType|secretChat|mediaType|callConfig",
            clientCallId,
            currentSession == null ? "null" : currentSession.toString(),
            conversationType == null ? "null" : conversationType.name(), key.toString(),
            mediaTypeString, callConfig == null ? "null" : callConfig.toString());
        // The new config has already been applied at this point. The empty-list error is posted to
        // the callback thread rather than delivered directly.
        if (userList == null || userList.isEmpty()) {
            CallLog.logError("startCall", "");
            postErrorCallback(CallErrorCode.USER_LIST_CANNOT_BE_EMPTY, listener);
            return;
        }
        // With no stream holder yet, the engine is created with default room settings. The
        // returned holder is ignored; a null context leaves the field unchanged.
        if (audioVideoStream == null) {
            CallLog.logLocalWarning("CallProcessLog", "desc", "RCCallAudioVideoStream is empty");
            createRoom(null);
        }
        // Event 10002 carries the session, client id, users, the media type value of the applied
        // config, the conversation type value, secret info, extra and a wrapping listener. A null
        // conversationType fails here.
        dispatchEventArgs(10002, currentSession, clientCallId,
            userList, callConfig.getMediaType().getValue(), conversationType.getValue(), key, extra,
            new ServerListListener() {
                @Override public void onRoomConnected(CallSession data) {
                    // The success report takes the engine and local-user values, call id and token
                    // from the returned session. Elapsed time is now minus startTime, for example
                    // 320 ms.
                    CallReportHelper.logCallDetail("Call-start-S", 0,
                        System.currentTimeMillis() - startTime,
                        data.getEngineInfo().getValue(),
                        data.getLocalUser().getValue(),
                        data.getCallId(), data.getToken());
                    CallLog.logSuccess("startCall", "clientCallId", clientCallId);
                    if (listener != null) listener.onRoomConnected(data);
                }

                @Override public void onResult(CallErrorCode errorCode) {
                    // The failure report reads the media type from params or from fresh defaults.
                    // Both give the same value as callConfig, because applyCallConfig stored
                    // params or the same defaults. The client id fills the call-id slot and the
                    // token is empty.
                    CallReportHelper.logCallDetail("Call-start-S",
                        errorCode.getValue(),
                        System.currentTimeMillis() - startTime,
                        (params != null ? params : CallParams.CallParamsBuilder.create().build())
                            .getMediaType().getValue(),
                        conversationType.getValue(), "", clientCallId);
                    CallLog.logError("startCall", "clientCallId|code", clientCallId, errorCode.getValue());
                    if (listener != null) listener.onResult(errorCode);
                }

                @Override
                public void onPingResult(String version, List<CallSnapshot> userList) {
                    CallLog.logLocalSuccess("startCall", "desc", "OnBusyLineUsers");
                    if (listener != null) listener.onPingResult(version, userList);
                }

                @Override public void onListUpdated(String version, List<StatusInfo> userList) {
                    super.onListUpdated(version, userList);
                    CallLog.logLocalSuccess("startCall", "desc", "onUserVersionSupport");
                    if (listener != null) listener.onListUpdated(version, userList);
                }
            });
    }

    /**
     * 启动通话
     */
    public final synchronized void startCallAndJoinRoomInternal(CallParticipant currentSession,
        List<UserData2> userList, ConversationType conversationType,
        CallParams params, SecretChatInfo key,
        String extra, final ServerListListener listener) {
        final long startTime = System.currentTimeMillis();
        // The client id comes from currentSession's user id, so currentSession must be non-null
        // here and in the trace below, unlike in startCallInternal.
        final String clientCallId = currentSession.getUserId();
        if (key == null) {
            key = new SecretChatInfo(false, "");
        }
        String mediaTypeString = "";
        if (callConfig != null && callConfig.getMediaType() != null) {
            mediaTypeString = callConfig.getMediaType().name();
        }
        applyCallConfig(params);
        CallLog.logLocalTrace("startCallAndJoinRoom",
            "clientCallId|startCallConfig|callType|secretChat|mediaType|callConfig", clientCallId,
            currentSession.toString(),
            conversationType == null ? "null" : conversationType.name(), key.toString(),
            mediaTypeString, callConfig == null ? "null" : callConfig.toString());
        if (userList == null || userList.isEmpty()) {
            CallLog.logError("startCallAndJoinRoom", "");
            postErrorCallback(CallErrorCode.USER_LIST_CANNOT_BE_EMPTY, listener);
            return;
        }
        if (audioVideoStream == null) {
            CallLog.logLocalWarning("CallProcessLog", "desc", "RCCallAudioVideoStream is empty");
            createRoom(null);
        }
        // The same flow as startCallInternal, but the event is 20079 instead of 10002.
        dispatchEventArgs(20079, currentSession,
            clientCallId, userList, callConfig.getMediaType().getValue(),
            conversationType.getValue(), key, extra, new ServerListListener() {
                @Override public void onRoomConnected(CallSession data) {
                    CallReportHelper.logCallDetail("Call-start-S", 0,
                        System.currentTimeMillis() - startTime,
                        data.getEngineInfo().getValue(),
                        data.getLocalUser().getValue(),
                        data.getCallId(), data.getToken());
                    CallLog.logSuccess("startCallAndJoinRoom", "clientCallId", clientCallId);
                    if (listener != null) listener.onRoomConnected(data);
                }

                @Override public void onResult(CallErrorCode errorCode) {
                    CallReportHelper.logCallDetail("Call-start-S",
                        errorCode.getValue(),
                        System.currentTimeMillis() - startTime,
                        (params != null ? params : CallParams.CallParamsBuilder.create().build())
                            .getMediaType().getValue(),
                        conversationType.getValue(), "", clientCallId);
                    CallLog.logError("startCallAndJoinRoom", "clientCallId|code", clientCallId,
                        errorCode.getValue());
                    if (listener != null) listener.onResult(errorCode);
                }

                @Override
                public void onPingResult(String version, List<CallSnapshot> userList) {
                    CallLog.logLocalSuccess("startCallAndJoinRoom", "desc", "OnBusyLineUsers");
                    if (listener != null) listener.onPingResult(version, userList);
                }

                @Override public void onListUpdated(String version, List<StatusInfo> userList) {
                    super.onListUpdated(version, userList);
                    CallLog.logLocalSuccess("startCallAndJoinRoom", "desc", "onUserVersionSupport");
                    if (listener != null) listener.onListUpdated(version, userList);
                }
            });
    }

    /**
     * Reads the field once into a local. Without a current session the members are dropped.
     */
    public void notifyCallSession(ArrayList<CallSessionUserInfo> groupMembers) {
        CallSessionImpl session = currentCallSession;
        if (session != null) {
            session.updateUsers(groupMembers);
        }
    }

    /**
     * A missing session reports -1, -1 and an empty token, and a null error reports code 0.
     * Example: no session, no error, start 250 ms ago gives logCallDetail(description, 0, 250, -1,
     * -1, callId, "").
     */
    public final void reportCallLog(String callId, CallSessionImpl session,
        final String description, final long startTime, CallErrorCode error) {
        int roomType = session != null ? session.getEngineInfo().getValue() : -1;
        int mediaType = session != null ? session.getLocalUser().getValue() : -1;
        String token = session != null ? session.getToken() : "";
        CallReportHelper.logCallDetail(description,
            error == null ? 0 : error.getValue(),
            System.currentTimeMillis() - startTime,
            roomType, mediaType, callId, token);
    }

    /**
     * Runs the base handling first, then handles event 10019 specially, then reports the message
     * as illegal in the current state to every listener found in its payload.
     */
    @Override public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 除去继承父类的事件处理，其他默认处理为 非法状态异常
        cn.rongcloud.rtc.engine.EventPayload payload = new cn.rongcloud.rtc.engine.EventPayload(msg.obj);
        switch (msg.what) {
            case 10019:
                // The payload for 10019 must hold eight values in this order: id, invite info, two
                // ints, secret info, extra, user list and sender id. Any other types make these
                // casts throw.
                handleIllegalState(
                    (String) payload.getValue(0),
                    (InviteUserInfoImpl) payload.getValue(1),
                    (int) payload.getValue(2),
                    (int) payload.getValue(3),
                    (SecretChatInfo) payload.getValue(4),
                    (String) payload.getValue(5),
                    (List<CallSnapshot>) payload.getValue(6),
                    (String) payload.getValue(7)
                );
                break;
            default:
                break;
        }
        // This runs for every message, including 10019. The reason records the state name,
        // msg.what and its name from CallEventNames.
        CallErrorCode errorCode = CallErrorCode.CALL_ILLEGAL_STATE;
        errorCode.setReason("illegalState CurrentState:" + getCurrentState().getName()
            + " messageWhat:" + msg.what + " event:"
            + CallEventNames.getEventName(msg.what));
        // Listeners are looked for in three shapes: the data itself, each element of an Object
        // array, and each value of a Map. Example: the data {"id", listener} notifies only the
        // listener; anything else in the payload is ignored.
        if (payload.getData() instanceof RtcEventListener) {
            ((RtcEventListener) payload.getData()).onResult(
                errorCode);
        } else if (payload.getData() instanceof Object[]) {
            Object[] ob = (Object[]) payload.getData();

            for (Object o : ob) {
                if (o instanceof RtcEventListener) {
                    ((RtcEventListener) o).onResult(errorCode);
                }
            }
        } else if (payload.getData() instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) payload.getData();
            for (Object o : map.values()) {
                if (o instanceof RtcEventListener) {
                    ((RtcEventListener) o).onResult(errorCode);
                }
            }
        }
    }

    /**
     * The session is looked up before validation, so the report can still include its engine info.
     * An empty id is reported and answered synchronously. On success the report carries code 0 and
     * audio focus is requested before the listener runs.
     */
    @Override public synchronized void sendInvite(String callId, CallParams params, ConnectionListener listener) {
        final long startTime = System.currentTimeMillis();
        final CallSessionImpl session = findSessionById(callId);
        CallLog.logLocalTrace("acceptCall", "callId|callConfig", callId,
            params == null ? "null" : params.toString());
        if (TextUtils.isEmpty(callId)) {
            CallErrorCode code = CallErrorCode.CALL_ID_CANNOT_BE_EMPTY;
            reportCallLog(callId, session, "Call-accept-S", startTime, code);
            if (listener != null) listener.onResult(code);
            CallLog.logError("acceptCall", "code", code.getValue());
            return;
        }
        // Config is applied and the stream holder is ensured only after the id check passes, then
        // event 20082 carries the id.
        applyCallConfig(params);
        if (audioVideoStream == null) {
            CallLog.logError("CallProcessLog", "desc", "RCCallAudioVideoStream is empty");
            createRoom(null);
        }
        dispatchEventArgs(20082, callId, new ConnectionListener() {
            @Override public void onResult(CallErrorCode code) {
                reportCallResultStatic(CallManagerImpl.this, callId, session,
                    "Call-accept-S", startTime, code);
                CallLog.logError("acceptCall", "callId|code", callId, code.getValue());
                if (listener != null) listener.onResult(code);
            }

            @Override public void onClosed() {
                reportCallResultStatic(CallManagerImpl.this, callId, session,
                    "Call-accept-S", startTime, null);
                CallLog.logSuccess("acceptCall", "callId", callId);
                stopRingingStatic(CallManagerImpl.this);
                if (listener != null) listener.onClosed();
            }
        });
    }

    /**
     * An empty transaction id is rejected synchronously. Otherwise event 10014 carries it.
     */
    @Override public void cancelChangeMediaType(String transactionId, ConnectionListener listener) {
        CallLog.logLocalTrace("cancelChangeMediaType", "transactionId", transactionId);
        if (TextUtils.isEmpty(transactionId)) {
            if (listener != null) {
                listener.onResult(CallErrorCode.TRANSACTION_ID_CANNOT_BE_EMPTY);
            }
            CallLog.logError("cancelChangeMediaType", "code",
                CallErrorCode.TRANSACTION_ID_CANNOT_BE_EMPTY.getValue());
            return;
        }
        dispatchEventArgs(10014, transactionId, new ConnectionListener() {
            @Override public void onResult(CallErrorCode code) {
                CallLog.logError("cancelChangeMediaType", "transactionId|code", transactionId,
                    code.getValue());
                if (listener != null) {
                    listener.onResult(code);
                }
            }

            @Override public void onClosed() {
                CallLog.logSuccess("cancelChangeMediaType", "transactionId", transactionId);
                if (listener != null) {
                    listener.onClosed();
                }
            }
        });
    }

    @Override public void removeCall(String callId) {
        // Returns early when IM is already CONNECTED or CONNECTING. Otherwise it calls connectIm
        // with the call id and 50.
        int value = ImManager.getInstance().getConnectionStatus().getValue();
        CallLog.logLocalSuccess("connectIM", "value", value);
        if (value == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED.getValue() || value == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTING.getValue()) return;
        ImManager.getInstance().connectIm(callId, 50);
    }

    /**
     * The string returned by getRoomInfo is discarded; the listener only learns of completion or
     * an error, on the callback thread.
     */
    @Override public void syncCallState(ConnectionListener listener) {
        CallLog.logLocalTrace("cleanCurrentUserCallRecords", "", "");
        final String fromUserId = ImManager.getInstance().getCurrentUserId5();
        GroupCallSignalApi.getInstance().getRoomInfo(fromUserId, new ValueListener<String>() {
            @Override public void onResult(CallErrorCode code) {
                CallLog.logError("cleanCurrentUserCallRecords", "code", code.getValue());
                postErrorCallback(code, listener);
            }

            @Override public void onData(String s) {
                CallLog.logSuccess("cleanCurrentUserCallRecords", "", "");
                postCompletedCallback(listener);
            }
        });
    }

    /**
     * No argument check; the flag goes as event 20050 and results are forwarded directly.
     */
    @Override public void setRecording(boolean allDevice, ConnectionListener listener) {
        CallLog.logLocalTrace("endUserAbnormalCalls", "allDevice", allDevice);
        dispatchEventArgs(20050, allDevice,
            new ConnectionListener() {
                @Override public void onResult(CallErrorCode code) {
                    CallLog.logError("endUserAbnormalCalls", "code", code.getValue());
                    if (listener != null) listener.onResult(code);
                }

                @Override public void onClosed() {
                    CallLog.logSuccess("endUserAbnormalCalls", "", "");
                    if (listener != null) listener.onClosed();
                }
            });
    }

    /**
     * Synchronized with createRoom.
     */
    @Override public synchronized CallStateHolder getCurrentRoom() {
        RCRTCCameraOutputStream videoStreamHelper =
            RCRTCEngine.getInstance().getDefaultVideoStream();
        RCRTCMicOutputStream audioStreamHelper =
            RCRTCEngine.getInstance().getDefaultAudioStream();
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus = RongCoreClient.getInstance().getCurrentConnectionStatus();
        CallLog.logLocalTrace("createLocalAudioVideoStream",
            "IMCurrentConnectionStatus|version|defaultVideoStream|defaultAudioStream",
            connectionStatus == null ? "null" : connectionStatus.name(),
            "0.0.4",
            videoStreamHelper, audioStreamHelper);
        // When both default streams exist, only a new holder is wrapped around the running engine.
        // When either is missing, the full createRoom(null) path rebuilds the engine.
        if (videoStreamHelper != null && audioStreamHelper != null) {
            audioVideoStream = new LocalAudioVideoStreams(this);
            CallLog.logSuccess("createLocalAudioVideoStream", "", "");
            return audioVideoStream;
        }
        return createRoom(null);
    }

    /**
     * Does nothing unless both the manager and the listener exist. Clearing the listener makes a
     * second call a no-op until focus is requested again.
     */
    public final void abandonAudioFocus() {
        if (audioManager != null && audioFocusChangeListener != null) {
            audioManager.abandonAudioFocus(audioFocusChangeListener);
            audioFocusChangeListener = null;
        }
    }

    /**
     * A non-null config must be a MediaConfig2, because the trace casts it.
     */
    @Override public synchronized CallStateHolder createRoom(RoomConfig config) {
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus = RongCoreClient.getInstance().getCurrentConnectionStatus();
        CallLog.logLocalTrace("createLocalAudioVideoStream", "IMCurrentConnectionStatus|version|RCRTCConfig",
            connectionStatus == null ? "null" : connectionStatus.name(), "0.0.4",
            (config == null ? "null" : ((MediaConfig2) config).describe()));
        // Without init there is no context, so null is returned and audioVideoStream keeps its old
        // value.
        if (context == null) {
            CallLog.logError("createLocalAudioVideoStream", "desc",
                "applicationContext is empty.IM is not init");
            return null;
        }
        // A null config resets rtcConfig here. A non-null config is stored only further down,
        // after the old engine is uninitialised, so the reuse branch never stores it.
        if (config == null) {
            rtcConfig = RoomConfig.RoomConfigBuilder.create().build();
        }
        // 房间已存在且是当前通话时，不重新初始化引擎
        if (RtcEngineWrapper.getInstance().getRoom3() != null
            && !TextUtils.isEmpty(RtcEngineWrapper.getInstance().getRoom3().getRoomId()) && currentCallSession != null
            && TextUtils.equals(RtcEngineWrapper.getInstance().getRoom3().getRoomId(), currentCallSession.getCallId())) {
            // The engine's room id equals the current call id, so the engine is kept. Only the
            // holder is rebuilt, and event 200839 is not sent.
            audioVideoStream = new LocalAudioVideoStreams(this);
            CallLog.logSuccess("createLocalAudioVideoStream", "desc|RCCallAudioVideoStream",
                "the current call", audioVideoStream);
            return audioVideoStream;
        }
        if (audioVideoStream != null) {
            // When the old holder's event handler reports capturing, onEngineReady is called
            // before the engine is torn down.
            CallEventHandler eventHandler = audioVideoStream.getEventHandler();
            if (eventHandler != null && eventHandler.isCapturing()) {
                CallLog.logError("createLocalAudioVideoStream", "desc", "releaseCamera");
                eventHandler.onEngineReady();
            }
        }
        // The old engine is uninitialised and its listener reference dropped before the new engine
        // starts, so events are never routed to a listener from an earlier engine.
        RtcEngineWrapper.getInstance().unInit2();
        rtcEventListener = null;
        if (config != null) rtcConfig = config;

        RtcEngineWrapper.getInstance().initEngine(context, rtcConfig);
        // Each engine gets its own CallEventListener bound to this instance.
        rtcEventListener = new CallEventListener(this);
        RtcEngineWrapper.getInstance().registerEventListener2(rtcEventListener);
        // The listener stored by setListener is registered again on each newly created
        // engine.
        if (statusReportListener != null) {
            RtcEngineWrapper.getInstance().registerStatusReportListener2(statusReportListener);
        }
        audioVideoStream = new LocalAudioVideoStreams(this);
        CallLog.logSuccess("createLocalAudioVideoStream", "", "");
        // Event 200839 is sent only on this full re-initialisation path, after the new holder is
        // stored.
        dispatchEventArgs(200839);
        return audioVideoStream;
    }

    public CallStateHolder getLocalAudioVideoStream() {
        // Returns the current holder without creating one. It is null until a start, accept, join
        // or getCurrentRoom call has built one.
        return audioVideoStream;
    }

    @Override public void deleteCallRecords(List<String> userIds, ConnectionListener listener) {
        CallLog.logLocalTrace("deleteCallRecords", "callId", userIds == null ? "null" : userIds.toString());
        // A null or empty list is answered with CALL_ID_CANNOT_BE_EMPTY on the callback thread.
        // Otherwise the signal API's inviteUsers runs with the current user id and the list.
        if (userIds == null || userIds.size() == 0) {
            CallErrorCode code = CallErrorCode.CALL_ID_CANNOT_BE_EMPTY;
            postErrorCallback(code, listener);
            CallLog.logError("deleteCallRecords", "code", code.getValue());
            return;
        }
        String fromUserId = ImManager.getInstance().getCurrentUserId5();
        GroupCallSignalApi.getInstance().inviteUsers(fromUserId, userIds,
            new ValueListener<String>() {
                @Override public void onResult(CallErrorCode code) {
                    CallLog.logError("deleteCallRecords", "callId|code", userIds.toString(), code.getValue());
                    postErrorCallback(code, listener);
                }

                @Override public void onData(String s) {
                    CallLog.logSuccess("deleteCallRecords", "callId", userIds.toString());
                    postCompletedCallback(listener);
                }
            });
    }

    public CallParams getCallConfig() {
        return callConfig;
    }

    @Override public void setSpeakerOn(boolean enable) {
        RtcEngineWrapper.getInstance().enableSpeaker2(enable);
    }

    public HandlerCallListener getStateMachine() {
        // Returns the HandlerCallListener proxy built in the constructor, not the stateMachine
        // field.
        return callListener;
    }

    @Override public void fetchHistory(long syncTime, int pageSize,
        ValueListener<CallRoom> listener) {
        CallLog.logLocalTrace("getCallRecords", "syncTime|pageSize", syncTime, pageSize);
        // Negative values are clamped to 0 before the request: syncTime -5 and pageSize -1 become
        // 0 and 0.
        if (syncTime < 0) syncTime = 0;
        if (pageSize < 0) pageSize = 0;
        String currentUserId = ImManager.getInstance().getCurrentUserId5();
        GroupCallSignalApi.getInstance().getCallDetail(currentUserId, syncTime, pageSize,
            new ValueListener<CallRoom>() {
                @Override public void onResult(CallErrorCode code) {
                    CallLog.logError("getCallRecords", "code", code.getValue());
                    postErrorCallback(code, listener);
                }

                @Override public void onData(CallRoom info) {
                    // Logs the track count, active flag and start time of the returned room, then
                    // posts it to the callback thread.
                    CallLog.logSuccess("getCallRecords", "size|hasMore|syncTime", info.getTracks().size(),
                        info.isActive(), info.getStartTime());
                    postSuccessCallback(info, listener);
                }
            });
    }

    public CallRecordEventDispatcher getRecordEventDispatcher() {
        return recordEventDispatcher;
    }

    @Override public void fetchCallInfo(String callId, ValueListener<CallSession> listener) {
        CallLog.logLocalTrace("getCallSession", "callId", callId);
        // An empty id is answered synchronously. Otherwise queryCallState's outcome is posted to
        // the callback thread.
        if (TextUtils.isEmpty(callId)) {
            if (listener != null) listener.onResult(CallErrorCode.CALL_ID_CANNOT_BE_EMPTY);
            CallLog.logError("getCallSession", "code", CallErrorCode.CALL_ID_CANNOT_BE_EMPTY.getValue());
            return;
        }
        GroupCallSignalApi.getInstance().queryCallState(callId,
            new ValueListener<CallSession>() {
                @Override public void onData(CallSession data) {
                    CallLog.logSuccess("getCallSession", "callId", callId);
                    postSuccessCallback(data, listener);
                }

                @Override public void onResult(CallErrorCode error) {
                    CallLog.logError("getCallSession", "code", error.getValue());
                    postErrorCallback(error, listener);
                }
            });
    }

    /**
     * The current session is checked before the pending one, so when both carry the id the current
     * one wins. TextUtils.equals treats two nulls as equal, so a null id matches a session whose
     * id is null.
     */
    public final CallSessionImpl findSessionById(String callId) {
        CallSessionImpl current = currentCallSession;
        if (current != null && TextUtils.equals(current.getCallId(), callId)) {
            return current;
        }
        CallSessionImpl pending = pendingCallSession;
        if (pending != null && TextUtils.equals(pending.getCallId(), callId)) {
            return pending;
        }
        return null;
    }

    @Override public void fetchCallTimer(String callId, ValueListener<CallTimer> listener) {
        // Plain delegate to queryCallTimeInfo.
        queryCallTimeInfo(callId, listener);
    }

    public final void queryCallTimeInfo(final String callId, final ValueListener<CallTimer> listener) {
        CallLog.logLocalTrace("getCallTimeInfo", "callId", callId);
        // An empty id is posted as CALL_ID_CANNOT_BE_EMPTY. Otherwise event 20061 carries the id,
        // and its results reach the listener directly.
        if (TextUtils.isEmpty(callId)) {
            CallErrorCode code = CallErrorCode.CALL_ID_CANNOT_BE_EMPTY;
            postErrorCallback(code, listener);
            CallLog.logError("getCallTimeInfo", "code", code.getValue());
            return;
        }
        dispatchEventArgs(20061, callId, new ValueListener<CallTimer>() {
            @Override public void onResult(CallErrorCode errorCode) {
                CallLog.logError("getCallTimeInfo", "code", errorCode.getValue());
                if (listener != null) listener.onResult(errorCode);
            }

            @Override public void onData(CallTimer info) {
                CallLog.logSuccess("getCallTimeInfo", "callTimeInfo", info.toString());
                if (listener != null) listener.onData(info);
            }
        });
    }

    /**
     * Every read is logged at trace level with the session id and the state name.
     */
    @Override public CallSession getLocalUser() {
        // The class lock is held while the state is read, the trace written and the session
        // returned, the same lock setCurrentSession takes.
        synchronized (CallManagerImpl.class) {
            BaseState state = getCurrentState();
            CallLog.logLocalTrace("CallProcessLog", "getCurrentCallSession|currentStateMachine",
                (currentCallSession == null ? "null" : currentCallSession.getCallId()),
                (state == null ? "null" : state.getName()));
            return currentCallSession;
        }
    }

    /**
     * Maps the current state to the reason sent with a hangup. Any state not tested below, such as
     * idle, push, opt or disconnecting, gives IDLE.
     */
    public final CallState resolveHangupReason() {
        CallState newState = CallState.IDLE;
        BaseState currState = getCurrentState();
        if (currState == invitingState) {
            newState = CallState.CANCELED;
        } else if (currState == incomingState) {
            newState = CallState.DECLINED;
        } else if (currState == connectedState) {
            newState = CallState.ENDED;
        } else if (currState == connectingState) {
            // Example: room id "u1" with current IM user "u1" gives CANCELED; with user "u2" it
            // gives DECLINED.
            if (TextUtils.equals(currentCallSession.getRoomId(),
                ImManager.getInstance().getCurrentUserId5())) {
                newState = CallState.CANCELED;
            } else {
                newState = CallState.DECLINED;
            }
        }
        return newState;
    }

    /**
     * Returns {corrected time, round trip}. A live measurement under 500 ms wins: 120 gives
     * {difference + now, 120}, and 600 gives {0, -1}. Only when no measurement exists (-1) are the
     * cached prefs values used, and they must be above 0 and under 500.
     */
    @Override public long[] getRoomIds() {
        long roundTripTime = timeCalibrator.getRoundTripTime();
        if (roundTripTime > -1) {
            if (roundTripTime < 500) {
                return new long[] { timeCalibrator.getGlobalTimeDifference() + System.currentTimeMillis(), roundTripTime };
            } else {
                return new long[] { 0, -1 };
            }
        } else { // 取上次通话的结果
            // 获取缓存数据
            Long roundTripTimeLast = CallLibPrefs.getInstance().getLong("roundTripTimeKey");
            if (roundTripTimeLast > 0 && roundTripTimeLast < 500) {
                return new long[] {
                    CallLibPrefs.getInstance().getLong("globalTimeDifferenceKey") + System.currentTimeMillis(),
                    roundTripTimeLast };
            } else {
                return new long[] { 0, -1 };
            }
        }
    }

    @Override public void queryHasCall(ValueListener<HasCallStatus> listener) {
        CallLog.logLocalTrace("getCurrentUserHasCallStatus", "", "");
        String fromUserId = ImManager.getInstance().getCurrentUserId5();
        // The status is fetched for the current IM user, and both outcomes are posted to the
        // callback thread.
        GroupCallSignalApi.getInstance().getGroupInfo(fromUserId, new ValueListener<HasCallStatus>() {
            @Override public void onResult(CallErrorCode code) {
                CallLog.logError("getCurrentUserHasCallStatus", "code", code.getValue());
                postErrorCallback(code, listener);
            }

            @Override public void onData(HasCallStatus status) {
                CallLog.logSuccess("getCurrentUserHasCallStatus", "HasCallStatus", status.name());
                postSuccessCallback(status, listener);
            }
        });
    }

    public ReceivedCallListenerProxy getSignalHandler() {
        return signalHandler;
    }

    @Override public void queryCallList(ValueListener<List<CallRoomInfo>> listener) {
        CallLog.logLocalTrace("getCurrentUserHasNotEndedCallRecords", "", "");
        String fromUserId = ImManager.getInstance().getCurrentUserId5();
        // Same pattern as queryHasCall, returning the list from getMemberList.
        GroupCallSignalApi.getInstance().getMemberList(fromUserId,
            new ValueListener<List<CallRoomInfo>>() {
                @Override public void onResult(CallErrorCode code) {
                    CallLog.logError("getCurrentUserHasNotEndedCallRecords", "code", code.getValue());
                    postErrorCallback(code, listener);
                }

                @Override public void onData(List<CallRoomInfo> info) {
                    CallLog.logSuccess("getCurrentUserHasNotEndedCallRecords", "", "");
                    postSuccessCallback(info, listener);
                }
            });
    }

    public RCRTCInputStream getRemoteStream(String userId, String streamTag) {
        return RtcEngineWrapper.getInstance().getRemoteStream(userId, streamTag);
    }

    /**
     * Runs the lookup on the state machine's handler, blocking the caller until it returns, so it
     * stays in order with state transitions. Any exception is logged and turned into an empty
     * list.
     */
    public List<RCRTCInputStream> getUserStreams(final String userId) {
        try {
            Logger2.info("CallGetUserStream", "userId : " + userId + " getStreams start");
            // 在状态机线程上同步获取用户的流
            return ThreadUtils.invokeAtFrontUninterruptibly(getHandler(), new Callable<List<RCRTCInputStream>>() {
                @Override public List<RCRTCInputStream> call() throws Exception {
                    return RtcEngineWrapper.getInstance().getRemoteStreams(userId);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CallLog.logLocalError("CallGetUserStream", "userId|desc", userId, e);
            return new ArrayList<>();
        }
    }

    /**
     * The reason is computed before the id check. An empty id posts CALL_ID_CANNOT_BE_EMPTY and
     * returns without abandoning audio focus. params itself must be non-null.
     */
    @Override public void hangup(HangupCallReqParams params, ConnectionListener listener) {
        CallState hangupReason = resolveHangupReason();
        String callId = params.getCallId();
        CallLog.logLocalTrace("hangupCall", "callId|reason", callId, hangupReason.name());
        if (TextUtils.isEmpty(callId)) {
            CallErrorCode code = CallErrorCode.CALL_ID_CANNOT_BE_EMPTY;
            postErrorCallback(code, listener);
            CallLog.logError("hangupCall", "code", code.getValue());
            return;
        }
        hangupCallInternal(callId, params, hangupReason, listener);
        // Focus is abandoned right after dispatch, without waiting for the hangup result.
        abandonAudioFocus();
    }

    public CallSessionImpl getPendingSession() {
        return pendingCallSession;
    }

    @Override public void quitCall(ConnectionListener listener) {
        // With no current session, or one without an id, an empty id is dispatched. There is no
        // empty check on this path.
        String currentCallId = "";
        if (currentCallSession != null && !TextUtils.isEmpty(currentCallSession.getCallId())) {
            currentCallId = currentCallSession.getCallId();
        }
        CallState hangupReason = resolveHangupReason();
        CallLog.logLocalTrace("hangupCall", "currentCallId|reason", currentCallId, hangupReason.name());
        hangupCallInternal(currentCallId, new HangupCallReqParams(currentCallId), hangupReason, listener);
        abandonAudioFocus();
    }

    public final void hangupCallInternal(String callId, HangupCallReqParams params,
        CallState reason, final ConnectionListener listener) {
        final long startTime = System.currentTimeMillis();
        // The session is captured now, so the report keeps its engine info even if the session is
        // cleared before the result arrives. Event 10004 carries the params, the reason and a
        // wrapping listener.
        final CallSessionImpl session = findSessionById(callId);
        CallLog.logLocalSuccess("hangupCall", "callId|reason", callId, reason.name());
        dispatchEventArgs(10004, params, reason, new ConnectionListener() {
            @Override public void onResult(CallErrorCode code) {
                reportCallResultStatic(CallManagerImpl.this, callId, session,
                    "Call-hangup-S", startTime, code);
                CallLog.logError("hangupCall", "callId|code", callId, code.getValue());
                if (listener != null) listener.onResult(code);
            }

            @Override public void onClosed() {
                reportCallResultStatic(CallManagerImpl.this, callId, session,
                    "Call-hangup-S", startTime, null);
                CallLog.logSuccess("hangupCall", "callId", callId);
                if (listener != null) listener.onClosed();
            }
        });
    }

    @Override public void kickUsers(List<UserData2> userList, MediaServerListener listener) {
        StringBuilder toUserIdsString = new StringBuilder();
        if (userList != null) {
            for (UserData2 data2 : userList) {
                // Null users and users without ids are skipped only in the trace string. The whole
                // list, including those entries, is still dispatched: [null, "u1"] logs "u1," and
                // both entries go out.
                if (data2 == null || TextUtils.isEmpty(data2.getUserId())) continue;
                toUserIdsString.append(data2.getUserId());
                toUserIdsString.append(",");
            }
        }
        CallLog.logLocalTrace("inviteCall", "userIds", toUserIdsString.toString());
        if (userList == null || userList.isEmpty()) {
            CallErrorCode code = CallErrorCode.USER_LIST_CANNOT_BE_EMPTY;
            CallLog.logError("inviteCall", "code", code.getValue());
            if (listener != null) listener.onResult(code);
            return;
        }
        // Event 20071. The wrapper forwards busy-line users, completion and the version list
        // directly to the caller.
        dispatchEventArgs(20071, userList, new MediaServerListener() {
            @Override public void onResult(CallErrorCode code) {
                CallLog.logError("inviteCall", "code", code.getValue());
                if (listener != null) listener.onResult(code);
            }

            @Override
            public void onPingResult(String desc, List<CallSnapshot> userList) {
                CallLog.logLocalSuccess("inviteCall", "desc|userList", "OnBusyLineUsers", userList);
                if (listener != null) listener.onPingResult(desc, userList);
            }

            @Override public void onCompleted() {
                CallLog.logSuccess("inviteCall", "", "");
                if (listener != null) listener.onCompleted();
            }

            @Override public void onListUpdated(String version, List<StatusInfo> userList) {
                super.onListUpdated(version, userList);
                CallLog.logLocalSuccess("inviteCall", "desc|list", "onUserVersionSupport", userList);
                if (listener != null) listener.onListUpdated(version, userList);
            }
        });
    }

    /**
     * Must run before createRoom or requestAudioFocus, since both read context. It also registers
     * a CallSignalReceiver with the signal API for incoming IM signals.
     */
    public void init(Context application) {
        ImManager.getInstance().setContext(application);
        context = application;
        // 初始化日志上报类
        CallReportHelper.init(application);
        // IM 回调
        GroupCallSignalApi.getInstance().reportUpCall(new CallSignalReceiver(this));
        CallLibPrefs.getInstance().init(application);
    }

    @Override public void joinCallById(String callId, CallParams params, ConnectionListener listener) {
        // Config is applied before the id check, so even a rejected empty id replaces callConfig.
        // The raw params, not callConfig, go with event 10005.
        applyCallConfig(params);
        CallLog.logLocalTrace("joinCall", "callId|callConfig", callId, callConfig.toString());
        if (TextUtils.isEmpty(callId)) {
            if (listener != null) {
                listener.onResult(CallErrorCode.CALL_ID_CANNOT_BE_EMPTY);
            }
            CallLog.logError("joinCall", "code", CallErrorCode.CALL_ID_CANNOT_BE_EMPTY.getValue());
            return;
        }
        if (audioVideoStream == null) {
            CallLog.logError("CallProcessLog", "desc", "RCCallAudioVideoStream is empty");
            createRoom(null);
        }
        dispatchEventArgs(10005, callId, params, new ConnectionListener() {
            @Override public void onResult(CallErrorCode code) {
                CallLog.logError("joinCall", "callId|code", callId, code.getValue());
                if (listener != null) {
                    listener.onResult(code);
                }
            }

            @Override public void onClosed() {
                CallLog.logSuccess("joinCall", "callId", callId);
                if (listener != null) {
                    listener.onClosed();
                }
            }
        });
    }

    public final void startCallbackThread() {
        // Each call starts a new named HandlerThread and replaces callbackHandler. Proxies built
        // earlier keep the handler they were given.
        HandlerThread rongCallbackThread = new HandlerThread("CallLib2Callback");
        rongCallbackThread.start();
        callbackHandler = new Handler(rongCallbackThread.getLooper());
    }

    @Override public void setCameraEnabled(boolean enabled, ConnectionListener listener) {
        // Passes the flag and listener to the wrapper's muteAllRemoteAudio2.
        RtcEngineWrapper.getInstance().muteAllRemoteAudio2(enabled, listener);
    }

    /**
     * Every state object is created before the CallStateMachine, and each is added with it as
     * parent. The disconnecting state and the initial state come last, after every state is added.
     */
    public final void initStateMachine() {
        // 初始化状态对象
        idleState = new CallIdleState(CallManagerImpl.this);
        pushIncomingState = new PushIncomingState(CallManagerImpl.this);
        pushConnectingState = new PushConnectingState(CallManagerImpl.this);
        incomingState = new IncomingState(CallManagerImpl.this);
        invitingState = new InvitingState(CallManagerImpl.this);
        connectingState = new ConnectingState(CallManagerImpl.this);
        optInviteAndConnectingState = new OptInviteAndConnectingState(CallManagerImpl.this);
        optConnectingState = new OptConnectingState(CallManagerImpl.this);
        connectedState = new ConnectedState(CallManagerImpl.this);
        optConnectedState = new OptConnectedState(CallManagerImpl.this);
        disconnectingState = new CallDisconnectingState(CallManagerImpl.this);

        // The machine is built after every state object exists and receives this engine.
        stateMachine = new CallStateMachine(CallManagerImpl.this);

        addState(idleState, stateMachine);
        addState(pushIncomingState, stateMachine);
        addState(pushConnectingState, stateMachine);
        addState(incomingState, stateMachine);
        addState(connectingState, stateMachine);
        addState(connectedState, stateMachine);
        addState(optConnectedState, stateMachine);
        addState(invitingState, stateMachine);
        addState(optInviteAndConnectingState, stateMachine);
        addState(optConnectingState, stateMachine);

        // The disconnecting state has no parent. setInitialState comes last, and start() in the
        // constructor runs after this method.
        addState(disconnectingState);
        setInitialState(idleState);
    }

    @Override public void publishStream(RCRTCOutputStream stream,
        ConnectionListener listener) {
        // A null stream still yields a one-element list, so publishStreams' empty check does not
        // reject it.
        List<RCRTCOutputStream> trackList = new ArrayList<>();
        trackList.add(stream);
        publishStreams(trackList, listener);
    }

    public boolean isPrivateCall() {
        CallSession session = getLocalUser();
        // Also true when there is no session at all.
        return session == null || session.getLocalUser() == ConversationType.PRIVATE;
    }


    public final void handleIllegalState(String roomId, InviteUserInfoImpl userList,
        int mediaType, int userType, SecretChatInfo secretChatInfo, String extra,
        List<CallSnapshot> inviteUserList, String fromUserId) {

        // The reason records the current state name. The illegal-state result goes to the signal
        // proxy as a PUB_INVITE_CALL event rather than to a result listener.
        CallErrorCode errorCode = CallErrorCode.CALL_ILLEGAL_STATE;
        errorCode.setReason("illegal State: current state = " + getCurrentState().getName());
        HashMap<String, Object> map = new HashMap<>();
        map.put("callId", roomId);
        map.put("callingUserId", fromUserId);
        map.put("reason", errorCode);
        // The "mediaType" key holds the userType argument (payload position 3 in handleMessage),
        // and "callType" holds mediaType (position 2).
        map.put("mediaType", userType);
        map.put("callType", mediaType);
        getSignalHandler().onStreamRemoved(CallSignalType.PUB_INVITE_CALL, map);
    }

    @Override public void getDeviceList(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> resultCallback) {
        // Plain delegate to the wrapper's queryJoinedRoom2.
        RtcEngineWrapper.getInstance().queryJoinedRoom2(resultCallback);
    }

    /**
     * Requires a non-null code even though data is delivered with it; a null listener or null code
     * drops the call. data may be null.
     */
    public void postErrorOrSuccess(final Object data, final CallErrorCode errorCode,
        final ValueListener listener) {
        if (listener == null) return;
        if (errorCode == null) return;
        postToCallbackThread(new Runnable() {
            @Override public void run() {
                listener.onDataResult(data, errorCode);
            }
        });
    }

    public CallManagerImpl() {
        // 初始化回调线程
        startCallbackThread();

        // 初始化EVENT 代理
        signalHandler = new ReceivedCallListenerProxy(callbackHandler);
        // The callback thread is started first because all three proxies take callbackHandler when
        // they are built.
        callListener = new HandlerCallListener(callbackHandler);
        recordEventDispatcher = new CallRecordEventDispatcher(callbackHandler);

        // 初始化状态
        initStateMachine();
        // start() runs only after initStateMachine has added every state and chosen idle as the
        // initial state.
        start();

        // The duration timer gets this instance last, once the callback thread and state machine
        // are running.
        CallDurationTimer.getInstance().setCallClient(this);
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first touched, which getInstance24 does.
         */
        public static CallManagerImpl INSTANCE = new CallManagerImpl();
    }
}
