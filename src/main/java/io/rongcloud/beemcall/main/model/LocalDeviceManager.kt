/*
 * Keeps the local camera, microphone and speaker state for a call, sends each change to the RTC
 * engine objects, and then updates the call member flows and the listeners from callBusinessModel.
 * initLocalStream sets the stream holder, and most camera and mic methods reach the engine through
 * localStream?.eventHandler or callTimer, so they do nothing until it is set. A plain launch runs
 * on the class's own single-thread executor, while most notifications are launched on
 * Dispatchers.IO; the SupervisorJob keeps one failed child from cancelling the others. Toggle
 * methods that take a listener store it in listenerMap under a key and look it up again when the
 * result arrives. The check methods compare the cached flags with the capturer or AudioManager and
 * only log mismatches.
 */
package io.rongcloud.beemcall.main.model

import android.content.Context
import android.media.AudioManager
import app.callback2.ConnectionListener
import app.callback2.ValueListener
import app.user.VideoFormatInfo
import audioroute.AudioRoute
import call.model.CallErrorCode
import call.model.CallService
import call.model.CallStateHolder
import callback.AudioRouteListener
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback
import cn.rongcloud.rtc.base.RCRTCStream
import cn.rongcloud.rtc.base.RCRTCVideoFrame
import cn.rongcloud.rtc.base.RTCErrorCode
import cn.rongcloud.rtc.base.RCRTCParamsType
import cn.rongcloud.rtc.core.CameraVideoCapturer
import com.qualatec.protocol.config.Video
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.logErrorByCallId
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.reportErrorAsync
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.base.log.tagflow.TagFlowAlerts
import io.rongcloud.beemcall.calllog.mainlist.view.toJsonString
import io.rongcloud.beemcall.main.model.listener.ResultCallback2
import io.rongcloud.beemcall.main.utils.MainThreadRunner
import io.rongcloud.beemcall.main.utils.PlayRingingManager
import io.rongcloud.beemcall.main.utils.ShenCeManager
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rtc.engine.api.AudioRouteManager
import rtc.engine.api.RoomConfig
import video.FrameSink

/**
 * 本地设备管理器
 * 负责管理本地摄像头、麦克风、扬声器等设备的状态
 */
class LocalDeviceManager(
    private val callBusinessModel: CallBusinessModel
) : CoroutineScope, Taggable {
    override val TAG: String = "LocalDeviceManager"

    /**
     * 协程作用域
     */
    override val coroutineContext: CoroutineContext =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher() + SupervisorJob()

    /**
     * 本地摄像头是否开启
     */
    private var cameraEnabled = false

    /**
     * 麦克风是否开启
     */
    private var micEnabled = false

    /**
     * 扬声器是否开启
     */
    private var speakerOn = false

    /**
     * 本地流状态持有者
     */
    var localStream: CallStateHolder? = null

    /**
     * 当前是否在进行系统通话
     */
    private var inCall = false

    /**
     * 通话前麦克风状态（用于通话结束后恢复）
     */
    private var micOpenBeforeCall = false

    /**
     * RTC 引擎服务
     */
    private val rtcEngine = CallService.getInstance()

    /**
     * 当前摄像头方向（true-前置，false-后置）
     */
    private var isFrontCamera = true

    /**
     * 监听器集合，用于存储不同操作的回调
     */
    private val listenerMap = HashMap<String, ResultCallback2>()

    /**
     * 摄像头状态变化流
     */
    val cameraStateFlow = MutableStateFlow(cameraEnabled)

    /**
     * 是否已启用本地摄像头
     */
    val isCameraEnabled: Boolean
        get() = cameraEnabled

    /**
     * 本地摄像头是否开启
     */
    val isCameraOpen: Boolean
        get() = cameraEnabled

    /**
     * 麦克风是否已启用
     */
    var isMicEnabled: Boolean
        get() = micEnabled
        set(value) {
            // Writing this property changes only the cached flag and sends nothing to the engine.
            // setMicEnabledInternal is the path that changes both, and the toggle and check
            // methods read this cached value.
            micEnabled = value
        }

    /**
     * 扬声器是否已打开
     */
    val isSpeakerOn: Boolean
        get() = speakerOn

    /**
     * 视频帧处理函数
     * 默认为 identity 函数，即不进行任何处理
     */
    var frameProcessor: (RCRTCVideoFrame) -> RCRTCVideoFrame = { it }

    /**
     * 视频帧大小变化监听器
     */
    var videoSizeListener: ((width: Int, height: Int) -> Unit)? = { width, height -> }

    /**
     * 本地视频帧监听器，用于处理帧处理和帧大小变化回调
     */
    val videoSink = object : FrameSink {
        /**
         * 帧处理回调：使用 frameProcessor 对帧进行处理
         */
        override fun processFrame(stream: RCRTCStream, frame: RCRTCVideoFrame): RCRTCVideoFrame {
            // frameProcessor is read on every frame, so a newly assigned processor takes effect
            // from the next frame. Whatever frame it returns is what processFrame hands back.
            return frameProcessor(frame)
        }

        /**
         * 帧大小变化回调：通知 videoSizeListener
         */
        override fun onFrameSizeChanged(
            stream: RCRTCStream,
            width: Int,
            height: Int
        ) {
            // A null videoSizeListener makes size changes a no-op. The default lambda ignores both
            // values.
            videoSizeListener?.invoke(width, height)
        }

        /**
         * 旋转角度变化回调
         */
        override fun onRotationChanged(stream: RCRTCStream, rotation: Int) {
        }

        /**
         * 原帧不做处理
         */
        override fun onFrame(stream: RCRTCStream, frame: RCRTCVideoFrame) {
        }
    }

    /**
     * 将大流与小流视频配置应用到本地摄像头流
     */
    fun applyVideoProfiles() {
        // With a system video config, both profiles come from it. Without one, the main profile is
        // the 360x640, 15 fps default and tinyConfig is null.
        val (mainConfig, tinyConfig) = getVideoConfigs()
        localStream?.eventHandler?.onRemoteEvent(mainConfig)
        // The tiny profile is applied only when present, so in the default case the stream
        // receives just the main profile.
        if (tinyConfig != null) {
            localStream?.eventHandler?.onStateChange(tinyConfig)
        }
    }

    /**
     * 初始化或复用本地流
     */
    fun initLocalStream(config: RoomConfig, isMeetingRun: Boolean) {
        this.logWithClassTag("initRTCConfig", "config" to config.toJsonString(), "isMeetingRun" to isMeetingRun.toString()
        )
        // A running meeting reuses the current room instead of creating one from config. Either
        // way, localStream is replaced by the new holder.
        localStream = if (isMeetingRun) {
            rtcEngine.getCurrentRoom()
        } else {
            rtcEngine.createRoom(config)
        }
    }

    /**
     * 注册音频路由监听
     */
    fun registerRouteListener() {
        val manager = AudioRouteManager.getInstance()
        // The manager is initialised with the CallApi context before the route listener is
        // attached.
        manager.init(CallApi.context)

        manager.setListener(object : AudioRouteListener {
            // Each route change is logged and forwarded to onAudioRouteChanged, which notifies
            // listeners on IO. PlayRingingManager.clear() is called after that.
            override fun onRouteChanged(type: AudioRoute) {
                this@LocalDeviceManager.logTextWithTag("onRouteChanged:$type")
                onAudioRouteChanged(type)
                PlayRingingManager.clear()
            }
        })
    }

    /**
     * 重置通话相关的视频状态
     */
    fun resetCallVideoState(callId: String) {
        // Asks the stream to disable video with the current facing mode. Only on success does the
        // first member of that call's memberList get cameraMute set to false; an empty list leaves
        // member state untouched.
        localStream?.eventHandler?.setVideoEnabled(getCameraFacingMode(), false, object : IRCRTCResultDataCallback<Boolean>() {
            override fun onSuccess(isOpen: Boolean?) {
                if (callBusinessModel.getCallInfo(callId).memberList.value.isNotEmpty()) {
                    callBusinessModel.getCallInfo(callId).memberList.value.get(0).deviceInfoFlow.update {
                        it.copy(cameraMute = false)
                    }
                }
            }

            // A failure is only logged, and no field or flow changes.
            override fun onFailed(errorCode: RTCErrorCode?) {
                this@LocalDeviceManager.logTextWithTag("onFailed:$errorCode")
            }
        })
    }

    /**
     * 系统通话状态变化回调
     */
    fun onTelephonyCallChanged(isOnCall: Boolean) {
        this@LocalDeviceManager.logTextWithTag("onTelephonyCall：$isOnCall")
        // inCall is stored first because toggleMic reads it to decide whether to touch the
        // microphone at all.
        inCall = isOnCall
        if (!inCall) {
            // When the system call ends, the saved choice is applied with recover = true. This
            // skips the equality early return, so the engine receives the value even when
            // micEnabled already matches. Example: mic on, call starts (saved true), user toggles
            // during the call (saved false); on hang-up the mic is set closed.
            launch(Dispatchers.IO) {
                setMicEnabledInternal(micOpenBeforeCall, recover = true)
            }
        } else {
            // At call start only the current mic state is remembered; this method does not itself
            // mute the microphone.
            micOpenBeforeCall = micEnabled
        }
    }


    /**
     * 设置麦克风开关
     */
    suspend fun setMicEnabledInternal(isOpen: Boolean, isTemp: Boolean = false, recover: Boolean = false) {
        // Without recover, a request equal to micEnabled returns before logging or reaching the
        // engine. With isTemp, the engine is changed but micEnabled keeps its previous value, so
        // later requests are compared against that stored value.
        if (!recover && isOpen == micEnabled) return
        logByCallId(CallTraceTags.onCallMuteMic(), arrayOf("isMute" to (!isOpen).toString()))
        withContext(Dispatchers.IO) {
            if (!isTemp) {
                isMicEnabled = isOpen
            }
            // The engine receives the inverse of isOpen. A null localStream or callTimer skips
            // this call, while micEnabled has already been updated above.
            localStream?.callTimer?.setMicrophoneDisable(!isOpen)
        }
    }


    /**
     * 启动摄像头
     */
    fun startCamera(callback: IRCRTCResultDataCallback<Boolean>?) {
        this.logWithClassTag(TAG,
            "startCamera" to "",
            "localAudioVideoStream" to (localStream == null).toString(),
            "localAudioVideoStream?.cameraOutputStream" to (localStream?.eventHandler == null).toString(),
            "isCapturing" to (localStream?.eventHandler?.isCapturing()).toString()
        )
        // When capture is already running, the callback receives success at once and nothing
        // else is started.
        if (localStream?.eventHandler?.isCapturing() == true) {
            callback?.onSuccess(true)
            return
        }
        // The profiles are pushed to the stream before the capture request. If localStream or its
        // eventHandler is null, neither step runs and callback is never called.
        applyVideoProfiles()

        // The request passes the facing mode as 1 or 0 and also passes the isFrontCamera flag
        // itself.
        localStream?.eventHandler?.setAudioEnabled(getCameraFacingMode(),
            isFrontCamera,
            object : IRCRTCResultDataCallback<Boolean>() {
                override fun onSuccess(isOpen: Boolean) {
                    // cameraEnabled and cameraStateFlow become true before the caller's callback,
                    // so the callback already sees the new state.
                    setCameraState(true)
                    callback?.onSuccess(true)
                    this@LocalDeviceManager.logTextWithTag("startCamera onSuccess: " + isOpen)
                }


                // A failure leaves cameraEnabled as it was; callers such as toggleCamera reset it
                // themselves.
                override fun onFailed(errorCode: RTCErrorCode?) {
                    callback?.onFailed(errorCode)
                    this@LocalDeviceManager.logTextWithTag("onFailed:$errorCode")
                }
            })
    }


    /**
     * 停止摄像头
     */
    fun stopCamera(callback: IRCRTCResultCallback?) {
        this.logWithClassTag(TAG,
            "stopCamera" to "",
            "localAudioVideoStream" to (localStream == null).toString(),
            "localAudioVideoStream?.cameraOutputStream" to (localStream?.eventHandler == null).toString()
        )
        // The stop request goes through eventHandler.onError with a result callback. On success
        // the state is cleared before the caller's callback runs.
        localStream?.eventHandler?.onError(object : IRCRTCResultCallback() {
            override fun onSuccess() {
                setCameraState(false)
                callback?.onSuccess()
                this@LocalDeviceManager.logTextWithTag("stopCamera onSuccess")
            }

            override fun onFailed(errorCode: RTCErrorCode?) {
                this@LocalDeviceManager.logTextWithTag("onFailed:$errorCode")
                callback?.onFailed(errorCode)
                // CAMERA_IS_RELEASED is treated as already stopped, so the state is cleared after
                // the caller hears of the failure. Any other error leaves cameraEnabled unchanged.
                if (errorCode == RTCErrorCode.CAMERA_IS_RELEASED) {
                    setCameraState(false)
                }
            }
        })
    }


    /**
     * 切换摄像头
     */
    fun toggleCamera(listener: ResultCallback2) {
        // The state is flipped before the start or stop request is made, and the branch follows
        // the new value. A failed start sets it back to false.
        setCameraState(!cameraEnabled)
        // Because setCameraState already ran, true here means the camera was off before this call.
        // Example: false becomes true and startCamera runs; if capture is already running,
        // success(true) arrives at once.
        if (cameraEnabled) {
            startCamera(object :
                IRCRTCResultDataCallback<Boolean>() {
                override fun onSuccess(isOpen: Boolean) {
                    listener.onSuccess(true)
                    this@LocalDeviceManager.logTextWithTag("switchCamera onSuccess: " + isOpen)
                }


                override fun onFailed(errorCode: RTCErrorCode?) {
                    setCameraState(false)
                    // The listener receives the error's value and reason, and both are null when
                    // errorCode is null.
                    listener.onError(errorCode?.value, errorCode?.reason)
                    this@LocalDeviceManager.logTextWithTag("onFailed:$errorCode")
                }
            })
        } else {
            // The state was already set to false above, so a failed stop also leaves it false.
            stopCamera(object : IRCRTCResultCallback() {
                override fun onSuccess() {
                    listener.onSuccess(false)
                    this@LocalDeviceManager.logTextWithTag("switchCamera onSuccess")
                }

                override fun onFailed(errorCode: RTCErrorCode?) {
                    listener.onError(errorCode?.value, errorCode?.reason)
                    this@LocalDeviceManager.logTextWithTag("onFailed:$errorCode")
                }
            })

        }
    }


    /**
     * 麦克风开启/关闭
     */
    fun toggleMic(listener: ResultCallback2) {
        launch(Dispatchers.IO) {
            // During a system call the choice is only recorded in micOpenBeforeCall and reported.
            // The engine is not touched until onTelephonyCallChanged(false) applies it.
            if (inCall) {
                micOpenBeforeCall = !micOpenBeforeCall
                listener.onSuccess(micOpenBeforeCall)
            } else {
                // setMicEnabledInternal finishes before the listener is called, so isMicEnabled
                // already holds the new value. A null localStream still flips the cached flag.
                setMicEnabledInternal(!isMicEnabled)
                listener.onSuccess(isMicEnabled)
            }
        }
    }

    /**
     * 清空监听器集合
     */
    fun clearCallbacks() {
        // After clearing, results that arrive later for MIC, CAMERA, TURN_CAMERA or SPEAKER find
        // no listener and are dropped.
        listenerMap.clear()
    }

    /**
     * 重置摄像头方向为前置
     */
    fun resetCameraFacing() {
        // Only the flag is reset and no switch request reaches the capturer. The next engine call
        // uses facing mode 1.
        isFrontCamera = true
    }

    /**
     * 摄像头应开启但未在采集时，重新启动本地摄像头
     */
    fun restartCameraIfNeeded() {
        // Restarts only when the flag says on and the capturer reports false. A null localStream
        // or eventHandler yields null, not false, so nothing is started.
        if (cameraEnabled) {
            if (localStream?.eventHandler?.isCapturing() == false) {
                startCamera(null)
            }
        }
    }

    /**
     * 摄像头开启后更新通话成员状态并通知监听器
     */
    fun onCallStarted(callId: String) {
        // The callId is matched first against the current call and then against the pending one.
        // Either match sets only the first member's cameraMute to false, and an unmatched callId
        // changes no member.
        if (callId == callBusinessModel.getCurrentCallInfo2().callId) {
            if (callBusinessModel.getCurrentCallInfo2().memberList.value.isNotEmpty()) {

                callBusinessModel.getCurrentCallInfo2().memberList.value.get(0).deviceInfoFlow.update {
                    it.copy(cameraMute = false)
                }
            }
        } else if (callId == callBusinessModel.getPendingCallInfo()?.callId) {
            if (callBusinessModel.getPendingCallInfo()!!.memberList.value.isNotEmpty()) {
                callBusinessModel.getPendingCallInfo()!!.memberList.value.get(0).deviceInfoFlow.update {
                    it.copy(cameraMute = false)
                }
            }
        }


        // Listeners are notified whichever call matched. They get the current call id and a third
        // argument that is true when the given call is not audio-only.
        for (listener in callBusinessModel.getListeners()) {
            listener.onUserMuteVideo(callBusinessModel.getCurrentCallId(), false,  !callBusinessModel.getCallInfo(
                callId
            ).isAudio)
        }
    }

    /**
     * 设置麦克风状态
     */
    fun setMicrophone(isOpen: Boolean, isTemp: Boolean) {
        // The mic change finishes before member state and listeners are updated. With isTemp, the
        // engine changes but the cached flag does not.
        launch(Dispatchers.IO) {
            setMicEnabledInternal(isOpen, isTemp)
            // Member state and all listeners are notified with isOpen even when
            // setMicEnabledInternal returned early because the state already matched.
            if (callBusinessModel.getCurrentCallInfo2().memberList.value.isNotEmpty()) {
                callBusinessModel.getCurrentCallInfo2().memberList.value.get(0).deviceInfoFlow.update {
                    it.copy(micMute = !isOpen)
                }
            }
            listenerMap["MIC"]?.onSuccess(isOpen)
            for (listener in callBusinessModel.getListeners()) {
                listener.onUserMuteChanged(callBusinessModel.getCurrentCallId(), !isOpen)
            }
        }
    }

    /**
     * 设置扬声器状态
     */
    fun setSpeakerOn(isOpen: Boolean) {
        // The cached flag is written before the engine call, so checkSpeakerState compares
        // AudioManager with this requested value.
        logByCallId(CallTraceTags.onCallMuteSpeaker(), arrayOf("isMute" to (!isOpen).toString()))
        this.speakerOn = isOpen
        rtcEngine.setSpeakerOn(isOpen)
        this@LocalDeviceManager.logWithClassTag(TAG, "setSpeakerState" to isOpen.toString())
    }

    /**
     * 启动摄像头并处理结果回调
     */
    fun startCameraForCall(callId: String, firstStart: Boolean, callback: IRCRTCResultDataCallback<Boolean>?) {
        // The whole request runs on IO, and success is moved to the main thread through
        // MainThreadRunner before the caller hears of it.
        launch(Dispatchers.IO) {
            startCamera(object : IRCRTCResultDataCallback<Boolean>() {
                override fun onSuccess(isOpen: Boolean?) {
                    this@LocalDeviceManager.logTextWithTag("startCamera :onSuccess")
                    MainThreadRunner.post { notifyCameraStarted(callback, isOpen, callId) }
                }

                // A failure notifies the caller on IO, and on a first start also tells every
                // listener that callId was cancelled. The error report runs separately from that
                // coroutine.
                override fun onFailed(errorCode: RTCErrorCode) {
                    this@LocalDeviceManager.launch(Dispatchers.IO) {
                        callback?.onFailed(errorCode)
                        if (firstStart) {
                            callBusinessModel.getListeners().forEach { listener ->
                                listener.onCallCancelled(callId)
                            }
                        }
                    }

                    this@LocalDeviceManager.reportErrorAsync("ACTION_START_CAMERA",
                        "errorCode" to errorCode.value.toString(),
                        "errorMessage" to errorCode.reason
                    )
                }

                // Runs on the main thread in this order: the caller's callback, a log of call ids
                // and listener count, then onCallStarted to update member state and notify
                // listeners.
                private fun notifyCameraStarted(
                    callback: IRCRTCResultDataCallback<Boolean>?, isOpen: Boolean?, callId: String
                ) {
                    callback?.onSuccess(isOpen)
                    this@LocalDeviceManager.logWithClassTag("ACTION_START_CAMERA",
                        "callId" to callId,
                        "currentCallId" to callBusinessModel.getCurrentCallInfo2().callId,
                        "userId" to callBusinessModel.getCurrentCallId(),
                        "userCallbackList" to callBusinessModel.getListeners().size.toString()
                    )
                    onCallStarted(callId)
                }
            })
        }
    }

    /**
     * 开启摄像头，但不通知通话服务
     */
    fun startCameraSilently() {
        // Goes straight to rtcEngine instead of localStream, passing video state false and the
        // current facing mode. Both outcomes are only logged, and neither cameraEnabled nor
        // cameraStateFlow changes.
        rtcEngine.setVideoState(getCameraFacingMode(), false, object : ValueListener<Boolean>() {
            override fun onResult(error: CallErrorCode?) {
                this@LocalDeviceManager.logWithClassTag("startCameraNotNotifyCallService",
                    "isSuccess" to "false",
                    "errorCode" to error?.value.toString()
                )
            }

            override fun onData(isSuccess: Boolean) {
                this@LocalDeviceManager.logWithClassTag("startCameraNotNotifyCallService", "isSuccess" to "true"
                )
            }
        })
    }

    /**
     * 停止摄像头并以指定状态通知业务
     */
    fun stopCameraWithState(notify: Boolean) {
        // stopCamera clears cameraEnabled and the flow on success. notify only controls whether
        // listeners receive onUserMuteVideo with true.
        stopCamera(object : IRCRTCResultCallback() {
            override fun onSuccess() {
                if (notify) {
                    launch(Dispatchers.IO) {
                        callBusinessModel.getListeners().forEach { listener ->
                            listener.onUserMuteVideo(
                                callBusinessModel.getCurrentCallId(), true
                            )
                        }
                    }
                }
                this@LocalDeviceManager.logWithClassTag("ACTION_STOP_CAMERA",
                    "userId" to callBusinessModel.getCurrentCallId()
                )
            }

            // A failure produces no notification and no log here; stopCamera has already logged
            // it.
            override fun onFailed(errorCode: RTCErrorCode?) {

            }
        })

    }

    /**
     * 停止摄像头，但不通知通话服务
     */
    fun stopCameraSilently() {
        // Calls rtcEngine.refreshConfig with a connection listener. onResult logs a failure,
        // onClosed logs success, and no local state changes.
        rtcEngine.refreshConfig(object : ConnectionListener() {
            override fun onResult(error: CallErrorCode?) {
                this@LocalDeviceManager.logWithClassTag("stopCameraNotNotifyCallService",
                    "isSuccess" to "false",
                    "errorCode" to error?.value.toString()
                )
            }

            override fun onClosed() {
                this@LocalDeviceManager.logWithClassTag("stopCameraNotNotifyCallService", "isSuccess" to "true"
                )
            }
        })
    }

    /**
     * 切换前后摄像头
     */
    fun switchCamera(listener: ResultCallback2) {
        this@LocalDeviceManager.logWithClassTag("switchCamera")
        // The listener is stored under TURN_CAMERA and read again when the result arrives, so a
        // later switchCamera call replaces it for any earlier pending result.
        listenerMap["TURN_CAMERA"] = listener
        // The facing flag flips before the switch result is known, and a failed switch flips it
        // back.
        isFrontCamera = !isFrontCamera
        // With a null localStream or eventHandler the flag is still flipped, but no handler runs
        // and the listener is never called.
        localStream?.eventHandler?.switchCamera(object :
            CameraVideoCapturer.CameraSwitchHandler {
            // The value reported is the capturer's parameter, which shadows the field; the field
            // keeps its already flipped value.
            override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                launch(Dispatchers.IO) { listenerMap["TURN_CAMERA"]?.onSuccess(isFrontCamera) }
                this@LocalDeviceManager.logWithClassTag("ACTION_TURN_CAMERA")
            }

            override fun onCameraSwitchError(msg: String?) {
                // Restores the facing flag. The listener receives code -1 with the capturer's
                // message, and the report uses an empty string for a null message.
                this@LocalDeviceManager.isFrontCamera = !this@LocalDeviceManager.isFrontCamera
                launch(Dispatchers.IO) {
                    listenerMap["TURN_CAMERA"]?.onError(
                        -1, msg
                    )
                }
                this@LocalDeviceManager.reportErrorAsync("ACTION_SWITCH_CAMERA",
                    "callId" to callBusinessModel.getCurrentCallInfo2().callId,
                    "errorMessage" to (msg ?: "")
                )
            }
        })
    }


    /**
     * 切换摄像头并通知回调
     */
    fun toggleCameraWithListener(listener: ResultCallback2) {
        // Stored under CAMERA. toggleCamera's result is routed through the map, so whichever
        // listener is registered when it arrives receives it.
        listenerMap["CAMERA"] = listener
        toggleCamera(object : ResultCallback2 {
            override fun onError(errCode: Int?, errMsg: String?) {
                launch(Dispatchers.IO) { listenerMap["CAMERA"]?.onError(errCode, errMsg) }
            }

            // Member state, the stored listener and all business listeners are updated on IO. The
            // turn-off report runs at once on the calling thread with the current speaker and mic
            // flags.
            override fun onSuccess(isOpen: Boolean) {
                launch(Dispatchers.IO) {
                    if (callBusinessModel.getCurrentCallInfo2().memberList.value.isNotEmpty()) {
                        callBusinessModel.getCurrentCallInfo2().memberList.value.get(0).deviceInfoFlow.update {
                            it.copy(cameraMute = !isOpen)
                        }
                    }
                    listenerMap["CAMERA"]?.onSuccess(isOpen)
                    for (listener in callBusinessModel.getListeners()) {
                        listener.onUserMuteVideo(callBusinessModel.getCurrentCallId(), !isOpen)
                    }
                }
                if (!isOpen) {
                    ShenCeManager.reportConnectionTurnOffCamera(
                        callBusinessModel.getCurrentCallInfo2().callId,
                        ShenCeManager.formatContactIds(callBusinessModel.getCurrentCallInfo2()),
                        isSpeakerOn,
                        isMicEnabled
                    )
                }
            }
        })
    }

    /**
     * 切换麦克风并通知回调
     */
    fun toggleMicWithListener(listener: ResultCallback2) {
        // Same routing as the camera version but under MIC, which setMicrophone also notifies.
        listenerMap["MIC"] = listener
        toggleMic(object : ResultCallback2 {
            override fun onError(errCode: Int?, errMsg: String?) {
                launch(Dispatchers.IO) { listenerMap["MIC"]?.onError(errCode, errMsg) }
                this@LocalDeviceManager.reportErrorAsync("ACTION_SWITCH_MIC",
                    "callId" to callBusinessModel.getCurrentCallInfo2().callId,
                    "errorCode" to errCode.toString(),
                    "errorMessage" to (errMsg ?: "")
                )
            }

            // toggleMic calls this on IO with the new state, or with the saved state during a
            // system call. The first member's micMute is set to its inverse.
            override fun onSuccess(isOpen: Boolean) {
                launch(Dispatchers.IO) {
                    if (callBusinessModel.getCurrentCallInfo2().memberList.value.isNotEmpty()) {
                        callBusinessModel.getCurrentCallInfo2().memberList.value.get(0).deviceInfoFlow.update {
                            it.copy(micMute = !isOpen)
                        }
                    }
                    listenerMap["MIC"]?.onSuccess(isOpen)
                    for (listener in callBusinessModel.getListeners()) {
                        listener.onUserMuteChanged(callBusinessModel.getCurrentCallId(), !isOpen)
                    }
                }
                logByCallId(CallTraceTags.onCallMuteMic(), arrayOf("isMute" to (!isOpen).toString()))
                this@LocalDeviceManager.logWithClassTag("ACTION_SWITCH_MIC",
                    "callId" to callBusinessModel.getCurrentCallInfo2().callId
                )
            }
        })
    }

    /**
     * 切换扬声器并通知回调
     */
    fun toggleSpeakerWithListener(listener: ResultCallback2) {
        listenerMap["SPEAKER"] = listener
        // The flag flips and reaches the engine at once. The listener runs later on IO and reads
        // speakerOn when it runs, not the value set here.
        this@LocalDeviceManager.speakerOn = !this@LocalDeviceManager.speakerOn
        rtcEngine.setSpeakerOn(this@LocalDeviceManager.speakerOn)
        launch(Dispatchers.IO) { listenerMap["SPEAKER"]?.onSuccess(this@LocalDeviceManager.speakerOn) }
        this@LocalDeviceManager.logWithClassTag("ACTION_SWITCH_SPEAKER",
            "isOpen" to this@LocalDeviceManager.speakerOn.toString(),
            "callId" to callBusinessModel.getCurrentCallInfo2().callId
        )
    }

    /**
     * 音频路由变化时通知监听器是否为耳机路由
     */
    fun onAudioRouteChanged(route: AudioRoute) {
        launch(Dispatchers.IO) {
            // Wired and both Bluetooth headset routes send true to every listener's
            // onHasVideoChanged; any other route sends false.
            if (route == AudioRoute.HEADSET || route == AudioRoute.HEADSET_BLUETOOTH || route == AudioRoute.HEADSET_BLUETOOTH_SCO) {
                callBusinessModel.getListeners()
                    .forEach { it.onHasVideoChanged(true) }
            } else {
                callBusinessModel.getListeners()
                    .forEach { it.onHasVideoChanged(false) }
            }

        }
    }

    /**
     * 构建小流视频配置
     */
    private fun buildTinyVideoConfig(videoConfig: Video): VideoFormatInfo? {
        // Same builder steps as buildVideoConfig, but using the tiny fields of the same Video
        // config.
        return VideoFormatInfo.Builder.create().setResolution(
            RCRTCParamsType.RCRTCVideoResolution.getVideoResolution(
                videoConfig.tinyVideoWidth, videoConfig.tinyVideoHeight
            )
        ).setFps(
            RCRTCParamsType.RCRTCVideoFps.parseVideoFps(
                videoConfig.tinyVideoFPS
            )
        ).setMaxRate(videoConfig.tinyVideoMaxBitrate)
            .setMinRate(videoConfig.tinyVideoMinBitrate).build()
    }

    /**
     * 构建主流视频配置
     */
    private fun buildVideoConfig(videoConfig: Video): VideoFormatInfo {
        // The resolution is looked up from width and height, and the fps parsed from videoFPS,
        // through the RCRTCParamsType helpers.
        return VideoFormatInfo.Builder.create().setResolution(
            RCRTCParamsType.RCRTCVideoResolution.getVideoResolution(
                videoConfig.videoWidth, videoConfig.videoHeight
            )
        ).setFps(
            RCRTCParamsType.RCRTCVideoFps.parseVideoFps(
                videoConfig.videoFPS
            )
        ).setMaxRate(videoConfig.videoMaxBitrate)
            .setMinRate(videoConfig.videoMinBitrate).build()
    }

    /**
     * 无系统配置时使用的默认视频配置
     */
    private fun defaultVideoConfig(): VideoFormatInfo {
        // Used only when getRtcConfig(), its call section or its video section is null.
        return VideoFormatInfo.Builder.create().setResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_360_640).setFps(
            RCRTCParamsType.RCRTCVideoFps.Fps_15
        ).setMaxRate(800).setMinRate(200).build()
    }

    /**
     * 获取大流与小流视频配置
     */
    fun getVideoConfigs(): Pair<VideoFormatInfo, VideoFormatInfo?> {
        val sysConfig = CallApi.callManager.getRtcConfig()
        val videoConfig = sysConfig?.call
        // Any null along getRtcConfig()?.call?.video falls through to the default pair, whose
        // second element is null. Otherwise both profiles come from cfg.
        return videoConfig?.video?.let { cfg ->
            buildVideoConfig(cfg) to cfg.let {
                buildTinyVideoConfig(it)
            }
        } ?: (defaultVideoConfig() to null)
    }

    /**
     * 设置摄像头状态
     */
    fun setCameraState(isOpen: Boolean) {
        // Every write of cameraEnabled in this class goes through here, which keeps
        // cameraStateFlow equal to it.
        cameraEnabled = isOpen
        cameraStateFlow.update { isOpen }
    }

    /**
     * 检查摄像头状态
     */
    fun checkCameraState() {
        // The flag is captured before launching, and the comparison runs on the class's
        // single-thread dispatcher. A null stream counts as not capturing, so an open flag with no
        // stream is logged as a mismatch.
        val cameraOpen = cameraEnabled
        launch {
            val isCapturing = localStream?.eventHandler?.isCapturing() == true

            if (cameraOpen != isCapturing) {
                logErrorByCallId(
                    TagFlowAlerts.errorReportTag(), TagFlowAlerts.cameraStatusAlert, arrayOf("cameraEnable" to isCameraOpen.toString(), "systemValue" to isCapturing.toString())
                )
            }
        }
    }

    /**
     * 检查麦克风状态
     */
    fun checkMicState() {
        // Compares the snapshot with AudioManager, where an open microphone means isMicrophoneMute
        // is false.
        val micOpen = micEnabled
        launch {
            val am = CallApi.context
                .getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val isCapture = !am.isMicrophoneMute
            if (micOpen != isCapture) {
                logErrorByCallId(
                    TagFlowAlerts.errorReportTag(),
                    TagFlowAlerts.listeningStatusAlert,
                    arrayOf(
                        "micEnable" to isMicEnabled.toString(),
                        "systemValue" to isCapture.toString()
                    )
                )
            }
        }
    }

    /**
     * 检查扬声器状态
     */
    fun checkSpeakerState() {
        // The local snapshot shadows the field, and the system side is
        // AudioManager.isSpeakerphoneOn.
        val speakerOn = speakerOn
        launch {
            val am = CallApi.context
                .getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val isCapture = am.isSpeakerphoneOn
            if (speakerOn != isCapture) {
                logErrorByCallId(
                    TagFlowAlerts.errorReportTag(),
                    TagFlowAlerts.speakerStatusAlert,
                    arrayOf(
                        "speakerEnable" to isSpeakerOn.toString(),
                        "systemValue" to isCapture.toString()
                    )
                )
            }
        }
    }

    /**
     * 获取当前摄像头方向（1-前置，0-后置）
     */
    private fun getCameraFacingMode(): Int {
        // The engine calls take the facing mode as an int: 1 for front, 0 for back.
        return if (isFrontCamera) 1 else 0
    }

    companion object

}
