/*
 * Runs a call while it is connected, as one state of a message-driven state machine that the
 * client object owns. handleMessage dispatches on msg.what. Requests to publish, subscribe,
 * unsubscribe or invite start retryable work on a new "rtcCallInvokeThread" thread. Those works
 * post their results back as new message codes, and handleMessage turns those codes into the
 * caller's callbacks. A failed publish of mic/camera streams, or a failed subscribe of a default
 * stream in a private chat, defers a message and moves to the disconnecting state. Media type
 * change dialogs are sent as JSON through CallUtils.retrySwitchMediaType. An incoming call during
 * the connection is held as a temporary session until a timer ends it as missed.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;
import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.callback.IRCCallFailedCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCInviteCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.InviteUserInfoImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.InviteCallWork;
import cn.rongcloud.calllib.retry.work.PublishStreamWork;
import cn.rongcloud.calllib.retry.work.SubscribeAndUnSubscribeWork;
import cn.rongcloud.calllib.retry.work.SubscribeWork;
import cn.rongcloud.calllib.retry.work.UnsubscribeWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallDurationManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallStatisticsUtils;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State active while a call is connected; any message code it does not list returns false from
 * handleMessage, leaving the message unhandled by this state.
 */
public class ConnectedState extends CallBaseState {
    private static final String TAG = "ConnectedState";
    /**
     * Base time in epoch milliseconds for first-frame duration statistics; set through
     * setStartTime and zeroed in exit.
     */
    private long startTime;

    public ConnectedState(RCCallClientImpl client) {
        super(client);
    }

    @Override
    public void enter() {
        // Duration tracking starts on entry only for non-private calls; private calls start it
        // later through code 10044 after the first remote frame is reported, or through 20073.
        super.enter();
        if (!isPrivateChat()) {
            CallDurationManager.getInstance().start(mCallClientImpl.mCallSession.getCallId());
        }
        // The call is established, so the parent state's pending start session is cleared.
        mCallClientImpl.mParentState.setStartCallSession(null);
        //释放定时器
        mCallClientImpl.mCallTimer.releaseFirstFrame();
    }

    @Override
    public void exit() {
        super.exit();
        // Resetting here keeps a later connection from measuring first frames against this
        // connection's base time.
        startTime = 0;
    }

    @Override
    public boolean handleMessage(Message msg, MsgObjectWraper msgObject) {
        // Every event is logged with this state's name before dispatch, including codes that fall
        // to the default branch.
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        // Payload indexes in each result case must match the argument order of the sendMessage
        // call that posted it, since MsgObjectWraper data is read by position.
        switch (msg.what) {
            // remote user joined the RTC room
            case 20026:
                receivedRtcUserJoin((String) msgObject.getData(0));
                break;
            // remote user published streams
            case 20014:
                mCallClientImpl.getCallListenerWrapper().onRemoteUserPublishResource(
                        (String) msgObject.getData(0), (List<? extends RCRTCInputStream>) msgObject.getData(1));
                break;
            // remote user unpublished streams
            case 20015:
                mCallClientImpl.getCallListenerWrapper().onRemoteUserUnpublishResource(
                        (String) msgObject.getData(0), (List<? extends RCRTCInputStream>) msgObject.getData(1));
                break;
            // remote user left or went offline
            case 20024:
            // Both codes are treated as the remote user leaving.
            case 20025:
                rtcUserLeft((String) msgObject.getData(0));
                break;
            case 20009:
                mCallClientImpl.getCallListenerWrapper().
                        onRemoteUserMuteAudio((String) msgObject.getData(0), (RCRTCInputStream) msgObject.getData(1), (boolean) msgObject.getData(2));
                break;
            case 20010:
                mCallClientImpl.getCallListenerWrapper().
                        onRemoteUserMuteVideo((String) msgObject.getData(0), (RCRTCInputStream) msgObject.getData(1), (boolean) msgObject.getData(2));
                break;
            // invite users into the current call
            case 10030:
                inviteCall(mCallClientImpl.mCallSession.getCallId(), (ArrayList<RCUserData>) msgObject.getData(0),
                        (IRCCallResultDataCallback<List<RCCallUser>>) msgObject.getData(1));
                break;
            // invite accepted by the backend
            case 10031:
                // Payload order (users, busy list, callback) comes from inviteCall's
                // sendMessage(10031, ...); the invited users are recorded before the success
                // callback runs.
                mCallClientImpl.mCallSession.addInviteSuccessRemoteUser((ArrayList) msgObject.getData(0));
                onSuccessCallback(msgObject.getData(1), (IRCCallResultDataCallback<List<RCCallUser>>) msgObject.getData(2));
                // Inviting into a one-to-one call upgrades it: the type becomes GROUP and both
                // onUpgradeGroupCall overloads fire, after the success callback here.
                if (isPrivateChat()) {
                    mCallClientImpl.mCallSession.setCallType(RCCallType.GROUP);
                    mCallClientImpl.getCallListenerWrapper().onUpgradeGroupCall();
                    mCallClientImpl.getCallListenerWrapper().onUpgradeGroupCall(mCallClientImpl.mCallSession.getCallId());
                }
                break;
            case 10022:
                receivedRemoteUserStatusChange((String) msgObject.getData(0), (String) msgObject.getData(1), (Integer) msgObject.getData(2),
                        (RCCallReason) msgObject.getData(3), (Boolean) msgObject.getData(4));
                break;
            case 10042:
                timeOut();
                break;
            // publish streams
            case 10050:
                publishStream((List<RCRTCOutputStream>) msgObject.getData(0), (IRCCallResultCallback) msgObject.getData(1));
                break;
            case 10051:
                onSuccessCallback((IRCCallResultCallback) msgObject.getData());
                break;
            case 10052:
                // For 10052 the payload is (error, default flag, callback), so the callback sits
                // at index 2, unlike the subscribe and unsubscribe failure codes.
                onFailedCallback((CallErrorCode) msgObject.getData(0), (IRCCallFailedCallback) msgObject.getData(2));
                boolean isPublishDefaultStream = (boolean) msgObject.getData(1);
                // A failed publish that contained a mic or camera stream ends the call, whatever
                // the chat type.
                if (isPublishDefaultStream) {
                    publishDefaultStreamFailed();
                }
                break;
            // subscribe streams
            case 10053:
                subscribeStream((List<? extends RCRTCInputStream>) msgObject.getData(0), (IRCCallResultCallback) msgObject.getData(1));
                break;
            case 10054:
                onSuccessCallback((IRCCallResultCallback) msgObject.getData());
                break;
            case 10055:
                // For 10055 the payload is (error, callback, default flag); only private chats end
                // the call when a default stream fails to subscribe.
                onFailedCallback((CallErrorCode) msgObject.getData(0), (IRCCallFailedCallback) msgObject.getData(1));
                if (isPrivateChat()) {
                    boolean isSubscribeDefaultStream = (boolean) msgObject.getData(2);
                    if (isSubscribeDefaultStream) {
                        subscribeDefaultStreamFailed();
                    }
                }
                break;
            // subscribe and unsubscribe streams in one step
            case 10056:
                subscribeAndUnSubscribeWork((List<? extends RCRTCInputStream>) msgObject.getData(0), (List<? extends RCRTCInputStream>) msgObject.getData(1), (IRCCallResultCallback) msgObject.getData(2));
                break;
            case 10057:
                onSuccessCallback((IRCCallResultCallback) msgObject.getData());
                break;
            case 10058:
                onFailedCallback((CallErrorCode) msgObject.getData(0), (IRCCallFailedCallback) msgObject.getData(1));
                break;
            // unsubscribe streams
            case 10059:
                unsubscribeStream((List<? extends RCRTCInputStream>) msgObject.getData(0), (IRCCallResultCallback) msgObject.getData(1));
                break;
            case 10060:
                onSuccessCallback((IRCCallResultCallback) msgObject.getData());
                break;
            case 10061:
                onFailedCallback((CallErrorCode) msgObject.getData(0), (IRCCallFailedCallback) msgObject.getData(1));
                break;
            case 10019:
                // A new incoming call while this one is connected; it is kept as a temporary
                // session, not as the current session.
                receivedStartCall(msgObject);
                break;
            case 10016:
                receivedCallRecords((RCRecord) msgObject.getData(0));
                break;
            // media type change requested locally
            case 10013:
                requestChangeMediaType(mCallClientImpl.mCallSession.getCallId(), (List<String>) msgObject.getData(0), (RCRTCMediaType) msgObject.getData(1), (IRCCallResultDataCallback<String>) msgObject.getData(2));
                break;
            case 10032:
                // The payload holds the transactionId at index 0 and the accept flag at index 1,
                // the reverse of the parameter order.
                responseChangeMediaType(mCallClientImpl.mCallSession.getCallId(), (Boolean) msgObject.getData(1), (String) msgObject.getData(0), (IRCCallResultCallback) msgObject.getData(2));
                break;
            case 10014:
                cancelChangeMediaType(mCallClientImpl.mCallSession.getCallId(), (String) msgObject.getData(0), (IRCCallResultCallback) msgObject.getData(1));
                break;
            // media type change signals from the server
            case 10040:
            case 10039:
            case 10041:
            case 10037:
                // All four media type signals share one handler that tells them apart by msg.what.
                receivedChangeMediaTypeMsg(msg.what, msgObject);
                break;
            // first frames
            case 20018:
                mCallClientImpl.getCallListenerWrapper().onFirstLocalVideoFrame((String) msgObject.getData(0), (Integer) msgObject.getData(1), (Integer) msgObject.getData(2));
                break;
            case 20019:
                // Index 0 marks audio in the first-frame statistic; 215 passes 1 for video.
                uploadRemoteFirstFrameSt(0);
                mCallClientImpl.getCallListenerWrapper().onFirstRemoteAudioFrame((String) msgObject.getData(0), (String) msgObject.getData(1));
                // Each first remote frame, audio or video, triggers a report whose callback posts
                // 10044.
                reportFirstFrame(mCallClientImpl.mCallSession.getCallId(), isPrivateChat());
                break;
            case 20020:
                uploadRemoteFirstFrameSt(1);
                mCallClientImpl.getCallListenerWrapper().onFirstRemoteVideoFrame((String) msgObject.getData(0), (String) msgObject.getData(1), (Integer) msgObject.getData(2), (Integer) msgObject.getData(3));
                reportFirstFrame(mCallClientImpl.mCallSession.getCallId(), isPrivateChat());
                break;
            // start duration monitoring
            case 10044:
                // Posted by reportFirstFrame on both success and failure.
                CallDurationManager.getInstance().start(mCallClientImpl.mCallSession.getCallId());
                break;
            case 20013:
                mCallClientImpl.getCallListenerWrapper().onReceiveMessage((io.rong.imlib.model.Message) msgObject.getData(0));
                break;
            // invite users, reporting busy users and supported media
            case 20071:
                inviteCall2(mCallClientImpl.mCallSession.getCallId(), (ArrayList<RCUserData>) msgObject.getData(0), (IRCInviteCallResultDataCallback) msgObject.getData(1));
                break;
            case 20072:
                // Payload from inviteCall2 is (callId, users, busy list, support list, callback);
                // unlike 10031, the group upgrade here fires before the success callback.
                mCallClientImpl.mCallSession.addInviteSuccessRemoteUser((ArrayList) msgObject.getData(1));
                List<RCCallUser> parseBusyUserData = (List<RCCallUser>) msgObject.getData(2);
                List suppertList = (List) msgObject.getData(3);
                IRCInviteCallResultDataCallback inviteCallback = (IRCInviteCallResultDataCallback) msgObject.getData(4);

                if (isPrivateChat()) {
                    mCallClientImpl.mCallSession.setCallType(RCCallType.GROUP);
                    mCallClientImpl.getCallListenerWrapper().onUpgradeGroupCall();
                    mCallClientImpl.getCallListenerWrapper().onUpgradeGroupCall(mCallClientImpl.mCallSession.getCallId());
                }
                onSuccessCallback((String) msgObject.getData(0), parseBusyUserData, suppertList, inviteCallback);
                break;
            case 20073:
                // Starts the same duration tracking as 10044.
                CallDurationManager.getInstance().start(mCallClientImpl.mCallSession.getCallId());
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Sends a "cancel" action for an existing media type change dialog identified by
     * transactionId, with dialogType 1.
     */
    private void cancelChangeMediaType(String callId, String transactionId, IRCCallResultCallback callback) {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("transactionId", transactionId);
            jsObj.put("callId", callId);
            jsObj.put("dialogType", 1);
            jsObj.put("action", "cancel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String text = jsObj.toString();
        if (TextUtils.isEmpty(text)) {
            onFailedCallback(CallErrorCode.JSON_EXCEPTION, callback);
            return;
        }
        // A fresh random UUID is generated for each send, separate from the dialog's
        // transactionId; the result goes straight to the callback, not through the message queue.
        CallUtils.retrySwitchMediaType(CallUtils.randomUUID(), callId, text, "cancelChangeMediaType", new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                onSuccessCallback(callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                onFailedCallback(errorCode, callback);
            }
        });

    }

    /**
     * Needs an RTC room with a local user; if either is missing, the callback fails at once with
     * CALL_NOT_ESTABLISHED and no work is queued.
     */
    private void publishStream(List<RCRTCOutputStream> streams, IRCCallResultCallback callback) {
        RCRTCRoom rcrtcRoom = RTCManager.getInstance().getRoom();
        if (rcrtcRoom == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        RCRTCLocalUser localUser = rcrtcRoom.getLocalUser();
        if (localUser == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCLocalUser is empty");
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        TimeIntervalStrategy timeIntervalStrategy;
        boolean publishDefaultStream = false;
        // The list counts as a default publish if any entry is a mic or camera stream, so [custom,
        // mic] gives true and an empty list gives false.
        for (RCRTCOutputStream rcrtcOutputStream : streams) {
            if (rcrtcOutputStream instanceof RCRTCMicOutputStream || rcrtcOutputStream instanceof RCRTCCameraOutputStream) {
                publishDefaultStream = true;
            }
        }
        final boolean finalPublishDefaultStream = publishDefaultStream;
        // Both outcomes are posted as messages, so the caller's callback is invoked from
        // handleMessage and not from the worker thread.
        timeIntervalStrategy = TimeIntervalStrategy.Builder.create(new PublishStreamWork(localUser, streams, new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                sendMessage(10051, callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(10052, errorCode, finalPublishDefaultStream, callback);
            }

        })).setTag("PublishStreamWork").
                setTimeInterval(CallUtils.retryTimeInterval()).setRetryListener(new IRetryListener() {
            @Override
            public void onComplete(Object result) {
                sendMessage(10052, CallErrorCode.UNKNOWN, finalPublishDefaultStream, callback);
            }

            @Override
            public void onInterrupt() {
                sendMessage(10052, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, finalPublishDefaultStream, callback);
            }
        }).build();
        // Each publish request runs on its own new thread named "rtcCallInvokeThread".
        RetryClient.getInstance().enqueueOnNewThread(timeIntervalStrategy, "rtcCallInvokeThread", false);
    }

    /**
     * 20052 is deferred before transitionTo so that it is waiting for the disconnecting state
     * instead of being handled here.
     */
    private void publishDefaultStreamFailed() {
        Message message = Message.obtain();
        message.what = 20052;
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }

    /**
     * Same preconditions as publishStream; failures carry a flag telling whether any stream was of
     * DEFAULT type.
     */
    private void subscribeStream(List<? extends RCRTCInputStream> streams, IRCCallResultCallback callback) {
        RCRTCRoom rtcRoom = RTCManager.getInstance().getRoom();
        if (rtcRoom == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        RCRTCLocalUser localUser = rtcRoom.getLocalUser();
        if (localUser == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCLocalUser is empty");
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        TimeIntervalStrategy timeIntervalStrategy;
        boolean subscribeDefaultStream = false;
        boolean isDefaultStreamEmpty = false;
        // Null entries are skipped, and the loop stops at the first DEFAULT stream; an empty list
        // gives a false flag.
        for (RCRTCInputStream stream : streams) {
            if (stream != null && stream.getType() == RCRTCStream.RCRTCType.DEFAULT) {
                isDefaultStreamEmpty = true;
                break;
            }
        }
        if (isDefaultStreamEmpty) {
            subscribeDefaultStream = true;
        }

        final boolean finalSubscribeDefaultStream = subscribeDefaultStream;
        timeIntervalStrategy = TimeIntervalStrategy.Builder.create(new SubscribeWork(localUser, streams, new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                // The payload order is (error, callback, flag), which handleMessage reads at
                // indexes 0, 1 and 2 for 10055.
                sendMessage(10055, errorCode, callback, finalSubscribeDefaultStream);
            }

            @Override
            public void onSuccess() {
                sendMessage(10054, callback);
            }

        })).setTag("SubscribeWork").
                setTimeInterval(CallUtils.retryTimeInterval()).setRetryListener(new IRetryListener() {
            @Override
            public void onComplete(Object result) {
                sendMessage(10055, CallErrorCode.UNKNOWN, callback, finalSubscribeDefaultStream);
            }

            @Override
            public void onInterrupt() {
                sendMessage(10055, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback, finalSubscribeDefaultStream);
            }
        }).build();
        RetryClient.getInstance().enqueueOnNewThread(timeIntervalStrategy, "rtcCallInvokeThread", false);
    }

    /**
     * Mirrors publishDefaultStreamFailed with code 20053, deferring it into the disconnecting
     * state.
     */
    private void subscribeDefaultStreamFailed() {
        Message message = Message.obtain();
        message.what = 20053;
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }

    /**
     * Subscribes and unsubscribes as one work item; it does no default stream check, so its
     * failure (10058) never ends the call.
     */
    private void subscribeAndUnSubscribeWork(List<? extends RCRTCInputStream> subscribeStreams,
                                             List<? extends RCRTCInputStream> unsubscribeStreams,
                                             IRCCallResultCallback callback) {
        RCRTCRoom rtcRoom = RTCManager.getInstance().getRoom();
        if (rtcRoom == null) {
            // These errors are logged under their own tag instead of "rtcEnvException".
            CallReportUtil.libError("CallSubscribeAndUnsubscribeStreams", "desc", "RCRTCRoom is empty");
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        RCRTCLocalUser localUser = rtcRoom.getLocalUser();
        if (localUser == null) {
            CallReportUtil.libError("CallSubscribeAndUnsubscribeStreams", "desc", "RCRTCLocalUser is empty");
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        TimeIntervalStrategy timeIntervalStrategy;
        timeIntervalStrategy = TimeIntervalStrategy.Builder.create(new SubscribeAndUnSubscribeWork(localUser, subscribeStreams, unsubscribeStreams, new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(10058, errorCode, callback);
            }

            @Override
            public void onSuccess() {
                sendMessage(10057, callback);
            }

        })).setTag("subscribeAndUnSubscribeWork").
                setTimeInterval(CallUtils.retryTimeInterval()).setRetryListener(new IRetryListener() {
            @Override
            public void onComplete(Object result) {
                sendMessage(10058, CallErrorCode.UNKNOWN, callback);
            }

            @Override
            public void onInterrupt() {
                sendMessage(10058, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
            }
        }).build();
        RetryClient.getInstance().enqueueOnNewThread(timeIntervalStrategy, "rtcCallInvokeThread", false);
    }

    /**
     * Only the room is checked, because UnsubscribeWork takes the streams and no local user.
     */
    private void unsubscribeStream(List<? extends RCRTCInputStream> streams, IRCCallResultCallback callback) {
        RCRTCRoom rtcRoom = RTCManager.getInstance().getRoom();
        if (rtcRoom == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            onFailedCallback(CallErrorCode.CALL_NOT_ESTABLISHED, callback);
            return;
        }
        TimeIntervalStrategy timeIntervalStrategy;
        boolean unsubscribeDefaultStream = false;
        boolean isDefaultStreamEmpty = false;
        for (RCRTCInputStream stream : streams) {
            if (stream != null && stream.getType() == RCRTCStream.RCRTCType.DEFAULT) {
                isDefaultStreamEmpty = true;
                break;
            }
        }
        if (isDefaultStreamEmpty) {
            unsubscribeDefaultStream = true;
        }
        final boolean finalunsubscribeDefaultStream = unsubscribeDefaultStream;
        timeIntervalStrategy = TimeIntervalStrategy.Builder.create(new UnsubscribeWork(streams, new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(10061, errorCode, callback, finalunsubscribeDefaultStream);
            }

            @Override
            public void onSuccess() {
                sendMessage(10060, callback);
            }

        })).setTag("unsubscribeWork").
                setTimeInterval(new int[]{0}).setRetryListener(new IRetryListener() {
            @Override
            public void onComplete(Object result) {
                sendMessage(10061, CallErrorCode.UNKNOWN, callback, finalunsubscribeDefaultStream);
            }

            @Override
            public void onInterrupt() {
                sendMessage(10061, CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback, finalunsubscribeDefaultStream);
            }
        }).build();
        RetryClient.getInstance().enqueueOnNewThread(timeIntervalStrategy, "rtcCallInvokeThread", false);
    }

    /**
     * Handles 10042 for the incoming call held as a temporary session and leaves the connected
     * mCallSession untouched.
     */
    private void timeOut() {
        // Cancels the timer that receivedStartCall started.
        TimerUtils.getInstance().cancelTimer();
        CallSessionImpl temporaryCallSession = mCallClientImpl.getTemporaryCallSession();
        // With no temporary session there is nothing to end, so only a warning is logged.
        if (temporaryCallSession == null) {
            CallReportUtil.libWarn("CallProcessLog", "desc", "ConnectedState#timeOut().temporaryCallSession is empty");
            return;
        }
        RCCallUserSessionStatus status = RCCallUserSessionStatus.MISSED;
        // The temporary call is disconnected as MISSED before the timeout signal is sent with
        // status MISSED.
        onCallDisconnected(temporaryCallSession, RCCallReason.MISSED);
        sendTimeoutSignaling(temporaryCallSession.getCallId(), status);
        // Cleared last, so a later 10042 finds no session and only logs.
        mCallClientImpl.setTemporaryCallSession(null);
    }

    /**
     * The payload holds nine values read by position: callId, inviter info, call type, type,
     * secret chat, caller id, invited ids, client call id and a support flag.
     */
    private void receivedStartCall(MsgObjectWraper msgObject) {
        String callId = (String) msgObject.getData(0);
        InviteUserInfoImpl userInfo = (InviteUserInfoImpl) msgObject.getData(1);
        Integer callType = (Integer) msgObject.getData(2);
        Integer type = (Integer) msgObject.getData(3);
        RCSecretChat secretChat = (RCSecretChat) msgObject.getData(4);
        String callerUserId = (String) msgObject.getData(5);
        List<String> inviteUserIds = (List<String>) msgObject.getData(6);
        String clientCallId = (String) msgObject.getData(7);
        Boolean isSupport = (Boolean) msgObject.getData(8);
        CallSessionImpl session = makeCallSession(callId, userInfo, callType, type, secretChat,
                callerUserId, inviteUserIds, clientCallId, isSupport);
        // Stored as the temporary session so that the connected call keeps running; timeOut later
        // uses and clears it.
        mCallClientImpl.setTemporaryCallSession(session);
        // The timer is given the client, and timeOut cancels it when it handles 10042.
        TimerUtils.getInstance().startTimer(mCallClientImpl);
        onReceivedCall(session);
    }

    /**
     * Starts a media type change dialog with a new transactionId from CallUtils.makeCallId; on
     * success the callback receives that transactionId.
     */
    private void requestChangeMediaType(String callId, List<String> toUserIds, RCRTCMediaType mediaType, IRCCallResultDataCallback<String> callback) {
        JSONObject jsObj = new JSONObject();
        String transactionId = CallUtils.makeCallId();
        try {
            jsObj.put("transactionId", transactionId);
            jsObj.put("callId", callId);
            JSONArray array = new JSONArray();
            // toUserIds must not be null; an empty list sends an empty "toUserIds" array.
            for (int i = 0; i < toUserIds.size(); i++) {
                array.put(toUserIds.get(i));
            }
            jsObj.put("toUserIds", array);
            jsObj.put("dialogType", 1);
            jsObj.put("action", "request");

            JSONObject extraObj = new JSONObject();
            // mediaType must not be null: getValue is called on it, and a NullPointerException
            // would not be caught by the JSONException handler.
            extraObj.put("mediaType", mediaType.getValue());
            jsObj.put("extraKeyVal", extraObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String text = jsObj.toString();
        if (TextUtils.isEmpty(text)) {
            onFailedCallback(CallErrorCode.JSON_EXCEPTION, callback);
            return;
        }

        CallUtils.retrySwitchMediaType(CallUtils.randomUUID(), callId, text, "requestChangeMediaType", new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                onSuccessCallback(transactionId, callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                onFailedCallback(errorCode, callback);
            }
        });
    }

    /**
     * Answers a media type change request; the action is "accept" when isAccept is true and
     * "refuse" otherwise.
     */
    private void responseChangeMediaType(String callId, boolean isAccept, String transactionId, IRCCallResultCallback callback) {
        JSONObject jsObj = new JSONObject();
        try {
            // putOpt leaves out a key whose value is null, so a null transactionId or callId is
            // simply absent from the JSON.
            jsObj.putOpt("transactionId", transactionId);
            jsObj.putOpt("callId", callId);
            jsObj.putOpt("dialogType", 1);
            jsObj.putOpt("action", isAccept ? "accept" : "refuse");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String text = jsObj.toString();
        if (TextUtils.isEmpty(text)) {
            onFailedCallback(CallErrorCode.JSON_EXCEPTION, callback);
            return;
        }

        CallUtils.retrySwitchMediaType(CallUtils.randomUUID(), callId, text, "responseChangeMediaType", new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                onSuccessCallback(callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                onFailedCallback(errorCode, callback);
            }
        });
    }

    /**
     * The payload is (promoter id, transactionId, media type value, callId), and the value is
     * mapped through RCRTCMediaType.getMediaType.
     */
    private void receivedChangeMediaTypeMsg(int what, MsgObjectWraper msgObject) {

        String promoterId = (String) msgObject.getData(0);
        String transactionId = (String) msgObject.getData(1);
        int mediaTypeValue = (int) msgObject.getData(2);
        String callId = (String) msgObject.getData(3);

        RCRTCMediaType mediaType = RCRTCMediaType.getMediaType(mediaTypeValue);
        // An empty string stands in when there is no current session; it is used only in the log
        // line.
        String currentCallId = mCallClientImpl.mCallSession != null ? mCallClientImpl.mCallSession.getCallId() : "";
        CallReportUtil.libStatus("CallProcessLog","event|promoterId|transactionId|callId|currentCallId",
                CallEvent.eventToString(what), promoterId, transactionId, callId, currentCallId);
        // An allow signal (10040) for the temporary incoming call only updates that session's
        // media type, with no listener call; other codes for it fall through to the
        // current-session check.
        if (isTemporaryCallSession(callId) && what == 10040) {
            mCallClientImpl.getTemporaryCallSession().setMediaType(mediaType);
            CallReportUtil.libStatus("CallProcessLog","temporaryCallSessionCallId|desc",
                    mCallClientImpl.getTemporaryCallSession() != null ? mCallClientImpl.getTemporaryCallSession().getCallId() : "", "receivedChangeMediaTypeMsg");
            return;
        }
        // Signals for any other call are logged and dropped.
        if (!isCurrentCallSession(callId)) {
            CallReportUtil.libError("CallProcessLog","desc", "receivedChangeMediaTypeMsg().not current call");
            return;
        }
        switch (what) {
            case 10040:
                // The allowed media type is stored on the session before listeners hear of it; the
                // other three codes only notify.
                mCallClientImpl.mCallSession.setMediaType(mediaType);
                mCallClientImpl.getCallListenerWrapper().onServerAllowMediaChange(transactionId, promoterId, mediaType);
                break;
            case 10039:
                mCallClientImpl.getCallListenerWrapper().onRequestChangeMediaType(transactionId, promoterId, mediaType);
                break;
            case 10041:
                mCallClientImpl.getCallListenerWrapper().onRefuseChangeMediaType(transactionId, promoterId, mediaType);

                break;
            case 10037:
                mCallClientImpl.getCallListenerWrapper().onCancelChangeMediaType(transactionId, promoterId, mediaType);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the base that uploadRemoteFirstFrameSt subtracts from the current time.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    private void reportFirstFrame(String callId, boolean isPrivateChat) {
        // Success and failure both post 10044, so duration tracking starts even when the
        // first-frame report fails.
        mCallClientImpl.mCallTimer.reportFirstFrame(callId, isPrivateChat, new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                sendMessage(10044);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                sendMessage(10044);
            }
        });
    }

    private void uploadRemoteFirstFrameSt(int mediaType) {
        // For example, with startTime 1000 and a current time of 3500, duration is 2500 ms.
        long duration = System.currentTimeMillis() - startTime;
        CallSessionImpl session = mCallClientImpl.mCallSession;
        // The caller metric is used when the session's calling user is the logged-in user, and the
        // callee metric otherwise; mCallSession must not be null.
        String name = TextUtils.equals(session.getCallingUserId(), IMManager.getInstance().getCurrentUserId()) ?
                "Call-callerFirstFrame-S" :
                "Call-calleeFirstFrame-S";
        CallStatisticsUtils.upload_duration(name, 0,
                duration, mediaType, session.getCallType().getValue(), session.getCallId(), session.getClientCallId());

    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * Invites users into this call through retried InviteCallWork; success is posted as 10031 and
     * the handler updates the session, while failures go straight to the callback.
     */
    public void inviteCall(String callId, List<RCUserData> toUserIds, IRCCallResultDataCallback<List<RCCallUser>> callback) {
        TimeIntervalStrategy timeIntervalStrategy = TimeIntervalStrategy.Builder.create(new InviteCallWork(callId, toUserIds, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                List<RCCallUser> parseBusyUserData = new ArrayList<>();
                try {
                    // The work's result string is parsed for "busylineUsers"; if parsing throws,
                    // the list keeps whatever was added before the exception and success is still
                    // posted.
                    JSONObject jsObj = new JSONObject(s);
                    JSONArray busylineUsers = jsObj.optJSONArray("busylineUsers");
                    parseBusyUserData.addAll(parseBusyUserListData(busylineUsers));
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallReportUtil.libError("inviteCall", "code", CallErrorCode.JSON_EXCEPTION.getValue());
                }
                sendMessage(10031, toUserIds, parseBusyUserData, callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                onFailedCallback(errorCode, callback);
            }

        })).setTag("InviteCallWork").setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object result) {
                        // The retry listener's result is cast to CallErrorCode, so the work must
                        // complete with an error code there.
                        onFailedCallback((CallErrorCode) result, callback);
                    }

                    @Override
                    public void onInterrupt() {
                        onFailedCallback(CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                    }
                }).build();
        RetryClient.getInstance().enqueueOnNewThread(timeIntervalStrategy, "rtcCallInvokeThread", false);

    }

    /**
     * Like inviteCall, but it also parses "toUsersSupport" and posts 20072 with the callId, so the
     * callback gets both the busy users and the support data.
     */
    public void inviteCall2(final String callId, final List<RCUserData> toUserIds, final IRCInviteCallResultDataCallback callback) {
        TimeIntervalStrategy timeIntervalStrategy = TimeIntervalStrategy.Builder.create(new InviteCallWork(callId, toUserIds, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                List<RCCallUser> parseBusyUserData = new ArrayList<>();
                List suppertList = new ArrayList<>();
                try {
                    JSONObject jsObj = new JSONObject(s);
                    JSONArray busylineUsers = jsObj.optJSONArray("busylineUsers");
                    JSONObject toUsersSupport = jsObj.optJSONObject("toUsersSupport");
                    parseBusyUserData.addAll(parseBusyUserListData(busylineUsers));
                    // Both lists keep whatever was added before a JSONException, and the success
                    // message is sent regardless.
                    suppertList.addAll(parseUserSupportListData(toUsersSupport));
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallReportUtil.libError("inviteCall", "code", CallErrorCode.JSON_EXCEPTION.getValue());
                }
                sendMessage(20072, callId, toUserIds, parseBusyUserData, suppertList, callback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                onFailedCallback(errorCode, callback);
            }

        })).setTag("InviteCallWork2").setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object result) {
                        // As in inviteCall, the completion result must be a CallErrorCode.
                        onFailedCallback((CallErrorCode) result, callback);
                    }

                    @Override
                    public void onInterrupt() {
                        onFailedCallback(CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                    }
                }).build();
        RetryClient.getInstance().enqueueOnNewThread(timeIntervalStrategy, "rtcCallInvokeThread", false);

    }
}
