/*
 * Sets up call handling when the app starts. It registers the module, initializes push, installs a
 * received-call listener and a missed-call listener, and re-attaches the VoIP call listener each
 * time the IM connection reports CONNECTED. An incoming call is sent to missCall when an RTC room
 * is already joined. Otherwise the locally remembered call note for that call id decides: HANG_UP
 * hangs up and ACCEPT accepts. With no note, the server is asked about joined rooms, and
 * VOIPService2.onStartCall rings the call only if there are none. Missed calls become a call-end
 * message inserted locally into the matching private, encrypted or group conversation.
 */
package io.rong.callkit;

import android.app.Application;
import android.text.TextUtils;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.utils.FinLog;

import com.qualatec.baselib.RTCEncrypt;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.common.business.encrypted.BeemEncryptedProvider;
import com.qualatec.common.business.encrypted.model.RCEncryptedSession;
import com.qualatec.common.business.im.BaseIM;
import io.rong.calllib.message.CallSTerminateMessage;
import com.qualatec.common.business.rtc.model.RongCallCommon;

import util.AppContextHolder;
import app.util5.TaskExecutor;

import io.rong.callkit.VOIP.VOIPService2;
import io.rong.calllib.IRongReceivedCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.MultiCallEndMessage;
import io.rong.calllib.remember.CallNoteBean;
import io.rong.calllib.remember.CallStatus;
import io.rong.calllib.remember.RongCallRemember;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Locale;

import module.CallInitializer;

import startup.ModuleInitializer;

/**
 * Implements CallInitializer, so the host starts it through init(Application); the other public
 * methods are also reachable from outside.
 */
public class OldCallAppCompat implements CallInitializer {
    
    private final static String TAG = "OldCallAppCompat";

    @Override
    public void init(Application application) {
        // Registration and push setup happen before any listener is installed. onInit then runs
        // before the connection status listener is set, so the received-call and missed-call
        // listeners exist before any CONNECTED callback can arrive.
        ModuleInitializer.getInstance().register(application);

        //初始化Beem的Push服务
        BeemRTCPush.getInstance().init();
        onInit();

        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                // Only CONNECTED does anything here. Every reconnect calls onConnect again, which
                // re-sets the VoIP listener to the same RongCallProxy singleton; other statuses
                // are ignored.
                switch (connectionStatus) {
                    case CONNECTED:
                        onConnect();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * RongIM 连接成功后调用，设置音视频通话监听
     */
    public void onConnect() {
        // A null client only logs an error, and the VoIP listener stays whatever it was before.
        RongCallClient rongCallClient = RongCallClient.getInstance();
        if (rongCallClient != null) {
            rongCallClient.setVoIPCallListener(RongCallProxy.getInstance());
        } else {
            FinLog.e(TAG, "[onConnected] RongCallClient is null");
        }
    }

    /**
     * 初始化各种事件监听
     */
    public void onInit() {
        // The missed-call listener is installed first, before the received-call listener.
        initMissedCallListener();

        // 注册音视频事件
        RongCallClient.setReceivedCallListener(new IRongReceivedCallListener() {

            /**
             * 接收到通话的事件，参数是通话的详细信息。
             *
             * @param callSession 通话实体。
             */
            @Override
            public void onReceivedCall(final RongCallSession callSession) {

                //已在房间中时，新来电直接挂断
                UmbrellaLog.d(2, LogTag.VoIP_S, "state|time|desc",
                        "onReceivedCall",
                        System.currentTimeMillis(), "RongCallModule.onReceivedCall");
                // Any room already held by the RTC engine counts as busy. The new call goes
                // through hangUpCall with isMissed true, which ends in missCall, and no note
                // lookup or server query happens.
                if (RCRTCEngine.getInstance().getRoom() != null) {
                    hangUpCall(callSession, true);
                    return;
                }

                // The note is looked up by call id. It can already exist when this call was
                // answered or hung up elsewhere, for example from a push before this callback
                // fired.
                CallNoteBean callNoteBean = RongCallRemember.getInstance().getCallNote(callSession.getCallId());
                if (callNoteBean == null) {
                    Logger.get().d(TAG, "callNoteBean is null, queryJoinedRoom from server");
                    // With no local note, the server is asked whether this user is in any room,
                    // and the call rings only if there is none. On failure the call rings as if
                    // there were none.
                    RCRTCEngine.getInstance().queryJoinedRoom(new IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]>() {
                        @Override
                        public void onSuccess(RCRTCJoinedRoomInfo[] rcrtcJoinedRoomInfos) {
                            // The result is handled through TaskExecutor rather than directly in
                            // the SDK callback. The onFailed path reuses this method with an empty
                            // array, so it goes through the same posted block.
                            TaskExecutor.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Zero rooms means the call may ring. The note is read again
                                    // because one may have been recorded while the query ran; if
                                    // it is now present, this block neither rings nor hangs up.
                                    if (rcrtcJoinedRoomInfos.length == 0) {
                                        //重新再检查一次
                                        if (RongCallRemember.getInstance().getCallNote(callSession.getCallId()) == null) {
                                            VOIPService2.getInstance().onStartCall(AppContextHolder.getInstance().getContext(), callSession, true);
                                        }
                                    } else {
                                        // One or more joined rooms on the server side is treated
                                        // like an existing local room, and the call is reported as
                                        // missed.
                                        hangUpCall(callSession, true);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailed(RTCErrorCode rtcErrorCode) {
                            FinLog.e(TAG, "[onReceivedCall] queryJoinedRoom failed: " + rtcErrorCode);
                            onSuccess(new RCRTCJoinedRoomInfo[0]);
                        }
                    });
                } else {
                    // Only HANG_UP and ACCEPT are acted on; a note with any other status leaves
                    // the call untouched. HANG_UP uses a real hang-up (isMissed false), not
                    // missCall.
                    if (callNoteBean.getCallStatus().equals(CallStatus.HANG_UP)) {
                        UmbrellaLog.d(2, TAG, "desc|callSession", "callNoteBean is HANG_UP", callSession.toString());
                        hangUpCall(callSession, false);
                    } else if (callNoteBean.getCallStatus().equals(CallStatus.ACCEPT)) {
                        UmbrellaLog.d(2, TAG, "desc|callSession", "callNoteBean is ACCEPT", callSession.toString());
                        acceptCall(callSession);
                    }
                }
            }

            /**
             * 检查所需权限。
             *
             * @param callSession 通话实体。
             */
            @Override
            public void onCheckPermission(RongCallSession callSession) {

                //已在房间中时，新来电直接挂断
                UmbrellaLog.d(2, LogTag.VoIP_S, "state|time|desc",
                        "onCheckPermission",
                        System.currentTimeMillis(), "RongCallModule.onCheckPermissions");
                // Follows the same decision path as onReceivedCall: a local room means missed,
                // then the note, then the server room query. It differs only in its log labels and
                // in not logging the note status.
                if (RCRTCEngine.getInstance().getRoom() != null) {
                    hangUpCall(callSession, true);
                    return;
                }

                CallNoteBean callNoteBean = RongCallRemember.getInstance().getCallNote(callSession.getCallId());
                if (callNoteBean == null) {
                    RCRTCEngine.getInstance().queryJoinedRoom(new IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]>() {
                        @Override
                        public void onSuccess(RCRTCJoinedRoomInfo[] rcrtcJoinedRoomInfos) {
                            TaskExecutor.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (rcrtcJoinedRoomInfos.length == 0) {
                                        //重新再检查一次
                                        if (RongCallRemember.getInstance().getCallNote(callSession.getCallId()) == null) {
                                            VOIPService2.getInstance().onStartCall(AppContextHolder.getInstance().getContext(), callSession, true);
                                        }
                                    } else {
                                        hangUpCall(callSession, true);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailed(RTCErrorCode rtcErrorCode) {
                            FinLog.e(TAG, "[onCheckPermission] queryJoinedRoom failed: " + rtcErrorCode);
                            onSuccess(new RCRTCJoinedRoomInfo[0]);
                        }
                    });
                } else {
                    // As above, HANG_UP ends the call by hang-up and ACCEPT accepts it; other
                    // statuses do nothing.
                    if (callNoteBean.getCallStatus().equals(CallStatus.HANG_UP)) {
                        hangUpCall(callSession, false);
                    } else if (callNoteBean.getCallStatus().equals(CallStatus.ACCEPT)) {
                        acceptCall(callSession);
                    }
                }
            }

            /**
             * 触发对方或自己挂断的事件。
             *
             * @param callSession 通话实体。
             */
            @Override
            public void onHangupCall(RongCallSession callSession) {
            }

        });
    }

    /**
     * isMissed picks between the two client calls. The busy paths pass true and the remembered
     * HANG_UP passes false, so only the busy paths report the call as missed.
     */
    private void hangUpCall(RongCallSession callSession, boolean isMissed) {
        Logger.get().d("hangUpCall", "hangUpCall callSession:" + callSession.toString());
        if (isMissed) {
            RongCallClient.getInstance().missCall(callSession.getCallId());
        } else {
            RongCallClient.getInstance().hangUpCall(callSession.getCallId());
        }

    }

    /**
     * Accepts a call. For an encrypted conversation it first loads the encrypted session for the
     * call's target.
     */
    private void acceptCall(RongCallSession callSession) {
        Logger.get().d("acceptCall", "acceptCall callSession:" + callSession.toString());
        // Types are compared by their numeric value, not by identity.
        if (callSession.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            RCEncryptedSession encryptedSession = BeemEncryptedProvider.getInstance().getEncryptedSession(callSession.getTargetId());
            // With no encrypted session or an empty key, the cipher is left as it was and the call
            // is still accepted.
            if (encryptedSession != null && !TextUtils.isEmpty(encryptedSession.getEncKey())) {
                Logger.get().i("custom_crypto", "onAudioCallClick: RTCEncrypt.setCipher");
                RTCEncrypt.setCipher(encryptedSession.getEncKey());
            }
        }
        // Runs after any cipher setup, so the cipher is set before the accept request is made.
        RongCallClient.getInstance().acceptCall(callSession.getCallId());
    }


    /**
     * 初始化通话未接听的监听：插入通话结束消息，会话类型为：私聊、加密会话、群聊
     */
    private void initMissedCallListener() {
        // The listener receives the ended session and a reason. Sessions with an empty inviter id
        // produce no message at all.
        RongCallClient.setMissedCallListener((session, reason) -> {
            if (!TextUtils.isEmpty(session.getInviterUserId())) {
                // The session's end time is used as the insert time when it is non-zero; an end
                // time of 0 falls back to local time adjusted by the IM delta.
                long insertTime = session.getEndTime();
                if (insertTime == 0) {
                    insertTime = System.currentTimeMillis();
                    long deltaTime = RongIMClient.getInstance().getDeltaTime();
                    long normalTime = insertTime - deltaTime;
                    // The delta is subtracted only if the result is not below the delta itself.
                    // Example: with now = 1,000,000 and delta = 500, normal = 999,500, which is
                    // not below 500, so 999,500 is used. With delta = 600,000, normal = 400,000 is
                    // below 600,000, so the unadjusted 1,000,000 is kept.
                    insertTime = normalTime < deltaTime ? insertTime : normalTime;
                }
                Logger.get().d(TAG, "insertTime =" + insertTime + ",CallerUserId=" + session.getCallerUserId());
                // Private and encrypted calls get a CallSTerminateMessage that carries the reason,
                // a duration and a direction. Group calls are handled below, and any other
                // conversation type inserts nothing.
                if (session.getConversationType() == Conversation.ConversationType.PRIVATE || session.getConversationType() == Conversation.ConversationType.ENCRYPTED) {
                    CallSTerminateMessage callSTerminateMessage = new CallSTerminateMessage();
                    callSTerminateMessage.setReason(reason);
                    // Duration in whole seconds from the end time minus the start time. Values of
                    // an hour or more use H:MM:SS; for example 3725 gives "1:02:05". Shorter
                    // values use MM:SS; for example 125 gives "02:05".
                    long time = (session.getEndTime() - session.getStartTime()) / 1000;
                    String durationStr;
                    if (time >= 3600) {
                        durationStr = String.format(Locale.ENGLISH, "%d:%02d:%02d",
                                time / 3600, (time % 3600) / 60, time % 60);
                    } else {
                        durationStr = String.format(Locale.ENGLISH, "%02d:%02d",
                                (time % 3600) / 60, time % 60);
                    }
                    callSTerminateMessage.setExtra(durationStr);

                    // When this user invited, the message is stored as outgoing and already SENT,
                    // with direction "MO". Otherwise it is stored as incoming from the inviter,
                    // with direction "MT".
                    if (session.getInviterUserId().equals(session.getSelfUserId())) {
                        callSTerminateMessage.setDirection("MO");
                        BaseIM.getInstance().insertOutgoingMessage(session.getConversationType(), session.getTargetId(), session.getChannelId(), Message.SentStatus.SENT, callSTerminateMessage, insertTime, null);
                    } else {
                        callSTerminateMessage.setDirection("MT");
                        // Built from flag value 0 rather than read from the session.
                        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);
                        BaseIM.getInstance().insertIncomingMessage(session.getConversationType(), session.getTargetId(), session.getChannelId(), session.getInviterUserId(), receivedStatus, callSTerminateMessage, insertTime, null);
                    }
                } else if (session.getConversationType() == Conversation.ConversationType.GROUP) {
                    // Group calls get a MultiCallEndMessage with the reason and media type. Media
                    // types other than AUDIO or VIDEO leave the type unset. The sender is the
                    // caller id rather than the inviter id, and the received status is null.
                    MultiCallEndMessage multiCallEndMessage = new MultiCallEndMessage();
                    multiCallEndMessage.setReason(reason);
                    if (session.getMediaType() == RongCallCommon.CallMediaType.AUDIO) {
                        multiCallEndMessage.setMediaType(RongIMClient.MediaType.AUDIO);
                    } else if (session.getMediaType() == RongCallCommon.CallMediaType.VIDEO) {
                        multiCallEndMessage.setMediaType(RongIMClient.MediaType.VIDEO);
                    }
                    BaseIM.getInstance().insertIncomingMessage(session.getConversationType(), session.getTargetId(), session.getChannelId(), session.getCallerUserId(), null, multiCallEndMessage, insertTime, null);
                }
            }
        });
    }


}
