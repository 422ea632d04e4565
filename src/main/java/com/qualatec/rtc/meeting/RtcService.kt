package com.qualatec.rtc.meeting

import app.rtc.events.RtcCallController
import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.base.RCRTCParamsType
import cn.rongcloud.rtc.base.RCRTCParamsType
import app.rtc.events.SignalingClient
import com.qualatec.rtc.common.extension.LogHelper
import app.camera2.CameraController

/**
 * Holds the engine, stream, signalling, camera, mic and audio-route managers for the process;
 * setMeetingDelegate must run before reset or leaveRoom's callers touch the delegate.
 */
object RtcService : RtcCallController<RCRTCVideoView> {
    private const val TAG = "AndroidRtcService"
    private lateinit var meetingDelegate: MeetingDelegate
    private val roomController: AndroidStreamManager = AndroidStreamManager()
    private val signalManager: SignalingClient = SignalManager()
    private val mediaManager: CameraController = AndroidCameraController()
    private val deviceManager: MicController = MicController()
    private val audioRouteManager: AudioRouteManager = AudioRouteManager()

    override fun getSignalingClient(): SignalingClient = signalManager

    override fun getMediaState(): MicController = deviceManager

    override fun getCameraController(): CameraController = mediaManager

    override fun getConnectionState(): AudioRouteManager = audioRouteManager

    override fun getStreamRegistry(): AndroidStreamManager = roomController

    fun setMeetingDelegate(meetingDelegate: MeetingDelegate) {
        this.meetingDelegate = meetingDelegate
    }

    /**
     * Throws UninitializedPropertyAccessException if setMeetingDelegate was never called, since
     * meetingDelegate is lateinit.
     */
    override fun reset() {
        val config = h0.h_2.a_2.b()
            .c(false)
            .e(true)
            .d(false)
            .a()
        RCRTCEngine.getInstance().init(meetingDelegate.application, config)
        // Built after engine init so the default video stream exists to receive it; a 360x640
        // resolution at 15 fps.
        val videoConfig = k0.z_2.a_2.b()
            .f(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_360_640)
            .e(RCRTCParamsType.RCRTCVideoFps.Fps_15)
            .d(220)
            .c(800)
            .a()
        // If the engine has no default video stream yet, the video config is silently not applied.
        RCRTCEngine.getInstance().getDefaultVideoStream()?.let {
            it.c(videoConfig)
            it.w(true)
        }
        getStreamRegistry().attachMeetingDelegate(meetingDelegate)
        getConnectionState().startRouteObserver(meetingDelegate)
        // The local mic starts muted on every reset.
        getMediaState().muteMicLocal()
        getCameraController().init()
        LogHelper.e(TAG, "meeting" to "init env")
    }

    fun destroyEngine() {
        RCRTCEngine.getInstance().unInit()
    }

    override fun leaveRoom(releaseRtc:Boolean, joinedOldMeeting:Boolean) {
        LogHelper.e(TAG, "meeting" to "release","releaseRtc" to releaseRtc)
        getStreamRegistry().leaveMeeting(joinedOldMeeting)
        // The engine is torn down only when releasing is requested and no old meeting was
        // rejoined; otherwise it stays initialised for reuse.
        if (releaseRtc&&!joinedOldMeeting){
           destroyEngine()
        }
    }
}
