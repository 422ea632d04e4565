/*
 * Runs a single one-to-one audio or video call: it prepares RTC and video settings, opens the call
 * screen for outgoing and incoming calls, and turns call-library listener events into status,
 * device, network, timer and user-info updates for one ICallControllerObserve. A call begins with
 * startANewCall or incomingANewCall, which reset the per-call flags and launch
 * BeemSingleCallActivity. startCall or acceptCall then hand the call to RongCallClient, and this
 * object, registered through RongCallProxy, receives the callbacks. mCallStatusHolder moves
 * through values such as OUT_GOING or INCOMING, REMOTE_RING_UP, IM_CONNECTED, CONNECTING,
 * FIRST_AUDIO or FIRST_VIDEO and DISCONNECTED, and the first remote frame starts a once-per-second
 * duration counter on the main looper. On disconnect it stops the notification service, shows a
 * reason toast, writes a call-end message into the conversation and resets the per-call flags,
 * reporting analytics to ShenCeUtil and AnalyticsTracker along the way.
 */
package io.rong.callkit.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.SurfaceView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import bx.g_2;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RTCErrorCode;

import com.qualatec.baselib.RTCEncrypt;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.common.business.db.DBProvider;
import com.qualatec.common.business.db.DbManager;
import com.qualatec.common.business.encrypted.BeemEncryptedProvider;
import com.qualatec.common.business.encrypted.model.RCEncryptedSession;
import com.qualatec.common.business.im.BaseIM;
import io.rong.calllib.message.CallSTerminateMessage;
import com.qualatec.common.business.rtc.RTCProvider;
import com.qualatec.common.business.rtc.model.CallMediaType;
import com.qualatec.common.business.rtc.model.RongCallCommon;
import com.qualatec.common.business.user.UserInfoProvider;
import com.qualatec.common.business.user.interf.IUserInfoListener;
import com.qualatec.common.business.user.model.KitUserInfo;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.rtc.common.notification.RTCNotificationService;

import common.AppContextHolder;
import util.ToastUtils;

import io.rong.callkit.R;
import io.rong.callkit.RongCallProxy;
import io.rong.callkit.VOIP.BeemConnectionService;
import io.rong.callkit.controller.bean.CallStatusBean;
import io.rong.callkit.controller.bean.CallStatusHolder;
import io.rong.callkit.controller.bean.Device;
import io.rong.callkit.controller.bean.LocalDeviceStatusBean;
import io.rong.callkit.controller.bean.UserCallDeviceStatusBean;
import io.rong.callkit.util.CallKitUtils;
import io.rong.callkit.util.DefaultPushConfig;
import io.rong.callkit.util.ShenCeUtil;
import io.rong.callkit.view.BeemSingleCallActivity;
import io.rong.calllib.CameraSwitchCallBack;
import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.api.CallErrorReason;
import io.rong.calllib.remember.CallNoteBean;
import io.rong.calllib.remember.CallStatus;
import io.rong.calllib.remember.RongCallRemember;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import avatar.AvatarUriResolver;

import ww.o_2;

import yw.a;

import app.analytics.AnalyticsTracker;

import bus.LiveDataBus;

/**
 * Every piece of call state is a plain field of this object, so it tracks one call at a time. The
 * instance from getInstance acts both as the call listener and as the session source that
 * ShenCeUtil queries through getCallSession.
 */
public class CallController implements IRongCallListener, ShenCeUtil.CallSessionProvider {
    private final static String TAG = "BeemCall_CallController";
    private static CallController instance;
    /**
     * Set true by incomingANewCall and false by startANewCall. It chooses between the calledUpdate
     * and callerUpdate analytics branches and decides whether onCallConnected changes the
     * speakerphone.
     */
    private boolean isInComingCall;
    /**
     * Holds the target id exactly as it was received. currentRemoteId may be cut down to the part
     * after ";;;" for encrypted calls, and that shorter id is the one compared against the userId
     * of remote-user callbacks.
     */
    private String currentOriginalRemoteId;
    private String currentRemoteId;
    private boolean isEncrypte;
    private String channelId;
    private Conversation.ConversationType currentConversationType;
    private RongCallCommon.CallMediaType currentCallMediaType;
    /**
     * Current call phase. Each change is pushed to the observer as a CallStatusBean, and
     * sendCallTerminateMessage reads it to choose the received status.
     */
    private CallStatusHolder mCallStatusHolder = CallStatusHolder.IDLE;
    /**
     * isFrontCamera treats 1 as the front camera. switchCamera flips the value between 0 and 1,
     * and startCall sets it back to 1.
     */
    private int cameraId = 1;
    /**
     * These three local toggles start each call as true through resetParameters. They are sent
     * together in every LocalDeviceStatusBean, so the observer always gets the full local device
     * state.
     */
    public boolean localMicEnable = true;
    public boolean localCameraEnable = true;
    public boolean localSpeakerEnable = true;
    private boolean remoteCameraEnable = true;
    private boolean remoteMicEnable = true;
    /**
     * Once either first-frame flag is set, onRemoteUserJoined no longer moves the status back to
     * CONNECTING.
     */
    private boolean isFirstAudioFrameCome;
    private boolean isFirstVideoFrameCome;
    /**
     * Mirrors the phone-state bus. While it is true, isLocalMicEnable and isLocalCameraEnable
     * report false whatever the user toggles say.
     */
    private boolean isHaveCall;
    /**
     * True when the first remote video frame is wider than it is tall.
     */
    private boolean isLandVideo;

    /**
     * Holds a single observer. Every notification checks it for null, so events that arrive while
     * no observer is set are dropped.
     */
    private ICallControllerObserve callControllerObserve;
    /**
     * Set from the session in initCallInfos or from the return value of startCall.
     * onCallDisconnected ignores sessions whose id differs from it.
     */
    private String currentCallId;
    private RCRTCVideoView currentLocalVideo;
    private RCRTCVideoView currentRemoteVideo;
    private RongCallSession currentCallSession;

    /**
     * Fallback used by getCurrentCallId. It returns an empty string when the client or its session
     * is null.
     */
    private String getCallIdFromClient() {
        if (RongCallClient.getInstance() != null) {
            RongCallSession callSession = RongCallClient.getInstance().getCallSession();
            if (callSession != null) {
                return callSession.getCallId();
            }
        }
        return "";
    }

    /**
     * Lazy creation under the class lock, so concurrent first calls still share one instance.
     */
    public static synchronized CallController getInstance() {
        if (instance == null) {
            instance = new CallController();
        }
        return instance;
    }

    /**
     * Registers with ShenCeUtil so analytics can read the current session. Constructing another
     * instance replaces that registration.
     */
    public CallController() {
        ShenCeUtil.getInstance().setCallSessionProvider(this);
    }

    public void incomingANewCall(Context context, RongCallSession callSession, boolean appAlive) {
        // The RTCProvider.hasCall check is wrapped in this stream, and its single result arrives
        // in accept below.
        o_2.<Boolean>create(emitter -> {
            emitter.onNext(RTCProvider.getInstance().hasCall());
            emitter.onComplete();
        }).subscribeOn(py.a.a())
                .observeOn(a.a())
                .subscribe(new g_2<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Another call is already active, so the new one is rejected by hanging up
                        // its call id. The fields of the ongoing call are left as they are.
                        if (aBoolean) {
                            RongCallClient.getInstance().hangUpCall(callSession.getCallId());
                        } else {
                            // Also drops a session for which RongCallProxy already holds a cached
                            // end record, so a call that has ended does not open the call screen.
                            if (context == null || callSession == null || checkNeedingEnd(callSession)) {
                                Logger.get().e(TAG, "incomingANewCall wrong, context is null " + (context == null) + " callSession is null: " + (callSession == null));
                                return;
                            }
                            UmbrellaLog.d(2, LogTag.CALL_S, "resetParameters", "incomingANewCall");
                            // The order matters here: resetParameters clears the proxy listener,
                            // so it must run before the listener is registered again further down.
                            resetParameters();
                            audioVideoConfig();
                            initCallInfos(callSession);
                            isInComingCall = true;
                            // Setting the counter to zero lets startCallProgressTime start the
                            // timer on the first remote frame of this call.
                            callProgressTime = 0;
                            currentCallMediaType = callSession.getMediaType();
                            channelId = callSession.getChannelId();
                            currentConversationType = callSession.getConversationType();
                            isEncrypte = Conversation.ConversationType.ENCRYPTED.equals(currentConversationType);
                            // For an encrypted target such as "abc;;;def", currentRemoteId becomes
                            // "def" while currentOriginalRemoteId keeps "abc;;;def".
                            if (isEncrypte && !TextUtils.isEmpty(currentRemoteId) && currentRemoteId.contains(";")) {
                                currentRemoteId = currentRemoteId.split(";;;")[1];
                            }
                            // Replaces any earlier listener for each incoming call. Updates for
                            // other users are ignored, and matching ones are posted to the main
                            // looper before they reach the observer.
                            UserInfoProvider.getInstance().setUserInfoListener(new IUserInfoListener() {
                                @Override
                                public void onUserInfoUpdate(UserInfo userInfo) {
                                    if (TextUtils.equals(userInfo.getUserId(), currentRemoteId)) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                KitUserInfo info = new KitUserInfo(userInfo, channelId);
                                                if (callControllerObserve != null) {
                                                    callControllerObserve.getUserInfoResult(info);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                            Logger.get().d(TAG, "RongCallProxy.getInstance().setCallListener");
                            // Events for this call reach the controller only after this
                            // registration.
                            RongCallProxy.getInstance().setCallListener(CallController.this);
                            // Opens a call note with status NONE. acceptCall and hangupCall later
                            // set it to ACCEPT or HANG_UP, and the connect and disconnect
                            // callbacks set it back to NONE.
                            RongCallRemember.getInstance().addCallNote(currentCallId, CallStatus.NONE);
                            mCallStatusHolder = CallStatusHolder.INCOMING;
                            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an
                            // Activity.
                            Intent intent = new Intent(context, BeemSingleCallActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage(context.getPackageName());
                            context.startActivity(intent);
                            ShenCeUtil.getInstance().calledUpdate("inviteReceive", appAlive);
                            ShenCeUtil.getInstance().InviteReceiverUpdate(localMicEnable,localSpeakerEnable);

                        }
                    }
                });
    }

    /**
     * Returns true when the proxy has an end record cached for this session.
     */
    private boolean checkNeedingEnd(RongCallSession profile) {
        return RongCallProxy.getInstance().getCachedEndCall(profile) != null;
    }

    /**
     * Applies the fixed call settings to the client: 480x640 video at 15 fps with the rate kept
     * between 350 and 1000, no auto-reconnect, SRTP on, and texture encoding and hardware codecs
     * off. Both new-call paths run it before the call is placed or accepted. If the client
     * instance is null, nothing is applied.
     */
    public void audioVideoConfig() {
        RCRTCVideoStreamConfig.Builder videoConfigBuilder = RCRTCVideoStreamConfig.Builder.create();
        videoConfigBuilder.setVideoResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_640);
        videoConfigBuilder.setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_15);
        videoConfigBuilder.setMaxRate(1000);
        videoConfigBuilder.setMinRate(350);

        RCRTCConfig.Builder rtcConfigBuilder = RCRTCConfig.Builder.create();
        rtcConfigBuilder.enableAutoReconnect(false);
        rtcConfigBuilder.enableSRTP(true);
        rtcConfigBuilder.enableEncoderTexture(false);
        rtcConfigBuilder.enableHardwareDecoder(false);
        rtcConfigBuilder.enableHardwareEncoder(false);
        if (RongCallClient.getInstance() != null) {
            RongCallClient.getInstance().setVideoConfig(videoConfigBuilder);
            RongCallClient.getInstance().setRTCConfig(rtcConfigBuilder);
            RongCallClient.getInstance().isRetryStreamConnect(true);
        }
    }

    /**
     * Only sends the request. The result comes back through onGetCallRoomAttributeResult.
     */
    public void getCallRoomAttribute(String keyName) {
        RongCallClient.getInstance().getCallAttribute(keyName);
    }

    /**
     * Sets a room attribute through the client. operationWhenPhoneStatusChange uses the same call
     * to publish the phone-state flag.
     */
    public void setCallRoomAttribute(String keyName, String value) {
        RongCallClient.getInstance().setCallAttribute(keyName, value);
    }

    /**
     * Observed on "PHONE_STATE_CHANGE" from onCallConnected until onCallDisconnected. A value of 0
     * clears isHaveCall, 2 sets it, and 1 only logs the audio mode. Any other value leaves the
     * flag alone, and after every value the current flag is applied again.
     */
    private final Observer<Integer> phoneStatusObserve = new Observer<Integer>() {
        @SuppressLint("WrongConstant")
        @Override
        public void onChanged(@Nullable Integer customState) {
            if (customState == 0) {
                isHaveCall = false;
            } else if (customState == 2) {
                isHaveCall = true;
            } else if (customState == 1) {
                AudioManager audioManager = (AudioManager) AppContextHolder.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
                Logger.get().d("phoneStatusObserve", "audioManager.getMode():" + audioManager.getMode());
            }
            operationWhenPhoneStatusChange(isHaveCall);

        }
    };


    /**
     * With a phone call active it turns off local audio, mutes the remote user and sets
     * "onthephone_<own id>" to "1", so for user "u1" the key is "onthephone_u1". Otherwise it sets
     * local audio back to localMicEnable, which keeps a user mute in place, unmutes the remote
     * user and writes "0".
     */
    private void operationWhenPhoneStatusChange(boolean isHaveCall) {
        String currentCallUserId = UserInfoProvider.getInstance().getUserInfo().getUserId();
        if (isHaveCall) {
            RongCallClient.getInstance().setEnableLocalAudio(false);
            RongCallClient.getInstance().muteRemoteUserAudio();
            RongCallClient.getInstance().setCallAttribute("onthephone_" + currentCallUserId, "1");
        } else {
            RongCallClient.getInstance().setEnableLocalAudio(localMicEnable);
            RongCallClient.getInstance().unmuteRemoteUserAudio();
            RongCallClient.getInstance().setCallAttribute("onthephone_" + currentCallUserId, "0");
        }
    }

    /**
     * 开启通知栏
     */
    public void startNotificationService() {
        // The call-screen intent travels inside the service intent as the "MeetingIntent" extra,
        // with ServiceType "call". Nothing starts when there is no application context.
        Context context = AppContextHolder.getInstance().getContext();
        if (context != null) {
            Intent intent = new Intent(context, BeemSingleCallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(context.getPackageName());
            context.startService(new Intent(context, RTCNotificationService.class).putExtra("MeetingIntent", intent).putExtra("ServiceType", "call"));
        }
    }

    /**
     * @param targetId   好友id
     * @param channelId  创建会话的channelID
     * @param mediaType  音视频类型
     * @param isEncrypte 是否为加密通话
     */
    //开启一个新的通话
    public void startANewCall(Context context, String targetId, String channelId, CallMediaType mediaType, boolean isEncrypte) {
        // Any missing argument stops the method after logging, so no state is changed and no
        // screen opens.
        if (context == null || TextUtils.isEmpty(targetId) || TextUtils.isEmpty(channelId) || mediaType == null) {
            Logger.get().e(TAG, "startANewCall is wrong, context is null: " + (context == null) + " targetId is null: " + TextUtils.isEmpty(targetId) + " channelId is null: " + TextUtils.isEmpty(channelId) + " mediaType is null: " + (mediaType == null));
            return;
        }
        UmbrellaLog.d(2, LogTag.CALL_S, "resetParameters", "startANewCall");
        // Reset comes before config so each call starts from default toggles with the fixed RTC
        // settings.
        resetParameters();
        audioVideoConfig();
        this.isEncrypte = isEncrypte;
        currentOriginalRemoteId = targetId;
        currentRemoteId = targetId;
        // Any media type other than CALL_MEDIA_TYPE_AUDIO is treated as video.
        currentCallMediaType = mediaType.equals(CallMediaType.CALL_MEDIA_TYPE_AUDIO) ? RongCallCommon.CallMediaType.AUDIO : RongCallCommon.CallMediaType.VIDEO;
        currentConversationType = isEncrypte ? Conversation.ConversationType.ENCRYPTED : Conversation.ConversationType.PRIVATE;
        this.channelId = channelId;
        isInComingCall = false;
        callProgressTime = 0;
        // This only records the call parameters and opens the screen. The call is placed later by
        // startCall.
        mCallStatusHolder = CallStatusHolder.OUT_GOING;
        Intent intent = new Intent(context, BeemSingleCallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * Both remote ids are overwritten with the raw target id, and the session becomes the one
     * getCallSession returns.
     */
    private void initCallInfos(RongCallSession callSession) {
        currentOriginalRemoteId = callSession.getTargetId();
        currentRemoteId = callSession.getTargetId();
        currentCallId = callSession.getCallId();
        currentCallSession = callSession;
    }


    /**
     * Only the device and first-frame flags go back to their defaults. Ids, status, camera index,
     * isHaveCall and the duration counter are left as they are. Clearing the proxy listener stops
     * events from reaching this object until it is registered again.
     */
    private void resetParameters() {
        UmbrellaLog.d(2, LogTag.CALL_S, "resetParameters", "realReset");
        localCameraEnable = true;
        localMicEnable = true;
        localSpeakerEnable = true;
        remoteCameraEnable = true;
        remoteMicEnable = true;
        isFirstAudioFrameCome = false;
        isFirstVideoFrameCome = false;
        RongCallProxy.getInstance().setCallListener(null);
    }

    /**
     * Set while a camera enable request is in flight, so turnCamera ignores taps until the
     * callback arrives.
     */
    private static boolean isOperatingCamera;

    /**
     * On success the CAMERA change is posted to the main looper for the observer. On failure the
     * optimistic flip done in turnCamera is undone and no notification is sent.
     */
    private final IRCRTCResultDataCallback<Boolean> mCameraOperationCallback = new IRCRTCResultDataCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean aBoolean) {
            // 如果成功将印象设备更新到上层
            isOperatingCamera = false;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callControllerObserve != null) {
                        callControllerObserve.localDeviceStatusChange(new LocalDeviceStatusBean(Device.CAMERA, localMicEnable, localCameraEnable, localSpeakerEnable));
                    }
                }
            });
        }

        @Override
        public void onFailed(RTCErrorCode rtcErrorCode) {
            localCameraEnable = !localCameraEnable;
            isOperatingCamera = false;
        }
    };


    /**
     * The flag is flipped before the request is sent. If it was true, false is requested, and a
     * failure sets it back to true through mCameraOperationCallback.
     */
    public void turnCamera() {
        try {
            if (!isOperatingCamera) {
                isOperatingCamera = true;
                localCameraEnable = !localCameraEnable;
                RongCallClient.getInstance().setEnableLocalVideo(localCameraEnable, mCameraOperationCallback);
            }
        } catch (NullPointerException exception) {
            Logger.get().e(TAG, exception.toString());
        }
    }

    /**
     * Turns video off without changing localCameraEnable, so resetCamera can later restore the
     * user's choice. The observer is told the camera is off.
     */
    public void stopCamera() {
        try {
            RongCallClient.getInstance().setEnableLocalVideo(false, null);
            if (callControllerObserve != null) {
                callControllerObserve.localDeviceStatusChange(new LocalDeviceStatusBean(Device.CAMERA, localMicEnable, false, localSpeakerEnable));
            }
        } catch (NullPointerException exception) {
            Logger.get().e(TAG, exception.toString());
        }
    }

    /**
     * Applies localCameraEnable to the client again and reports it. This undoes stopCamera.
     */
    public void resetCamera() {
        try {
            RongCallClient.getInstance().setEnableLocalVideo(localCameraEnable, null);
            if (callControllerObserve != null) {
                callControllerObserve.localDeviceStatusChange(new LocalDeviceStatusBean(Device.CAMERA, localMicEnable, localCameraEnable, localSpeakerEnable));
            }
        } catch (NullPointerException exception) {
            Logger.get().e(TAG, exception.toString());
        }
    }

    /**
     * Flips the mic, applies it and notifies the observer. Unlike turnCamera, there is no pending
     * guard and no rollback.
     */
    public void turnMic() {
        try {
            localMicEnable = !localMicEnable;
            RongCallClient.getInstance().setEnableLocalAudio(localMicEnable);
            if (callControllerObserve != null) {
                callControllerObserve.localDeviceStatusChange(new LocalDeviceStatusBean(Device.MIC, localMicEnable, localCameraEnable, localSpeakerEnable));
            }
        } catch (NullPointerException exception) {
            Logger.get().e(TAG, exception.toString());
        }
    }

    /**
     * Toggles the speakerphone and reports a SPEAKER change with the full local state.
     */
    public void turnSpeaker() {
        try {
            localSpeakerEnable = !localSpeakerEnable;
            RongCallClient.getInstance().setEnableSpeakerphone(localSpeakerEnable);
            if (callControllerObserve != null) {
                callControllerObserve.localDeviceStatusChange(new LocalDeviceStatusBean(Device.SPEAKER, localMicEnable, localCameraEnable, localSpeakerEnable));
            }
        } catch (NullPointerException exception) {
            Logger.get().e(TAG, exception.toString());
        }
    }

    /**
     * Same as the toggle above, except that the speaker state is set to the given value instead of
     * flipped.
     */
    public void turnSpeaker(boolean localSpeakerEnable) {
        try {
            this.localSpeakerEnable = localSpeakerEnable;
            RongCallClient.getInstance().setEnableSpeakerphone(this.localSpeakerEnable);
            if (callControllerObserve != null) {
                callControllerObserve.localDeviceStatusChange(new LocalDeviceStatusBean(Device.SPEAKER, localMicEnable, localCameraEnable, this.localSpeakerEnable));
            }
        } catch (NullPointerException exception) {
            Logger.get().e(TAG, exception.toString());
        }
    }


    /**
     * cameraId flips before the request, for example from 1 to 0 so that isFrontCamera returns
     * false. Whether the switch worked is reported only through the caller's callBack.
     */
    public void switchCamera(CameraSwitchCallBack callBack) {
        cameraId = cameraId == 0 ? 1 : 0;
        RongCallClient.getInstance().switchCamera(cameraId, true, callBack);
    }


    /**
     * Places the outgoing call prepared by startANewCall. The untrimmed id goes in as the session
     * target and the trimmed id as the single invitee. The returned call id is stored for
     * filtering later events.
     */
    public void startCall(Context context) {
        RongCallProxy.getInstance().setCallListener(this);
        // Saves the full id before it is trimmed, because it is the one passed as the session
        // target below.
        currentOriginalRemoteId = currentRemoteId;
        if (isEncrypte) {
            final RCEncryptedSession encryptedSession = BeemEncryptedProvider.getInstance().getEncryptedSession(currentRemoteId);
            // The cipher is set only when an encrypted session with a non-empty key exists for the
            // target.
            if (encryptedSession != null && !TextUtils.isEmpty(encryptedSession.getEncKey())) {
                RTCEncrypt.setCipher(encryptedSession.getEncKey());
            }
            if (isEncrypte && !TextUtils.isEmpty(currentRemoteId) && currentRemoteId.contains(";")) {
                currentRemoteId = currentRemoteId.split(";;;")[1];
            }
        }
        // An empty invite text is passed to the invite push config. The audio flag there comes
        // from the current media type.
        String inviteMessage = "";
        RongCallClient.setPushConfig(
                DefaultPushConfig.getInviteConfig(context, currentCallMediaType == RongCallCommon.CallMediaType.AUDIO, true, inviteMessage),
                DefaultPushConfig.getHangupConfig(context, true, "")
        );
        Conversation.ConversationType conversationType = isEncrypte ? Conversation.ConversationType.ENCRYPTED : Conversation.ConversationType.PRIVATE;
        ArrayList<String> userIds = new ArrayList<>();
        userIds.add(currentRemoteId);
        // The call starts with join type KICK, and acceptCall uses the same mode on the answering
        // side.
        RongCallClient.getInstance().setJoinType(RCRTCJoinType.KICK);
        // The call always starts on camera 1, which isFrontCamera reports as front.
        cameraId = 1;
        currentCallId = RongCallClient.getInstance().startCall(
                cameraId, true, conversationType, currentOriginalRemoteId,
                channelId, userIds, null, currentCallMediaType,
                null, null
        );
        ShenCeUtil.getInstance().callerUpdate("InitateCall", 0,
                new ShenCeUtil.CallBaseInfo(currentCallId, RongIMClient.getInstance().getCurrentUserId(), currentOriginalRemoteId));
    }

    /**
     * Builds a CallSTerminateMessage for the ended call and inserts it into the conversation
     * through BaseIM. It is recorded as outgoing when the current user invited the call and as
     * incoming otherwise. A null session or reason only logs.
     */
    private void sendCallTerminateMessage(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        if (callSession != null && reason != null) {
            String sponsor = callSession.getInviterUserId();
            String caller;
            Message.ReceivedStatus receivedStatus;
            // Received status 1 is used once the first remote audio or video frame has arrived,
            // and 0 otherwise.
            if (mCallStatusHolder.equals(CallStatusHolder.FIRST_AUDIO) || mCallStatusHolder.equals(CallStatusHolder.FIRST_VIDEO)) {
                receivedStatus = new Message.ReceivedStatus(1);
            } else {
                receivedStatus = new Message.ReceivedStatus(0);
            }
            // case values are ordinals of CallDisconnectedReason
            switch (reason.ordinal()) {
                case 1:
                    caller = getString(R.string.rc_voip_reason_reject);
                    break;
                case 2:
                case 6:
                case 12:
                case 20:
                case 23:
                    if (callProgressTime > 0) {
                        if (callProgressTime < ONE_HOUR_SECONDS) {
                            caller = String.format(Locale.ENGLISH, "%02d:%02d", (callProgressTime % ONE_HOUR_SECONDS) / 60, (callProgressTime % 60));
                        } else {
                            caller = String.format(Locale.ENGLISH, "%d:%02d:%02d", callProgressTime / ONE_HOUR_SECONDS, (callProgressTime % ONE_HOUR_SECONDS) / 60, (callProgressTime % 60));
                        }
                    } else {
                        caller = getString(reason == RongCallCommon.CallDisconnectedReason.HANGUP ? R.string.rc_voip_reason_cancel : R.string.rc_voip_reason_reject);
                    }
                    break;
                case 21:
                    caller = getString(R.string.rc_voip_reason_miss);
                    break;
                case 26:
                case 27:
                    caller = getString(R.string.rc_voip_reason_operation_in_other);
                    break;
                default:
                    caller = getString(R.string.rc_voip_reason_reject);
            }

            CallSTerminateMessage content = new CallSTerminateMessage();
            // With no duration the reason is rewritten by role. An inviter HANGUP becomes CANCEL,
            // a callee HANGUP becomes REMOTE_HANGUP, a callee REMOTE_HANGUP becomes CANCEL, and an
            // inviter REMOTE_HANGUP stays REMOTE_HANGUP.
            if (callProgressTime <= 0) {
                if (TextUtils.equals(callSession.getInviterUserId(), RongIMClient.getInstance().getCurrentUserId()) && reason == RongCallCommon.CallDisconnectedReason.HANGUP) {
                    reason = RongCallCommon.CallDisconnectedReason.CANCEL;
                } else if (TextUtils.equals(callSession.getInviterUserId(), RongIMClient.getInstance().getCurrentUserId()) && reason == RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP) {
                    reason = RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP;
                } else if (!TextUtils.equals(callSession.getInviterUserId(), RongIMClient.getInstance().getCurrentUserId()) && reason == RongCallCommon.CallDisconnectedReason.HANGUP) {
                    reason = RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP;
                } else if (!TextUtils.equals(callSession.getInviterUserId(), RongIMClient.getInstance().getCurrentUserId()) && reason == RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP) {
                    reason = RongCallCommon.CallDisconnectedReason.CANCEL;
                }
            }
            content.setReason(reason);
            content.setMediaType(callSession.getMediaType());
            content.setExtra(caller);
            // The send time is the local clock minus the IM delta time, so a time of 1000 with a
            // delta of 200 gives 800. When the result is below the delta itself, the local time is
            // used instead.
            long time = System.currentTimeMillis();
            long deltaTime = RongIMClient.getInstance().getDeltaTime();
            long sentTime = time - deltaTime;
            Logger.get().d("CallEndMessageItem-- sendTime=" + sentTime + ",extra=" + caller + ",userID=" + callSession.getSelfUserId());
            if (sentTime < deltaTime) {
                sentTime = time;
            }
            // The direction marker and the insert method both depend on whether the current user
            // is the inviter. In the incoming case the inviter is recorded as the sender.
            if (sponsor.equals(callSession.getSelfUserId())) {
                content.setDirection("MO");
                BaseIM.getInstance().insertOutgoingMessage(callSession.getConversationType(), callSession.getTargetId(),
                        callSession.getChannelId(), Message.SentStatus.SENT,
                        content, sentTime, null);
            } else {
                content.setDirection("MT");
                BaseIM.getInstance().insertIncomingMessage(callSession.getConversationType(), callSession.getTargetId(),
                        callSession.getChannelId(), sponsor, receivedStatus,
                        content, sentTime, null);
            }
        } else {
            Logger.get().e(TAG, "sendCallTerminateMessage callSession is null: " + (callSession == null) + " reason is null: " + (reason == null));
        }
    }

    /**
     * No action is taken on call errors in this class.
     */
    @Override
    public void onError(RongCallCommon.CallErrorCode callErrorCode) {

    }

    @Override
    public void onError(RongCallCommon.CallErrorCode errorCode, CallErrorReason reason) {
    }

    /**
     * When a video view is missing, requireNonNull throws and the catch below skips the status
     * update and the analytics event. For encrypted conversations the cipher is set from the
     * target's session key.
     */
    @Override
    public void onCallOutgoing(RongCallSession callSession, SurfaceView surfaceView) {
        UmbrellaLog.d(2, LogTag.CALL_PROGRESS_TAG + "onCallOutgoing", "callSession", callSession.toString());
        try {
            initCallInfos(callSession);
            if (callSession.getMediaType().equals(RongCallCommon.CallMediaType.VIDEO)) {
                currentLocalVideo = (RCRTCVideoView) Objects.requireNonNull(surfaceView);
            }
            if (callSession.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()){
                final RCEncryptedSession encryptedSession = BeemEncryptedProvider.getInstance().getEncryptedSession(callSession.getTargetId());
                if (encryptedSession != null && !TextUtils.isEmpty(encryptedSession.getEncKey())) {
                    Logger.get().i("custom_crypto", "onAudioCallClick: RTCEncrypt.setCipher");
                    RTCEncrypt.setCipher(encryptedSession.getEncKey());
                }
            }
            mCallStatusHolder = CallStatusHolder.OUT_GOING;
            if (callControllerObserve != null) {
                callControllerObserve.callStatusChange(new CallStatusBean(mCallStatusHolder, null));
            }
            ArrayMap<String, Object> paramsMap = new ArrayMap<>();
            paramsMap.put("contact_id", callSession.getTargetId());
            paramsMap.put("is_speaker_on", localSpeakerEnable);
            paramsMap.put("is_mic_on", false);
            paramsMap.put("conversationType", callSession.getConversationType().getValue());
            paramsMap.put("call_id", callSession.getCallId());
            paramsMap.put("connection_type", callSession.getMediaType() == RongCallCommon.CallMediaType.VIDEO ? "video call" : "audio call");
            AnalyticsTracker.getInstance().getReporter().track("connectionRequest", paramsMap);
        } catch (NullPointerException exception) {
            Logger.get().e(TAG, "onCallOutgoing wrong," + exception.toString());
        }
    }


    /**
     * Events for a session other than the current one are ignored. A null currentCallSession
     * raises an exception that the catch turns into a system-error toast. For incoming calls the
     * speakerphone defaults to on for video and off for audio, and outgoing calls keep their
     * setting.
     */
    @Override
    public void onCallConnected(RongCallSession callSession, SurfaceView surfaceView) {
        UmbrellaLog.d(2, LogTag.CALL_PROGRESS_TAG + "onCallConnected", "callSession", callSession.toString());
        try {
            if (!TextUtils.equals(currentCallSession.getCallId(), callSession.getCallId())) {
                return;
            }
            initCallInfos(callSession);
            if (callSession.getMediaType().equals(RongCallCommon.CallMediaType.VIDEO)) {
                currentLocalVideo = (RCRTCVideoView) Objects.requireNonNull(surfaceView);
                if (isInComingCall() && RongCallClient.getInstance() != null) {
                    RongCallClient.getInstance().setEnableSpeakerphone(true);
                }
            } else {
                if (isInComingCall() && RongCallClient.getInstance() != null) {
                    RongCallClient.getInstance().setEnableSpeakerphone(false);
                }
            }
            // The phone-state observer stays registered until onCallDisconnected removes it.
            LiveDataBus.getInstance().with("PHONE_STATE_CHANGE", Integer.class).observeForever(phoneStatusObserve);
            mCallStatusHolder = CallStatusHolder.IM_CONNECTED;
            if (callControllerObserve != null) {
                callControllerObserve.callStatusChange(new CallStatusBean(mCallStatusHolder, null));
            }
            CallNoteBean noteBean = RongCallRemember.getInstance().getCallNote(callSession.getCallId());
            if (noteBean != null) {
                noteBean.setCallStatus(CallStatus.NONE);
            }
            if (isInComingCall) {
                ShenCeUtil.getInstance().calledUpdate("joinRoomCalled", true);
                ArrayMap<String, Object> paramsMap = new ArrayMap<>();
                paramsMap.put("contact_id", callSession.getTargetId());
                paramsMap.put("is_speaker_on", localSpeakerEnable);
                paramsMap.put("is_mic_on", true);
                paramsMap.put("conversationType", callSession.getConversationType().getValue());
                paramsMap.put("call_id", callSession.getCallId());
                paramsMap.put("connection_type", callSession.getMediaType() == RongCallCommon.CallMediaType.VIDEO ? "video call" : "audio call");
                AnalyticsTracker.getInstance().getReporter().track("connectionSuccess", paramsMap);
            } else {
                ShenCeUtil.getInstance().callerUpdate("connected", 0, null);
                ShenCeUtil.getInstance().callerUpdate("joinRoom", 0, null);
            }

        } catch (NullPointerException exception) {
            ToastUtils.show(getString(R.string.baselib_system_error));
            Logger.get().e(TAG, "onCallConnected wrong," + exception.toString());
        }

    }

    /**
     * Ends the current call in a fixed order. The timer stops before the end message is built, so
     * callProgressTime holds the final duration. The phone observer is then removed, the
     * connection is destroyed on API 23 and above, and the flags are reset.
     */
    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        UmbrellaLog.d(2, LogTag.CALL_PROGRESS_TAG + "onCallDisconnected", "callSession|CallDisconnectedReason", callSession.toString(), reason.getValue());
        try {
            if (!TextUtils.equals(callSession.getCallId(), currentCallId)) {
                return;
            }
            mCallStatusHolder = CallStatusHolder.DISCONNECTED;
            if (callControllerObserve != null) {
                callControllerObserve.callStatusChange(new CallStatusBean(mCallStatusHolder, reason));
            }
            Context context = AppContextHolder.getInstance().getContext();
            if (context != null) {
                context.stopService(new Intent(context, RTCNotificationService.class));
            }
            cancelCallProgressTime();
            toastDisconnectReason(reason);
            sendCallTerminateMessage(callSession, reason);
            LiveDataBus.getInstance().with("PHONE_STATE_CHANGE", Integer.class).removeObserver(phoneStatusObserve);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                BeemConnectionService.destroyConnection(2);
            }
            UmbrellaLog.d(2, LogTag.CALL_S, "resetParameters", "onCallDisconnected");
            // The speaker and mic states are captured first, because resetParameters sets both
            // back to true and the analytics need the values at the end of the call.
            boolean speakerOnAtEnd = localSpeakerEnable;
            boolean micOnAtEnd = localMicEnable;
            resetParameters();
            CallNoteBean noteBean = RongCallRemember.getInstance().getCallNote(callSession.getCallId());
            if (noteBean != null) {
                noteBean.setCallStatus(CallStatus.NONE);
            }
            if (isInComingCall) {
                ShenCeUtil.getInstance().callDisconnectedShenCe(speakerOnAtEnd, micOnAtEnd,reason);
            }
            // Only an outgoing call that ended with REMOTE_NO_RESPONSE is reported as a timeout.
            if (!isInComingCall &&  reason.equals(RongCallCommon.CallDisconnectedReason.REMOTE_NO_RESPONSE)) {
                ShenCeUtil.getInstance().callerUpdate("timeOut", 0, null);
            }
        } catch (NullPointerException exception) {
            Logger.get().e(TAG, "onCallDisconnected wrong," + exception.toString());
        }

    }


    @Override
    public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {
    }

    /**
     * Moves the status to REMOTE_RING_UP only for the current remote user. Only the caller side
     * reports the ring to analytics.
     */
    @Override
    public void onRemoteUserRinging(String userId) {
        UmbrellaLog.d(2, LogTag.CALL_PROGRESS_TAG + "onCallDisconnected", "userId", userId);
        if (TextUtils.equals(userId, currentRemoteId)) {
            mCallStatusHolder = CallStatusHolder.REMOTE_RING_UP;
            if (callControllerObserve != null) {
                callControllerObserve.callStatusChange(new CallStatusBean(mCallStatusHolder, null));
            }
           if (!isInComingCall) {
               ShenCeUtil.getInstance().callerUpdate("RemoteRing", 0, null);
           }
        }
    }


    /**
     * The remote view is stored for any user before the id check. The status becomes CONNECTING
     * only while no remote frame has arrived, so FIRST_AUDIO or FIRST_VIDEO is never overwritten
     * here.
     */
    @Override
    public void onRemoteUserJoined(final String userId, RongCallCommon.CallMediaType mediaType, final int userType, final SurfaceView surfaceView) {
        currentRemoteVideo = (RCRTCVideoView) surfaceView;
        if (TextUtils.equals(userId, currentRemoteId) && !isFirstAudioFrameCome && !isFirstVideoFrameCome) {
            mCallStatusHolder = CallStatusHolder.CONNECTING;
            if (callControllerObserve != null) {
                callControllerObserve.callStatusChange(new CallStatusBean(mCallStatusHolder, null));
            }
        }

    }
    @Override
    public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {

    }

    @Override
    public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType,
                                   SurfaceView video) {

    }

    @Override
    public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag,
                                               SurfaceView surfaceView) {

    }

    @Override
    public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag) {

    }

    /**
     * mute true means the camera is off, so remoteCameraEnable is its negation. Both remote flags
     * are sent together.
     */
    @Override
    public void onRemoteCameraDisabled(String userId, boolean mute) {
        Logger.get().e(TAG, "onRemoteCameraDisabled=" + mute);
        if (TextUtils.equals(userId, currentRemoteId)) {
            remoteCameraEnable = !mute;
            if (callControllerObserve != null) {
                callControllerObserve.remoteUserCallDeviceStatusChange(new UserCallDeviceStatusBean(Device.CAMERA, remoteCameraEnable, remoteMicEnable));
            }
        }
    }

    /**
     * Works like the camera handler: mute true sets remoteMicEnable to false, and both remote
     * flags are reported.
     */
    @Override
    public void onRemoteMicrophoneDisabled(String userId, boolean mute) {
        if (TextUtils.equals(userId, currentRemoteId)) {
            remoteMicEnable = !mute;
            if (callControllerObserve != null) {
                callControllerObserve.remoteUserCallDeviceStatusChange(new UserCallDeviceStatusBean(Device.MIC, remoteCameraEnable, remoteMicEnable));
            }
        }
    }

    @Override
    public void onNetworkSendLost(int type, int lostRate) {
        if (callControllerObserve != null) {
            callControllerObserve.localNetWorkError(type > LOSS_RATE_ALARM);
        }
    }

    /**
     * Only the current remote user counts. The alarm uses a strict greater-than against 30, so 31
     * reports an error and 30 does not.
     */
    @Override
    public void onNetworkReceiveLost(String userId, int lostRate) {
        if (TextUtils.equals(userId, currentRemoteId)) {
            if (callControllerObserve != null) {
                callControllerObserve.remoteNetWorkError(lostRate > LOSS_RATE_ALARM);
            }
        }
    }

    /**
     * Handled once per FIRST_AUDIO phase and only for the current remote user. It marks the remote
     * mic as on, starts the duration timer and reports the first audio frame for whichever side
     * this device is.
     */
    @Override
    public void onFirstRemoteAudioFrame(final String userId) {
        UmbrellaLog.d(2, LogTag.CALL_PROGRESS_TAG + "onFirstRemoteAudioFrame1",
                "time|desc|proc", System.currentTimeMillis(), "BeemCall_CallController.onFirstRemoteAudioFrame for User: "
                        + userId + " " +
                        currentRemoteId, android.os.Process.myPid());
        if (mCallStatusHolder != CallStatusHolder.FIRST_AUDIO) {
            Logger.get().d(TAG, "onFirstRemoteAudioFrame userId=" + userId + ",currentRemoteId=" + currentRemoteId);
            if (TextUtils.equals(userId, currentRemoteId)) {
                UmbrellaLog.d(2, LogTag.CALL_PROGRESS_TAG + "onFirstRemoteAudioFrame2",
                        "time|desc|proc", System.currentTimeMillis(), "BeemCall_CallController.onFirstRemoteAudioFrame for User: "
                                + userId, android.os.Process.myPid());
                remoteMicEnable = true;
                isFirstAudioFrameCome = true;
                mCallStatusHolder = CallStatusHolder.FIRST_AUDIO;
	             startCallProgressTime();
	             if (callControllerObserve != null) {
           callControllerObserve.callStatusChange(new CallStatusBean(mCallStatusHolder, null));
      }
                if (isInComingCall) {
                    ShenCeUtil.getInstance().calledUpdate("firstAudioFrameDecoded", true);
                } else {
                    ShenCeUtil.getInstance().callerUpdate("firstAudioFrameDecoded", 0, null);
                }
            }
        }
    }

    @Override
    public void onAudioLevelSend(String level) {
    }

    @Override
    public void onAudioLevelReceive(HashMap<String, String> levels) {

    }

    /**
     * Has no user-id check. A 640x480 first frame sets isLandVideo to true. The timer starts here
     * as well, and startCallProgressTime keeps it from starting a second time once the counter has
     * moved.
     */
    @Override
    public void onFirstRemoteVideoFrame(final String userId, String tag, int width, int height) {
        try {
            UmbrellaLog.d(2, LogTag.CALL_PROGRESS_TAG + "onFirstRemoteVideoFrame",
                    "time|desc|proc", System.currentTimeMillis(), "BeemCall_CallController.onFirstRemoteVideoFrame for User: "
                            + userId, android.os.Process.myPid());
            if (mCallStatusHolder != CallStatusHolder.FIRST_VIDEO) {
                startCallProgressTime();
                isFirstVideoFrameCome = true;
                isLandVideo = width > height;
                mCallStatusHolder = CallStatusHolder.FIRST_VIDEO;
                if (callControllerObserve != null) {
                    callControllerObserve.callStatusChange(new CallStatusBean(mCallStatusHolder, null));
                }
                if (isInComingCall) {
                    ShenCeUtil.getInstance().calledUpdate("firstVideoFrameDecoded", true);
                } else {
                    ShenCeUtil.getInstance().callerUpdate("firstVideoFrameDecoded", 0, null);
                }
            }
        } catch (NullPointerException exception) {
            Logger.get().e(TAG, exception.toString());
        }
    }

    /**
     * Publish and subscribe callbacks only feed analytics, split by call direction.
     */
    @Override
    public void onLocalUserPublish(String userId) {
        if (isInComingCall) {
            ShenCeUtil.getInstance().calledUpdate("publishStream", true);
        } else {
            ShenCeUtil.getInstance().callerUpdate("publishStream", 0, null);
        }
    }

    @Override
    public void onLocalUserPublishSuccess(String tag) {
        if (isInComingCall) {
            ShenCeUtil.getInstance().calledUpdate("publishStreamSuccss", true);
        } else {
            ShenCeUtil.getInstance().callerUpdate("publishStreamSuccss", 0, null);
        }
    }

    @Override
    public void subscribeRemoteStream(String userId) {
        if (isInComingCall) {
            ShenCeUtil.getInstance().calledUpdate("subscribeStream", true);
        } else {
            ShenCeUtil.getInstance().callerUpdate("subscribeStream", 0, null);
        }
    }

    @Override
    public void onCallRoomAttributeChange(Map<String, String> attributes) {

    }

    @Override
    public void onGetCallRoomAttributeResult(Map<String, String> attributes) {

    }


    /**
     * Delivers the remote user's info to the observer along three paths. Without a database it
     * sends a basic KitUserInfo built from the trimmed id and channel. With an open database it
     * looks the user up and falls back to the same basic info. With a closed database it
     * initializes it and waits for the user row before looking up.
     */
    public void getUserInfo() {
        if (TextUtils.isEmpty(currentRemoteId)) {
            Logger.get().e(TAG, "getUserInfo wrong, currentRemoteId is null");
            return;
        }
        Context context = AppContextHolder.getInstance().getContext();
        String tmpTargetId = currentRemoteId;
        // For "abc;;;def" the lookup uses "def", and currentRemoteId itself is left unchanged.
        if (tmpTargetId.contains(";;;")) {
            tmpTargetId = currentRemoteId.split(";;;")[1];
        }
        DbManager dbManager = DbManager.getInstance(context);
        if (dbManager.getDatabase() == null) {
            if (callControllerObserve != null) {
                callControllerObserve.getUserInfoResult(new KitUserInfo(tmpTargetId, channelId, "", null));
            }
            Logger.get().e(TAG, "getUserInfo wrong, dbManager.getDatabase() is null");
            return;
        }
        if (dbManager.getDatabase().isOpen()) {
            KitUserInfo info = UserInfoProvider.getInstance().getKitUserInfo(channelId, tmpTargetId);
            if (info == null) {
                if (callControllerObserve != null) {
                    callControllerObserve.getUserInfoResult(new KitUserInfo(tmpTargetId, channelId, "", null));
                }
                Logger.get().e(TAG, "getUserInfo wrong, RongUserInfoManager.getInstance().getUserInfo(channelId, tmpTargetId) is null, channelId: " + channelId + " tmpTargetId: " + tmpTargetId);
                return;
            }

            // Any portrait that is missing, empty or not starting with "http" is replaced by the
            // URI from AvatarUriResolver.
            if (info.getPortraitUri() == null ||
                    TextUtils.isEmpty(info.getPortraitUri().toString()) ||
                    !info.getPortraitUri().toString().startsWith("http")) {
                info.setPortraitUri(Uri.parse(AvatarUriResolver.resolve(context, info)));
            }
            if (callControllerObserve != null) {
                callControllerObserve.getUserInfoResult(info);
            }

        } else {
            DBProvider.getInstance().initAndUpdateUserDataBase(context);
            String finalTmpTargetId = tmpTargetId;
            // The row is queried with the untrimmed currentRemoteId, and the profile lookup
            // afterwards uses the trimmed id.
            LiveData<ProfileInfo> userById = DbManager.getInstance(context).getUserDao().getUserById(currentRemoteId, channelId);
            userById.observeForever(new Observer<ProfileInfo>() {

                @Override
                public void onChanged(ProfileInfo profileInfo) {
                    // The observer removes itself first, so only the first emission is handled. If
                    // the lookup then finds nothing, the observer receives nothing and the miss is
                    // only logged.
                    userById.removeObserver(this);
                    KitUserInfo info = UserInfoProvider.getInstance().getKitUserInfo(channelId, finalTmpTargetId);
                    if (info == null) {
                        Logger.get().e(TAG, "getUserInfo wrong, RongUserInfoManager.getInstance().getUserInfo(channelId, tmpTargetId) is null, channelId: " + channelId + " tmpTargetId: " + finalTmpTargetId);
                        return;
                    }
                    if (info.getPortraitUri() == null ||
                            TextUtils.isEmpty(info.getPortraitUri().toString()) ||
                            !info.getPortraitUri().toString().startsWith("http")) {
                        info.setPortraitUri(Uri.parse(AvatarUriResolver.resolve(context, info)));
                    }
                    if (callControllerObserve != null) {
                        callControllerObserve.getUserInfoResult(info);
                    }
                }
            });
        }
    }

    /**
     * Replaces any previous observer. Passing null silences every notification, because each one
     * checks for null.
     */
    public void setCallControllerObserve(ICallControllerObserve callControllerObserve) {
        this.callControllerObserve = callControllerObserve;
    }

    /**
     * Loss-rate threshold used by the network callbacks. Only a rate strictly above it raises an
     * error.
     */
    private static final int LOSS_RATE_ALARM = 30;
    private final long ONE_HOUR_SECONDS = 60 * 60;
    /**
     * Seconds counted since the first remote frame, with 0 meaning the timer has not started. Each
     * new call sets it to 0, while cancelCallProgressTime keeps the value so the end message can
     * use it.
     */
    private long callProgressTime = 0;

    /**
     * Returns false while no media type has been set.
     */
    public boolean isAudioCall() {
        return RongCallCommon.CallMediaType.AUDIO.equals(currentCallMediaType);
    }

    /**
     * Main-looper handler used for the duration ticks and to post observer updates from callbacks.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Each tick increments the counter, then formats and reschedules itself 1000 ms later. The
     * first tick shows "00:01", and at 3600 the format changes to "1:00:00". The ticks continue
     * until cancelCallProgressTime removes them.
     */
    private final Runnable updateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            callProgressTime++;
            String timeStringText;
            if (callProgressTime < ONE_HOUR_SECONDS) {
                timeStringText = String.format(Locale.ENGLISH, "%02d:%02d", (callProgressTime % ONE_HOUR_SECONDS) / 60, callProgressTime % 60);
            } else {
                timeStringText = String.format(Locale.ENGLISH, "%d:%02d:%02d", callProgressTime / ONE_HOUR_SECONDS, (callProgressTime % ONE_HOUR_SECONDS) / 60, callProgressTime % 60);
            }
            if (callControllerObserve != null) {
                callControllerObserve.callProgressTimeChange(timeStringText);
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * The counter serves as the started flag, so a second first-frame callback after a tick does
     * not post a second ticker.
     */
    private void startCallProgressTime() {
        if (callProgressTime == 0) {
            mHandler.post(updateTimeRunnable);
        }
    }

    /**
     * Removes pending ticks but leaves the counter as it is.
     */
    private void cancelCallProgressTime() {
        mHandler.removeCallbacks(updateTimeRunnable);
    }

    /**
     * Reasons not listed here produce no toast. NETWORK_ERROR shows the network text only when no
     * network is available and the reject text otherwise.
     */
    private void toastDisconnectReason(RongCallCommon.CallDisconnectedReason reason) {
        if (reason == null) {
            Logger.get().e(TAG, "toastDisconnectReason wrong, reason is null");
            return;
        }
        String toastTips = null;
        switch (reason) {
            case CANCEL:
                toastTips = getString(R.string.rc_voip_reason_cancel);
                break;
            case REJECT:
                toastTips = getString(R.string.rc_voip_reason_reject);
                break;
            case NO_RESPONSE:
            case BUSY_LINE:
                toastTips = getString(R.string.rc_voip_reason_no_response);
                break;
            case REMOTE_BUSY_LINE:
                toastTips = getString(R.string.rc_voip_toast_busy);
                break;
            case REMOTE_REJECT:
                toastTips = getString(R.string.rc_voip_reason_reject);
                break;
            case REMOTE_CANCEL:
                toastTips = getString(R.string.rc_voip_reason_cancel);
                break;
            case REMOTE_NO_RESPONSE:
                toastTips = getString(R.string.rc_voip_reason_no_response);
                break;
            case HANGUP:
            case REMOTE_HANGUP:
            case INIT_VIDEO_ERROR:
                toastTips = getString(R.string.rc_voip_toast_terminalted);
                break;
            case NETWORK_ERROR:
                if (!CallKitUtils.isNetworkAvailable(AppContextHolder.getInstance().getContext())) {
                    toastTips = getString(R.string.rc_voip_reason_network_error);
                } else {
                    toastTips = getString(R.string.rc_voip_reason_reject);
                }
                break;
            case OTHER_DEVICE_HAD_HANGUP:
            case OTHER_DEVICE_HAD_ACCEPTED:
                toastTips = getString(R.string.rc_voip_reason_operation_in_other);
                break;
        }
        if (toastTips != null) {
            ToastUtils.show(toastTips);
        }
    }

    /**
     * Resolves strings through the application context from AppContextHolder.
     */
    private String getString(int id) {
        return AppContextHolder.getInstance().getContext().getString(id);
    }

    /**
     * Marks the note as ACCEPT before accepting, sets the cipher for encrypted sessions and joins
     * with KICK. A null session or client makes the status CONNECTING and notifies the observer.
     * The accept choice is reported for incoming calls whether or not the accept succeeded.
     */
    public void acceptCall() {
        CallNoteBean noteBean = RongCallRemember.getInstance().getCallNote(currentCallId);
        if (noteBean != null) {
            noteBean.setCallStatus(CallStatus.ACCEPT);
        }
        try {
            RongCallSession callSession = RongCallClient.getInstance().getCallSession();
            if (callSession.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()){
                final RCEncryptedSession encryptedSession = BeemEncryptedProvider.getInstance().getEncryptedSession(callSession.getTargetId());
                if (encryptedSession != null && !TextUtils.isEmpty(encryptedSession.getEncKey())) {
                    Logger.get().i("custom_crypto", "onAudioCallClick: RTCEncrypt.setCipher");
                    RTCEncrypt.setCipher(encryptedSession.getEncKey());
                }
            }
            RongCallClient.getInstance().setJoinType(RCRTCJoinType.KICK);
            RongCallClient.getInstance().acceptCall(callSession.getCallId());
            UmbrellaLog.d(2, LogTag.CALL_S, "acceptClick:", callSession);
        } catch (NullPointerException exception) {
            Logger.get().e(TAG, exception.toString());
            mCallStatusHolder = CallStatusHolder.CONNECTING;
            if (callControllerObserve != null) {
                callControllerObserve.callStatusChange(new CallStatusBean(mCallStatusHolder, null));
            }
            UmbrellaLog.e(2, LogTag.CALL_S, "acceptClick error:", exception.toString());
        }
        if (isInComingCall){
            ShenCeUtil.getInstance().calledUpdate("user_choice", "accept");
        }
    }

    /**
     * Marks the note as HANG_UP, hangs up the client's current session and releases the cipher for
     * encrypted calls. A null session or client sets the status to ERROR. The refuse choice is
     * reported only when XsClick is true on an incoming call.
     */
    public void hangupCall(boolean XsClick) {
        CallNoteBean noteBean = RongCallRemember.getInstance().getCallNote(currentCallId);
        if (noteBean != null) {
            noteBean.setCallStatus(CallStatus.HANG_UP);
        }
        try {
            RongCallSession callSession = RongCallClient.getInstance().getCallSession();
            RongCallClient.getInstance().hangUpCall(callSession.getCallId());
            if (isEncrypte) {
                Logger.get().i("custom_crypto", "onAudioCallClick: RTCEncrypt.releaseCipher");
                RTCEncrypt.releaseCipher();
            }
            UmbrellaLog.d(2, LogTag.CALL_S, "hangupClick:", callSession);
        } catch (NullPointerException exception) {
            Logger.get().e(TAG, exception.toString());
            mCallStatusHolder = CallStatusHolder.ERROR;
            if (callControllerObserve != null) {
                callControllerObserve.callStatusChange(new CallStatusBean(mCallStatusHolder, null));
            }
            UmbrellaLog.e(2, LogTag.CALL_S, "hangupClick error:", exception.toString());
        }
        if (XsClick && isInComingCall){
        	  ShenCeUtil.getInstance().calledUpdate("user_choice", "refuse");
        }
    }

    public boolean isInComingCall() {
        return isInComingCall;
    }

    public CallStatusHolder getCallStatusHolder() {
        return mCallStatusHolder;
    }

    /**
     * Reports false during a phone call even when localMicEnable is true.
     */
    public boolean isLocalMicEnable() {
        if (isHaveCall){
            return false;
        }else {
            return localMicEnable;
        }
    }

    /**
     * Reports false during a phone call even when localCameraEnable is true.
     */
    public boolean isLocalCameraEnable() {
        if (isHaveCall){
            return false;
        }else {
            return localCameraEnable;
        }
    }

    public boolean isRemoteCameraEnable() {
        return remoteCameraEnable;
    }

    public boolean isRemoteMicEnable() {
        return remoteMicEnable;
    }

    public String getCurrentOriginalRemoteId() {
        return currentOriginalRemoteId;
    }

    public String getCurrentRemoteId() {
        return currentRemoteId;
    }

    public boolean isEncrypte() {
        return isEncrypte;
    }

    public RongCallCommon.CallMediaType getCurrentCallMediaType() {
        return currentCallMediaType;
    }

    /**
     * Returns false until a conversation type has been set for a call, and after that compares the
     * media type with VIDEO.
     */
    public boolean isVideoCall(){
        if (currentConversationType == null){
            return false;
        }else {
            return currentCallMediaType.equals(RongCallCommon.CallMediaType.VIDEO);
        }
    }
    public RCRTCVideoView getCurrentLocalVideo() {
        return currentLocalVideo;
    }

    public RCRTCVideoView getCurrentRemoteVideo() {
        return currentRemoteVideo;
    }

    public boolean isFirstAudioFrameCome() {
        return isFirstAudioFrameCome;
    }

    public boolean isFirstVideoFrameCome() {
        return isFirstVideoFrameCome;
    }

    public boolean isHaveCall() {
        return isHaveCall;
    }

    public boolean isLandVideo() {
        return isLandVideo;
    }

    /**
     * Uses the stored id when there is one, and otherwise asks the client, which can return an
     * empty string.
     */
    public String getCurrentCallId() {
        return !TextUtils.isEmpty(currentCallId) ? currentCallId : getCallIdFromClient();
    }

    /**
     * Returns the session last passed to initCallInfos, or null before any call.
     */
    @Override
    public RongCallSession getCallSession() {
        return currentCallSession;
    }

    /**
     * Sends the current status again without changing it, so an observer attached after earlier
     * events can catch up.
     */
    public void setEnterCallState() {
        if (callControllerObserve != null) {
            CallStatusBean bean = new CallStatusBean(mCallStatusHolder, null);
            callControllerObserve.callStatusChange(bean);
        }
    }

    /**
     * Camera 1 counts as front, matching the value set by startCall.
     */
    public boolean isFrontCamera() {
        return cameraId == 1;
    }

    /**
     * Adds the current speaker and mic state to the AR analytics update.
     */
    public void updateArShenCe(boolean isOpen, String wtId, String wtImgId) {
        ShenCeUtil.getInstance().updateArShenCe(localSpeakerEnable, localMicEnable, isOpen, wtId, wtImgId);
    }

}
