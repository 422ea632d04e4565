/*
 * Holds the local participant's camera, microphone, speaker and screen-share state in one lazily
 * created singleton, and applies that state through RtcClient and the RTC engine. init sets the
 * defaults, creates the stop-share retry handler and registers for EventBus, so it must run before
 * the event handlers or the stop-share paths are used; release unregisters, stops the camera and
 * stream manager and drops the instance. Toggle methods update boolean flags and then report the
 * new state to MeetingController, while an active phone call (isHaveCall) blocks most toggles.
 * Screen sharing runs in stages: startDesktopSharing asks the meeting service,
 * publishScreenShareStream captures and publishes the stream, and stopDesktopSharing reverses
 * both, posting results to LiveData issuers.
 */
package cn.rongcloud.sealmeeting.ui.activity.controller;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.log.LogObservableKt;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.bean.custom.ScreenShareEvent;
import cn.rongcloud.sealmeeting.bean.custom.ScreenShareRequestBean;
import cn.rongcloud.sealmeeting.report.HostMuteCameraListenerWrapper;
import cn.rongcloud.sealmeeting.report.PublishShareScreenStramWrapper;
import cn.rongcloud.sealmeeting.report.ScreenOffCameraListenerWrapper;
import cn.rongcloud.sealmeeting.report.ScreenOnCameraListenerWrapper;
import cn.rongcloud.sealmeeting.report.StartCameraListenerWrapper;
import cn.rongcloud.sealmeeting.report.StartDesktopSharingWrapper;
import cn.rongcloud.sealmeeting.report.StopDesktopSharingWrapper;
import cn.rongcloud.sealmeeting.report.StopShareRCRTResultWrapper;
import cn.rongcloud.sealmeeting.report.SwitchCameraWrapper;
import cn.rongcloud.sealmeeting.report.params.ReportConst;
import app.screenshare.ScreenShareManager;
import cn.rongcloud.sealmeeting.ui.widget.toast.MeetingCustomToast;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;
import cn.rongcloud.sealmeeting.util.ShenceMeetingMainUtils;
import cn.rongcloud.sealmeetinglib.client.RtcClient;
import cn.rongcloud.sealmeetinglib.common.DeviceType;
import cn.rongcloud.sealmeetinglib.common.OperationType;
import cn.rongcloud.sealmeetinglib.event.LibEvent;
import cn.rongcloud.sealmeetinglib.lib.MeetingLibManager;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;

import app.meeting.MeetingErrorType;

import rtc.engine.api.LocalRoom;
import rtc.engine.api.StreamPublisher;

import cn.rongcloud.sealmeetinglib.client.handler.StopScreenShareRetryHandler;

import java.util.List;
import java.util.UUID;

import app.util.GsonUtils;

import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;

import cn.rongcloud.sealmeetinglib.listener.DesktopSharingListener;
import cn.rongcloud.sealmeetinglib.listener.RequestResultListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


import util.ResourceUtils;

import app.analytics2.TaskTag;

import dm.MeetingTrackingEvents;

public class MeetingDeviceController {

    /**
     * Log tag; it is also joined with the two constants below to name event-handler log entries,
     * e.g. TAG + TAG_ON_EVENT_RESPONSE gives MeetingDeviceController_onEventResponse.
     */
    private final String TAG = "MeetingDeviceController";

    public static final String TAG_ON_EVENT_SET_SELF_DEVICE = "_onEventSetSelfDevice";
    public static final String TAG_ON_EVENT_RESPONSE = "_onEventResponse";
    /**
     * Prefix for the detail text sent with Sentry reports, followed by an error code or reason.
     */
    public static final String KEY_CODE_EQUAL = "code=";

    /**
     * Cleared by release, so the next getInstance call builds a fresh controller whose flags are
     * all false until init runs.
     */
    private static MeetingDeviceController instance = null;

    private boolean haveCamera;
    private boolean haveMic;

    /**
     * Guards init so a second call keeps the current device state; unInit clears it again.
     */
    private boolean isInit = false;

    /**
     * Desired camera state, kept while the screen is off or a call is active so it can be
     * restored; startCamera and stopCamera set it before the engine answers and invert it on
     * failure.
     */
    private boolean isCameraOn;

    private boolean isFrontCamera;
    /**
     * True while a phone call is active; set only by phoneStateChangeOperation and checked first
     * by most toggles so they do nothing during the call.
     */
    private boolean isHaveCall;
    /**
     * Camera index paired with isFrontCamera: every path that sets it uses 1 for front and 0 for
     * back.
     */
    private int cameraId;

    /**
     * These LiveData outputs are created lazily by their getters and always fed with postValue, so
     * callbacks on any thread can publish to them.
     */
    private MutableLiveData<ScreenShareEvent> screenShareStatusIssuer;
    private MutableLiveData<String> askDeviceControlIssuer;
    private MutableLiveData<LibEvent.DeviceControlResultNtfyEvent> DeviceControlResultNtfyEventIssuer;
    private boolean isMicOn;
    private boolean isSpeakerOn;
    /**
     * Built in init on the main looper with a runnable that calls stopShareStream; the unpublish
     * failure paths send it message 100 and the success paths call resetCount.
     */
    private StopScreenShareRetryHandler stopScreenShareRetryHandler;
    private ScreenShareManager mScreenShareUtil;
    /**
     * Non-null while a share stream is being captured or published; startDesktopSharing refuses to
     * start while it is set, and only the unpublish success paths and clearFailedShareStream clear
     * it.
     */
    private RCRTCVideoOutputStream mDesktopShareStream;

    /**
     * Counts delayed failure notices after stopDesktopSharing errors; startDesktopSharing resets
     * it to 0.
     */
    private int mStopErrorRetryCount = 0;

    public MeetingDeviceController() {

    }

    /**
     * 单例获取会控设备控制单例
     *
     * @return 单例
     */
    public static synchronized MeetingDeviceController getInstance() {
        // The method is synchronized, so concurrent first calls share one instance.
        if (instance == null) {
            instance = new MeetingDeviceController();
        }
        return instance;
    }

    /**
     * 释放
     *
     * @param isReTry 为 true 时不释放引擎
     */
    public static void release(boolean isReTry) {
        // The current instance is unregistered before being dropped, and the default camera stream
        // is stopped even when no instance exists. With isReTry true the engine is kept and only
        // the streams are torn down.
        if (null != instance) {
            instance.unInit();
        }
        RtcClient.getInstance().stopStreamManager();
        RCRTCCameraOutputStream screenStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (screenStream != null) {
            screenStream.stopCamera(null);
        }
        if (!isReTry) {
            RtcClient.getInstance().releaseEngine();
        }
        // Dropping the reference means the next instance must go through init again before it
        // handles events or stop-share retries.
        instance = null;
    }

    /**
     * These static accessors take the controller explicitly; the anonymous callbacks below use
     * them with MeetingDeviceController.this to read and write its fields.
     */
    private static boolean getFrontCamera(MeetingDeviceController controller) {
        return controller.isFrontCamera;
    }

    private static void setFrontCamera(MeetingDeviceController controller, boolean isFront) {
        controller.isFrontCamera = isFront;
    }

    private static void setDesktopShareStream(MeetingDeviceController controller, RCRTCVideoOutputStream scanStream) {
        controller.mDesktopShareStream = scanStream;
    }

    private static int getStopErrorRetryCount(MeetingDeviceController controller) {
        return controller.mStopErrorRetryCount;
    }

    private static void setStopErrorRetryCount(MeetingDeviceController controller, int count) {
        controller.mStopErrorRetryCount = count;
    }

    private static StopScreenShareRetryHandler getStopScreenShareRetryHandler(MeetingDeviceController controller) {
        return controller.stopScreenShareRetryHandler;
    }

    /**
     * Undoes a failed publish: it releases the capturer started in publishScreenShareStream,
     * forgets the stream and clears the custom video flag set at its start. Every failure path of
     * that method calls it.
     */
    private void clearFailedShareStream() {
        mScreenShareUtil.release();
        mDesktopShareStream = null;
        MeetingController.getInstance().setHaveCustomVideoResource(false);
    }

    /**
     * Creates a 720x1280, 15 fps share stream, starts ScreenShareManager capturing into it from
     * the screen-capture result Intent, then publishes it to the current room. Capture starts
     * before the room is checked, so each of the three failure paths (publish error, no stream
     * manager, no room) posts ScreenShareEvent(true, true, false) and calls
     * clearFailedShareStream. Success tells MeetingController and posts (true, true, true).
     */
    public void publishScreenShareStream(Context context, Intent data) {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_publishScreenShareStream",
                "publishScreenShareStream");
        // The custom video flag is set before anything can fail; every failure path in this method
        // resets it.
        MeetingController.getInstance().setHaveCustomVideoResource(true);
        RCRTCVideoStreamConfig.Builder builder = RCRTCVideoStreamConfig.Builder.create();
        builder.setVideoResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_720_1280);
        builder.setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_15);
        builder.setMinRate(300);
        builder.setMaxRate(2200);
        mDesktopShareStream = RCRTCEngine.getInstance().createVideoStream("ScreenShare", builder.build());
        mScreenShareUtil = new ScreenShareManager();
        mScreenShareUtil.start(context.getApplicationContext(), data, 720, 1280, mDesktopShareStream, null);
        LocalRoom room = RtcClient.getInstance().getCurrentRoom();
        // One id per attempt ties the meetMainReq call to whichever result call follows on the
        // success or failure path.
        String requestId = UUID.randomUUID().toString();
        ShenceMeetingMainUtils.meetMainReq("meetsPublishScreenSharedStream", requestId);
        TaskTag taskTag = LogObservableKt.logTaskStart(MeetingTrackingEvents.INSTANCE.publishScreenSharedStreamEvent());
        if (null != room) {
            StreamPublisher roomManager = room.getStreamManager();
            if (null != roomManager) {
                // The stream is published as a single-element list, and the callback wrapper is
                // configured with the default task timeout before being handed to the publisher.
                roomManager.publishStreams(java.util.Collections.singletonList(mDesktopShareStream), new PublishShareScreenStramWrapper(new IRCRTCResultCallback() {
                    @Override
                    public void onFailed(RTCErrorCode rtcErrorCode) {

                        ShenceMeetingMainUtils.meetMainResReason("meetsPublishScreenSharedStreamResult", rtcErrorCode, requestId);

                        LogObservableKt.logTaskFinish(true, taskTag, "code,msg", rtcErrorCode.getValue() + "," + rtcErrorCode.getReason());
                        getScreenShareStatusIssuer().postValue(new ScreenShareEvent(true, true, false));
                        Logger.get().e(TAG, "startDesktopSharing publish fail: " + rtcErrorCode.getReason());
                        clearFailedShareStream();
                        SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11052, KEY_CODE_EQUAL + rtcErrorCode.getReason());
                    }

                    @Override
                    public void onSuccess() {

                        ShenceMeetingMainUtils.meetMainResSucc("meetsPublishScreenSharedStreamResult", requestId);
                        LogObservableKt.logTaskFinish(false, taskTag);
                        // 发布屏幕流资源成功
                        MeetingController.getInstance().selfStartPublishShareStream();
                        getScreenShareStatusIssuer().postValue(new ScreenShareEvent(true, true, true));
                        Logger.get().d(TAG, "startDesktopSharing publish : success");
                    }
                }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
            } else {
                getScreenShareStatusIssuer().postValue(new ScreenShareEvent(true, true, false));
                LogObservableKt.logTaskFinish(true, taskTag, "reason", "rtc_user_null");
                clearFailedShareStream();
                ShenceMeetingMainUtils.meetMainResReason("meetsPublishScreenSharedStreamResult", MeetingErrorType.RTC_USER_NULL, requestId);
            }
        } else {
            getScreenShareStatusIssuer().postValue(new ScreenShareEvent(true, true, false));
            LogObservableKt.logTaskFinish(true, taskTag, "reason", "rtc_room_null");
            clearFailedShareStream();
            ShenceMeetingMainUtils.meetMainResReason("meetsPublishScreenSharedStreamResult", MeetingErrorType.RTC_ROOM_NULL, requestId);
        }
    }

    /**
     * init 回收
     */
    private void unInit() {
        // Only unregisters and clears isInit; the device flags and any share stream are left as
        // they are.
        isInit = false;
        EventBus.getDefault().unregister(this);
        UmbrellaLog.d(2, "meetingLog", "MeetingDeviceController_unInit", "unInit");
    }

    /**
     * 关闭喇叭（监听电话状态时使用）
     */
    public void closeSpeaker() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_closeSpeaker",
                "closeSpeaker");
        // Turns the speaker off without touching isSpeakerOn and without checking isHaveCall, so
        // restoreSpeakerStatus can later reapply the remembered choice.
        RtcClient.getInstance().setSpeakerEnabled(false);
    }

    /**
     * 开启喇叭
     */
    public void enableSpeaker() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_startSpeaker",
                "startSpeaker  isHaveCall:" + isHaveCall);
        // Ignored while a call is active, leaving isSpeakerOn unchanged.
        if (isHaveCall) {
            return;
        }
        isSpeakerOn = true;
        RtcClient.getInstance().setSpeakerEnabled(isSpeakerOn);
        MeetingController.getInstance().changLocalUserAudioStatus();
    }

    /**
     * 获取询问设备控制issuer
     *
     * @return 询问设备控制
     */
    public MutableLiveData<String> getAskDeviceControlIssuer() {

        // Carries the device type string (camera or mic) that this user was asked to open;
        // onEventSetSelfDevice posts it.
        if (askDeviceControlIssuer == null) {
            askDeviceControlIssuer = new MutableLiveData<>();
        }
        return askDeviceControlIssuer;
    }

    /**
     *  获取响应设备结果为 issuer
     *
     * @return 响应设备结果为 issuer
     */
    public MutableLiveData<LibEvent.DeviceControlResultNtfyEvent> getDeviceControlResultNtfyEventIssuer() {
        // Receives every device-control reply whose operator is still in the meeting;
        // onEventResponse posts it.
        if (DeviceControlResultNtfyEventIssuer == null) {
            DeviceControlResultNtfyEventIssuer = new MutableLiveData<>();
        }
        return DeviceControlResultNtfyEventIssuer;
    }

    /**
     * 获取共享屏幕流状态
     *
     * @return 共享屏幕流状态
     */
    public MutableLiveData<ScreenShareEvent> getScreenShareStatusIssuer() {
        // Posted with three-boolean ScreenShareEvent values that differ per path: start request
        // error (true, false, false), publish failure or delayed stop failure (true, true, false),
        // publish success (true, true, true), stop success (false, true, true).
        if (screenShareStatusIssuer == null) {
            screenShareStatusIssuer = new MutableLiveData<>();
        }
        return screenShareStatusIssuer;
    }

    /**
     * 主持人关闭自己的摄像头
     */
    public void hostMuteMineCamera() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_hostMuteMineCamera",
                "hostMuteMineCamera");
        // Unlike stopCamera, isCameraOn is cleared only after the engine confirms, so a failure
        // leaves the flag and the reported state unchanged. isHaveCall is not checked.
        RtcClient.getInstance().setCameraEnabled(false, isFrontCamera, cameraId, new HostMuteCameraListenerWrapper(new RtcClient.CameraOperationListener() {
            @Override
            public void operationCameraFail() {
                //主持人关闭自己摄像头失败
                SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11043, null);
            }

            @Override
            public void operationCameraSuccess() {
                //主持人关闭自己摄像头成功
                isCameraOn = false;
                MeetingCustomToast.showCustomerToastShot(ResourceUtils.getStringRes(R.string.meeting_device_controller_host_close_mine_camera));
                MeetingController.getInstance().changLocalUserCameraStatus(isCameraOn);
            }
        }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
    }

    /**
     * Mutes the local microphone on the host's order, bypassing the isHaveCall check.
     * setAudioMuted receives false here, the same value muteMic passes, because every call in this
     * class passes the mic-on flag. The toast is skipped when hostMuteAll is true because
     * onEventSetSelfDevice shows the mute-all toast itself.
     */
    public void hostMuteMineMic(boolean hostMuteAll) {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_hostMuteMineMic",
                "hostMuteMineMic");
        RtcClient.getInstance().setAudioMuted(false);
        isMicOn = false;
        if (!hostMuteAll) {
            MeetingCustomToast.showCustomerToastShot(ResourceUtils.getStringRes(R.string.meeting_device_controller_host_close_mine_mic));
        }
        MeetingController.getInstance().changLocalUserMicStatus(isMicOn);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // Runs once per instance; later calls are ignored until unInit clears isInit. The defaults
        // are front camera with id 1, camera on, mic off and speaker on.
        if (!isInit) {
            cameraId = 1;
            isCameraOn = true;
            isMicOn = false;
            isSpeakerOn = true;
            this.isFrontCamera = true;
            isInit = true;

            // The retry handler runs on the main looper, and its runnable calls stopShareStream
            // again. It must exist before any unpublish callback fires.
            stopScreenShareRetryHandler = new StopScreenShareRetryHandler(Looper.getMainLooper(), new Runnable() {
                @Override
                public void run() {
                    stopShareStream();
                }
            });

            RtcClient.getInstance().setupEngine(context);
            // Passes false to match the isMicOn default above, following the mic-on convention of
            // every setAudioMuted call here.
            RtcClient.getInstance().setAudioMuted(false);

            // Registration comes last, so events arrive only after the engine and the retry
            // handler are ready.
            EventBus.getDefault().register(this);
            UmbrellaLog.d(2, TAG, "init", "init");
        }
    }


    /**
     * 关闭麦克风
     */
    public void muteMic() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_muteMic",
                "muteMic  isHaveCall:" + isHaveCall);
        // Ignored during a call; the value passed to setAudioMuted is isMicOn itself, now false.
        if (isHaveCall) {
            return;
        }
        isMicOn = false;
        RtcClient.getInstance().setAudioMuted(isMicOn);
        MeetingController.getInstance().changLocalUserMicStatus(isMicOn);
    }

    /**
     * 订阅事件 响应系列事件
     *
     * @param event 事件
     */
    @SuppressWarnings("NullableProblems")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResponse(LibEvent.DeviceControlResultNtfyEvent event) {
        // Runs on the main thread through EventBus. A reply from an operator no longer in the room
        // is dropped entirely, including the LiveData post. A camera refusal also shows a toast
        // naming the user, and every reply whose operator is present, accepted or not, is posted
        // unchanged.
        UmbrellaLog.d(4, "meetingLog", TAG + TAG_ON_EVENT_RESPONSE,
                "对端返回控制结果");
        // 对端是否离开, 离开就不用发送消息
        MeetingRoomUserInfo userInfo = MeetingController.getInstance().getTargetUserInfo(event.getOperatorId());
        if (userInfo == null) {
            UmbrellaLog.d(4, "meetingLog", TAG + TAG_ON_EVENT_RESPONSE,
                    "对端返回控制结果：用户已离开");
            return;
        }

        if (TextUtils.equals(DeviceType.TYPE_CAMERA.getType(), event.getDeviceType())) {
            if (!event.isAccept()) {
                MeetingCustomToast.showCustomerToastShot(ResourceUtils.getFormattedString(R.string.meeting_device_controller_user_reject_open_camera, userInfo.getName()));
                UmbrellaLog.d(4, "meetingLog", TAG + TAG_ON_EVENT_RESPONSE,
                        "对端返回控制结果：对方未开启摄像头");
            }
        }
        getDeviceControlResultNtfyEventIssuer().postValue(event);
    }

    /**
     * 订阅事件 设置自己设备的请求事件
     *
     * @param event 事件
     */
    @SuppressWarnings("NullableProblems")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetSelfDevice(LibEvent.RequestDeviceControlNtfyEvent event) {
        // An empty target list means the host muted everyone: participants who are neither speaker
        // nor host mute their mic, and everybody sees the toast. A non-empty list that lacks this
        // user's id is ignored.
        List<String> userIds = event.getTargetIds();
        // 全体静音
        if (userIds.isEmpty()) {
            // 主持人和主讲人不关麦
            if (!MeetingController.getInstance().getSelfMeetingInfo().isSpeaker() && !MeetingController.getInstance().getSelfMeetingInfo().isHost()) {
                hostMuteMineMic(true);
            }
            MeetingCustomToast.showCustomerToastShot(ResourceUtils.getStringRes(R.string.meeting_device_controller_host_mute_all));
            UmbrellaLog.d(4, "meetingLog", TAG + TAG_ON_EVENT_SET_SELF_DEVICE,
                    "全体静音");
            return;
        }
        // 是否是自己
        if (userIds.contains(MeetingController.getInstance().getSelfMeetingInfo().getUserId())) {
            // Any device type other than camera is treated as the microphone. An open request is
            // only forwarded to askDeviceControlIssuer, not applied, while a close request is
            // applied at once through the host-mute methods.
            boolean isCamera = false;
            // 是否是摄像头
            if (TextUtils.equals(event.getDeviceType(), DeviceType.TYPE_CAMERA.getType())) {
                isCamera = true;
            }
            // 状态
            if (TextUtils.equals(event.getStatus(), OperationType.OPERATION_OPEN.getOperation())) {
                getAskDeviceControlIssuer().postValue(isCamera ? DeviceType.TYPE_CAMERA.getType() : DeviceType.TYPE_MIC.getType());
                UmbrellaLog.d(4, "meetingLog", TAG + TAG_ON_EVENT_SET_SELF_DEVICE,
                        "打开设备：" + (isCamera ? DeviceType.TYPE_CAMERA.getType() : DeviceType.TYPE_MIC.getType()));
            } else {
                if (isCamera) {
                    hostMuteMineCamera();
                    UmbrellaLog.d(4, "meetingLog", TAG + TAG_ON_EVENT_SET_SELF_DEVICE,
                            "关闭摄像头");
                } else {
                    hostMuteMineMic(false);
                    UmbrellaLog.d(4, "meetingLog", TAG + TAG_ON_EVENT_SET_SELF_DEVICE,
                            "关闭麦克风");
                }
            }
        }
    }

    /**
     * 打开或关闭喇叭
     */
    public void operationAudio() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_operationAudio",
                "operationAudio  isHaveCall:" + isHaveCall);
        // Chooses unableSpeaker or enableSpeaker from the stored flag; both also check isHaveCall,
        // so this early return only skips the choice.
        if (isHaveCall) {
            return;
        }
        if (isSpeakerOn) {
            unableSpeaker();
        } else {
            enableSpeaker();
        }
    }

    /**
     * 打开或关闭摄像头
     */
    public void operationCamera() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_operationCamera",
                "operationCamera  isHaveCall:" + isHaveCall);
        // Chooses from isCameraOn, which startCamera and stopCamera set before the engine answers,
        // so a second tap while a change is pending toggles straight back.
        if (isHaveCall) {
            return;
        }
        if (isCameraOn) {
            stopCamera();
        } else {
            startCamera();
        }
    }

    /**
     * 打开或关闭麦克风
     */
    public void operationMic() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_operationMic",
                "operationMic  isHaveCall:" + isHaveCall);
        // Toggles from the stored isMicOn; during a call nothing changes.
        if (isHaveCall) {
            return;
        }
        if (isMicOn) {
            muteMic();
        } else {
            unmuteMic();
        }
    }

    /**
     * 监听电话状态的变化
     *
     * @param isHaveCall 是否有电话呼入
     */
    public void phoneStateChangeOperation(boolean isHaveCall) {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_phoneStateChangeOperation",
                "isScreenOisCallingn=" + isHaveCall);
        // Only the call flag and the room mute change here; isCameraOn, isMicOn and isSpeakerOn
        // keep their values through the call.
        this.isHaveCall = isHaveCall;
        if (isHaveCall) {
            RtcClient.getInstance().muteRoom();
        } else {
            RtcClient.getInstance().unmuteRoom();
        }

    }

    /**
     * 重设喇叭状态
     * @param context 上下文
     */
    public void resetAudio(Context context) {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_resetAudio",
                " resetAudio  isHaveCall:" + isHaveCall);
        // Compares the engine's actual speaker route with the stored choice and calls
        // setSpeakerEnabled only when they differ; e.g. stored true with route false gives one
        // call to enable it. isHaveCall is not checked.
        boolean isSpeaker = RtcClient.getInstance().isSpeakerphoneOn(context);
        if (isSpeakerOn != isSpeaker) {
            RtcClient.getInstance().setSpeakerEnabled(isSpeakerOn);
        }
    }

    /**
     * 重设麦克风状态
     */
    public void resetMic() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_resetMic",
                "resetMic  isHaveCall:" + isHaveCall);
        if (isHaveCall) {
            return;
        }
        // Reapplies the stored mic state to the engine and reports it again; skipped during a
        // call.
        RtcClient.getInstance().setAudioMuted(isMicOn);
        //状态加进去同步
        MeetingController.getInstance().changLocalUserMicStatus(isMicOn);
    }
    /**
     * 恢复喇叭状态
     */
    public void restoreSpeakerStatus() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_restoreSpeakerStatus",
                "restoreSpeakerStatus");
        // Reapplies isSpeakerOn unconditionally, which undoes closeSpeaker.
        RtcClient.getInstance().setSpeakerEnabled(isSpeakerOn);
    }

    /**
     * 锁屏处理
     *
     * @param isScreenOn 屏幕是否亮起
     */
    public void screenCloseOperation(boolean isScreenOn) {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_screenCloseOperation",
                "isScreenOn=" + isScreenOn);
        // Turning the screen off always disables the camera but leaves isCameraOn set, so turning
        // it on re-enables the camera only if it was wanted. For example, with the camera on,
        // screen off then on gives a disable and then an enable while isCameraOn stays true.
        // Neither path checks isHaveCall.
        if (isScreenOn) {
            if (isCameraOn) {
                RtcClient.getInstance().setCameraEnabled(true, isFrontCamera, cameraId, new ScreenOnCameraListenerWrapper(new ScreenOnCameraListenerWrapper(new RtcClient.CameraOperationListener() {
                    @Override
                    public void operationCameraFail() {
                        //屏幕开启后打开摄像头失败
                        SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11044, null);
                    }

                    @Override
                    public void operationCameraSuccess() {

                    }
                })).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
            }
        } else {
            RtcClient.getInstance().setCameraEnabled(false, isFrontCamera, cameraId, new ScreenOffCameraListenerWrapper(new RtcClient.CameraOperationListener() {
                @Override
                public void operationCameraFail() {
                    SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11045, null);
                }

                @Override
                public void operationCameraSuccess() {
                    // do nothing
                }
            }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
        }

        // If a share stream exists, it is muted while the screen is off and unmuted when the
        // screen comes back on.
        if (null != mDesktopShareStream) {
            mDesktopShareStream.mute(!isScreenOn);
        }
    }

    /**
     * 设置摄像头后置
     */
    public void setCameraBack() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_setCameraBack",
                "isCameraOn=" + isCameraOn);
        // No-op while the camera is off or no default stream exists. The back side (id 0) is
        // stored before the asynchronous switch; on error isFrontCamera is inverted and cameraId
        // is derived from it, so a failed attempt leaves front with id 1.
        if (!isCameraOn) {
            return;
        }
        RCRTCCameraOutputStream videoStreamSink = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (videoStreamSink != null) {
            cameraId = 0;
            isFrontCamera = false;
            videoStreamSink.switchCamera(cameraId, isFrontCamera, new SwitchCameraWrapper(new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean isFront) {
                    // Posts the controller's stored isFrontCamera to the SWITCH_CAMERA channel
                    // rather than the isFront argument of the callback.
                    bus.LiveDataBus.get()
                            .with("SWITCH_CAMERA", Boolean.class)
                            .post(getFrontCamera(MeetingDeviceController.this));
                }

                @Override
                public void onCameraSwitchError(String errorDescription) {
                    // 切换摄像头失败，恢复
                    setFrontCamera(MeetingDeviceController.this, !getFrontCamera(MeetingDeviceController.this));
                    cameraId = getFrontCamera(MeetingDeviceController.this) ? 1 : 0;
                    SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11046, errorDescription);
                }
            }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
        }
    }

    /**
     * 设置摄像头前置
     */
    public void setCameraFront() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_setCameraFront",
                "isCameraOn=" + isCameraOn);
        if (!isCameraOn) {
            return;
        }
        RCRTCCameraOutputStream videoStreamSink = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (videoStreamSink != null) {
            // Mirror of setCameraBack: front with id 1 is stored before switching, and on error
            // the flag is inverted to back with id 0.
            cameraId = 1;
            isFrontCamera = true;
            videoStreamSink.switchCamera(cameraId, isFrontCamera, new SwitchCameraWrapper(new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean isFront) {

                    bus.LiveDataBus.get()
                            .with("SWITCH_CAMERA", Boolean.class)
                            .post(getFrontCamera(MeetingDeviceController.this));
                }

                @Override
                public void onCameraSwitchError(String errorDescription) {
                    // 切换摄像头失败，恢复
                    setFrontCamera(MeetingDeviceController.this, !getFrontCamera(MeetingDeviceController.this));
                    cameraId = getFrontCamera(MeetingDeviceController.this) ? 1 : 0;
                    SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11046, errorDescription);
                }
            }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
        }
    }

    /**
     * 开启摄像头
     */
    public void startCamera() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_startCamera",
                "start");
        // isCameraOn is set before the engine answers and inverted back on failure, e.g. true
        // becomes false. MeetingController is told only on success, and isHaveCall is not checked.
        isCameraOn = true;
        RtcClient.getInstance().setCameraEnabled(true, isFrontCamera, cameraId, new StartCameraListenerWrapper(new RtcClient.CameraOperationListener() {
            @Override
            public void operationCameraFail() {
                isCameraOn = !isCameraOn;
                SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11042, null);
            }

            @Override
            public void operationCameraSuccess() {
                MeetingController.getInstance().changLocalUserCameraStatus(true);
            }
        }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
    }

    /**
     * Asks the meeting service to register a screen-share resource described by the bean as JSON;
     * it neither captures nor publishes, which publishScreenShareStream does. It returns at once
     * while a share stream still exists, and it resets the stop retry counter for the new session.
     * The caller's listener, if any, gets the result first; on error the status issuer also
     * receives (true, false, false).
     */
    public void startDesktopSharing(ScreenShareRequestBean screenShareRequestBean, final DesktopSharingListener listener) {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_startDesktopSharing",
                "startDesktopSharing");
        if (mDesktopShareStream != null) {
            return;
        }
        mStopErrorRetryCount = 0;

        String rcrtcResourceAttr = GsonUtils.toJson(screenShareRequestBean);
        MeetingLibManager.getInstance().startShareResource(MeetingController.getInstance().getMeetingId(), rcrtcResourceAttr, (DesktopSharingListener) new StartDesktopSharingWrapper(new RequestResultListener() {
            @Override
            public void onError(int code, String msg) {

                if (listener != null) {
                    listener.onError(code, msg);
                }
                // 提示开启屏幕分享失败 修改状态
                getScreenShareStatusIssuer().postValue(new ScreenShareEvent(true, false, false));
                UmbrellaLog.e(2, TAG, "startDesktopSharingFailedMessage|Code", msg, code);
                SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11050, KEY_CODE_EQUAL + code + " msg=" + msg);
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
    }


    /**
     * 开启麦克风
     */
    public void startMic() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_startMic",
                "startMic");
        // Unlike unmuteMic, this reports the status before applying it and ignores isHaveCall;
        // true here matches the new isMicOn, as in unmuteMic.
        isMicOn = true;
        MeetingController.getInstance().changLocalUserMicStatus(isMicOn);
        RtcClient.getInstance().setAudioMuted(true);
    }

    /**
     * 关闭摄像头
     */
    public void stopCamera() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_stopCamera",
                "stopCamera");
        // Same pattern as startCamera: the flag becomes false first and is inverted back to true
        // if the engine fails, and MeetingController is told only on success.
        isCameraOn = false;
        RtcClient.getInstance().setCameraEnabled(false, isFrontCamera, cameraId, new StartCameraListenerWrapper(new RtcClient.CameraOperationListener() {
            @Override
            public void operationCameraFail() {
                isCameraOn = !isCameraOn;
                //关闭摄像头时关闭摄像头资源失败
                SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11043, null);
            }

            @Override
            public void operationCameraSuccess() {
                //关闭摄像头时关闭摄像头资源成功
                MeetingController.getInstance().changLocalUserCameraStatus(false);
            }
        }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
    }

    /**
     * Asks the meeting service to end the share resource and does nothing when there is no meeting
     * id. On success the stream is unpublished, the custom video flag is cleared and (false, true,
     * true) is posted. For each of the first three errors since startDesktopSharing, (true, true,
     * false) is posted after one second; e.g. with the counter at 2 one more notice is sent and
     * the counter becomes 3, after which errors are only logged and reported.
     */
    public void stopDesktopSharing(final ScreenShareRequestBean screenShareRequestBean) {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_stopDesktopSharing",
                "stopDesktopSharing");
        String meetingId = MeetingController.getInstance().getMeetingId();
        if (!TextUtils.isEmpty(meetingId)) {
            String rcrtcResourceAttr = GsonUtils.toJson(screenShareRequestBean);
            String requestId = UUID.randomUUID().toString();
            ShenceMeetingMainUtils.meetMainReq("meetsOffCallingScreenSharedInterface", requestId);
            TaskTag taskTag = LogObservableKt.logTaskStart(MeetingTrackingEvents.INSTANCE.stopScreenSharingInterfaceEvent());
            MeetingLibManager.getInstance().stopShareResource(meetingId, rcrtcResourceAttr, (DesktopSharingListener) new StopDesktopSharingWrapper(new RequestResultListener() {
                @Override
                public void onError(int code, String msg) {

                    ShenceMeetingMainUtils.meetMainResReason("meetsOffCallingScreenSharedInterfaceResult", code, requestId);

                    LogObservableKt.logTaskFinish(true, taskTag, "code,msg", code + ",msg");
                    // 最多三次，延迟通知停止失败
                    if (getStopErrorRetryCount(MeetingDeviceController.this) < 3) {
                        getStopScreenShareRetryHandler(MeetingDeviceController.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getScreenShareStatusIssuer().postValue(new ScreenShareEvent(true, true, false));
                            }
                        }, 1000L);
                        setStopErrorRetryCount(MeetingDeviceController.this, (getStopErrorRetryCount(MeetingDeviceController.this)) + 1);
                    }
                    UmbrellaLog.e(2, TAG, "stopDesktopSharingFailedMsg", msg);
                    SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11049, KEY_CODE_EQUAL + code + " msg=" + msg);
                }

                @Override
                public void onSuccess() {

                    ShenceMeetingMainUtils.meetMainResSucc("meetsOffCallingScreenSharedInterfaceResult", requestId);
                    LogObservableKt.logTaskFinish(false, taskTag);
                    // stopShareStream only starts the asynchronous unpublish, so the flag is
                    // cleared and the stop event posted before its result arrives.
                    stopShareStream();
                    MeetingController.getInstance().setHaveCustomVideoResource(false);

                    getScreenShareStatusIssuer().postValue(new ScreenShareEvent(false, true, true));
                }
            }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
        }
    }

    /**
     * Unpublishes the share stream, telling MeetingController before the room is checked.
     * meetReason stays EMPTY only when the asynchronous unsubscribe call was made; otherwise it
     * names the missing stream, room or stream manager, and the failed result is reported at once.
     * On failure message 100 goes to the retry handler built in init, whose runnable calls this
     * method; on success the stream reference is cleared, the capturer released and the handler's
     * count reset.
     */
    public void stopShareStream() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_stopShareStream",
                "stopShareStream");
        MeetingErrorType meetReason = MeetingErrorType.EMPTY;
        String requestId = UUID.randomUUID().toString();
        ShenceMeetingMainUtils.meetMainReq("meetsOffPublishScreenSharedStream", requestId);
        TaskTag taskTag = LogObservableKt.logTaskStart(MeetingTrackingEvents.INSTANCE.cancelPublishScreenSharedStreamEvent());
        if (mDesktopShareStream != null) {
            // 取消发布屏幕流资源
            MeetingController.getInstance().selfStopPublishShareStream();
            LocalRoom room = RtcClient.getInstance().getCurrentRoom();
            if (null != room) {
                StreamPublisher roomManager = room.getStreamManager();
                if (null != roomManager) {
                    roomManager.unsubscribeTracks(java.util.Collections.singletonList(mDesktopShareStream), new StopShareRCRTResultWrapper(new IRCRTCResultCallback() {
                        @Override
                        public void onFailed(RTCErrorCode rtcErrorCode) {

                            ShenceMeetingMainUtils.meetMainResReason("meetsOffPublishScreenSharedStreamResult", rtcErrorCode, requestId);

                            LogObservableKt.logTaskFinish(true, taskTag, "code,msg", rtcErrorCode.getValue() + "," + rtcErrorCode.getReason());
                            UmbrellaLog.e(2, "meetingLog", "MeetingDeviceController_rtcErrorCode", rtcErrorCode.toString());
                            getStopScreenShareRetryHandler(MeetingDeviceController.this).sendMessage(getStopScreenShareRetryHandler(MeetingDeviceController.this).obtainMessage(100));
                            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11047, KEY_CODE_EQUAL + rtcErrorCode.getReason());
                        }

                        @Override
                        public void onSuccess() {

                            ShenceMeetingMainUtils.meetMainResSucc("meetsOffPublishScreenSharedStreamResult", requestId);
                            LogObservableKt.logTaskFinish(false, taskTag);
                            LogObservableKt.logMeeting(MeetingTrackingEvents.INSTANCE.screenShareEndEvent());
                            // Clearing the reference lets a later startDesktopSharing proceed.
                            setDesktopShareStream(MeetingDeviceController.this, null);
                            mScreenShareUtil.release();
                            getStopScreenShareRetryHandler(MeetingDeviceController.this).resetCount();
                            Logger.get().d(TAG, "stopDesktopSharing publish : success");
                        }
                    }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
                } else {
                    meetReason = MeetingErrorType.RTC_USER_NULL;
                }
            } else {
                meetReason = MeetingErrorType.RTC_ROOM_NULL;
            }
        } else {
            meetReason = MeetingErrorType.SHARE_STREAM_NULL;
        }
        if (meetReason != MeetingErrorType.EMPTY) {
            ShenceMeetingMainUtils.meetMainResReason("meetsOffPublishScreenSharedStreamResult", meetReason, requestId);
            LogObservableKt.logTaskFinish(true, taskTag, "meetReason", meetReason.msg);
        }
    }

    /**
     * Same unpublish steps as stopShareStream without analytics, task logging, wrapper or timeout;
     * it returns silently when the stream, room or manager is missing. On failure the capturer is
     * released while mDesktopShareStream stays set, and the retry handler receives message 100.
     */
    public void stopShareStreamNew() {
        if (mDesktopShareStream != null) {
            // 取消发布屏幕流资源
            MeetingController.getInstance().selfStopPublishShareStream();
            LocalRoom room = RtcClient.getInstance().getCurrentRoom();
            if (null != room) {
                StreamPublisher roomManager = room.getStreamManager();
                if (null != roomManager) {
                    roomManager.unsubscribeTracks(java.util.Collections.singletonList(mDesktopShareStream), new IRCRTCResultCallback() {

                        @Override
                        public void onFailed(RTCErrorCode rtcErrorCode) {
                            UmbrellaLog.e(2, TAG, "rtcErrorCode", rtcErrorCode.toString());
                            mScreenShareUtil.release();
                            getStopScreenShareRetryHandler(MeetingDeviceController.this).sendMessage(getStopScreenShareRetryHandler(MeetingDeviceController.this).obtainMessage(100));
                            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11048, KEY_CODE_EQUAL + rtcErrorCode.getReason());
                        }

                        @Override
                        public void onSuccess() {
                            setDesktopShareStream(MeetingDeviceController.this, null);
                            mScreenShareUtil.release();
                            getStopScreenShareRetryHandler(MeetingDeviceController.this).resetCount();
                            Logger.get().d(TAG, "stopDesktopSharing publish : success");
                        }
                    });
                }
            }
        }
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_switchCamera",
                "switchCamera");
        // Flips the side and derives the id from it, e.g. front with id 1 becomes back with id 0;
        // on error both are flipped back. Unlike the other switch paths, the Sentry report here
        // carries no description.
        if (!isCameraOn) {
            return;
        }
        RCRTCCameraOutputStream defaultVideoStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (defaultVideoStream != null) {
            isFrontCamera = !isFrontCamera;
            cameraId = isFrontCamera ? 1 : 0;
            defaultVideoStream.switchCamera(cameraId, isFrontCamera, new SwitchCameraWrapper(new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean isFront) {

                    bus.LiveDataBus.get()
                            .with("SWITCH_CAMERA", Boolean.class)
                            .post(getFrontCamera(MeetingDeviceController.this));
                }

                @Override
                public void onCameraSwitchError(String errorDescription) {
                    // 切换摄像头失败，恢复
                    setFrontCamera(MeetingDeviceController.this, !getFrontCamera(MeetingDeviceController.this));
                    cameraId = getFrontCamera(MeetingDeviceController.this) ? 1 : 0;
                    SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11046, null);
                }
            }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
        }
    }

    /**
     * 关闭喇叭
     */
    public void unableSpeaker() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_stopSpeaker",
                "stopSpeaker  isHaveCall:" + isHaveCall);
        // Ignored during a call; otherwise the speaker-off choice is stored and applied, and
        // MeetingController is asked to refresh the audio status.
        if (isHaveCall) {
            return;
        }
        isSpeakerOn = false;
        RtcClient.getInstance().setSpeakerEnabled(isSpeakerOn);
        MeetingController.getInstance().changLocalUserAudioStatus();
    }


    /**
     * 取消关闭麦克风
     */
    public void unmuteMic() {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_unmuteMic",
                "unmuteMic  isHaveCall:" + isHaveCall);
        if (isHaveCall) {
            return;
        }
        // true here is the new isMicOn, the value convention every setAudioMuted call in this
        // class follows.
        isMicOn = true;
        RtcClient.getInstance().setAudioMuted(isMicOn);
        MeetingController.getInstance().changLocalUserMicStatus(isMicOn);
    }

    /**
     * 开启摄像头
     *
     * @param resultCallback 开启摄像头回调
     */
    public void startCamera(final IRCRTCResultDataCallback<Boolean> resultCallback) {
        UmbrellaLog.d(4, "meetingLog", "MeetingDeviceController_startCamera",
                "start");
        // Same as startCamera() but also reports true to resultCallback on success, before
        // MeetingController is told; on failure the callback is never called.
        isCameraOn = true;
        RtcClient.getInstance().setCameraEnabled(true, isFrontCamera, cameraId, new StartCameraListenerWrapper(new RtcClient.CameraOperationListener() {
            @Override
            public void operationCameraFail() {
                isCameraOn = !isCameraOn;
                SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11042, null);
            }

            @Override
            public void operationCameraSuccess() {
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
                MeetingController.getInstance().changLocalUserCameraStatus(true);
            }
        }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
    }

    /**
     * 获取摄像头id
     *
     * @return 摄像头id
     */
    public int getCameraId() {
        return cameraId;
    }

    /**
     * 是否开启着摄像头
     *
     * @return 是否开启着摄像头
     */
    public boolean isCameraOn() {
        // Reports off during a call, while the stored flag keeps the user's choice for after it.
        if (isHaveCall) {
            return false;
        }
        return isCameraOn;
    }

    /**
     * 是否是前置摄像头
     *
     * @return 是否是前置摄像头
     */
    public boolean isFrontCamera() {
        return isFrontCamera;
    }

    /**
     * 是否打开麦克风
     *
     * @return 是否打开麦克风
     */
    public boolean isMicOn() {
        // Reports off during a call, while the stored isMicOn is kept for when the call ends.
        if (isHaveCall) {
            return false;
        }
        return isMicOn;
    }

    /**
     * 是否开启喇叭
     *
     * @return 是否开启喇叭
     */
    public boolean isSpeakerOn() {
        return isSpeakerOn;
    }

    /**
     * 设置是否有摄像头
     *
     * @param haveCamera 是否有摄像头
     */
    public void setHaveCamera(boolean haveCamera) {
        this.haveCamera = haveCamera;
    }


    /**
     * 设置是否有麦克风
     *
     * @param haveMic 是否有麦克风
     */
    public void setHaveMic(boolean haveMic) {
        this.haveMic = haveMic;
    }


}
