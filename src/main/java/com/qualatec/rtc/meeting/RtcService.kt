/*
 * Single object that owns one instance of each meeting component (stream manager, signalling
 * client, camera controller, mic controller and audio route manager) and exposes them through the
 * RtcCallController properties. setMeetingDelegate must be called before reset, because reset
 * reads the lateinit delegate and would throw UninitializedPropertyAccessException otherwise.
 * reset initialises the RTC engine and its default video stream, then wires the delegate into the
 * stream and route managers, mutes the local mic and initialises the camera. leaveRoom always
 * leaves through the stream manager and tears the engine down only in one case.
 */
package com.qualatec.rtc.meeting

import app.rtc.events.RtcCallController
import cn.rongcloud.rtc.api.RCRTCConfig
import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.base.RCRTCParamsType
import app.camera2.PreviewListener
import app.rtc.events.SignalingClient
import com.qualatec.rtc.common.extension.LogHelper
import app.camera2.CameraController

object RtcService : RtcCallController<RCRTCVideoView> {
    private const val TAG = "AndroidRtcService"
    private lateinit var meetingDelegate: MeetingDelegate
    private val roomController: AndroidStreamManager = AndroidStreamManager()
    private val signalManager: SignalingClient = SignalManager()
    private val mediaManager: CameraController = AndroidCameraController()
    private val deviceManager: MicController = MicController()
    private val audioRouteManager: AudioRouteManager = AudioRouteManager()

    override val signalingClient: SignalingClient get() = signalManager

    override val mediaState: PreviewListener get() = deviceManager

    override val sessionConfig: CameraController get() = mediaManager

    override val connectionState: AudioRouteManager get() = audioRouteManager

    override val streamRegistry: AndroidStreamManager get() = roomController

    fun setMeetingDelegate(meetingDelegate: MeetingDelegate) {
        this.meetingDelegate = meetingDelegate
    }

    override fun reset() {
        val config = RCRTCConfig.Builder.create()
            .enableHardwareDecoder(false)
            .enableAutoReconnect(true)
            .enableHardwareEncoder(false)
            .build()
        // The engine is initialised before any component setup below, since those steps use
        // RCRTCEngine.getInstance().
        RCRTCEngine.getInstance().init(meetingDelegate.getApplication(), config)
        // 360x640 at 15 fps, with the bitrate kept between 220 and 800 in the engine's units.
        val videoConfig = RCRTCVideoStreamConfig.Builder.create()
            .setVideoResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_360_640)
            .setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_15)
            .setMinRate(220)
            .setMaxRate(800)
            .build()
        // If the engine has no default video stream, the video config and tiny stream are skipped
        // without an error.
        RCRTCEngine.getInstance().getDefaultVideoStream()?.let {
            it.setVideoConfig(videoConfig)
            it.enableTinyStream(true)
        }
        streamRegistry.attachMeetingDelegate(meetingDelegate)
        connectionState.startRouteObserver(meetingDelegate)
        deviceManager.muteMicLocal()
        sessionConfig.init()
        LogHelper.logMainInfo(TAG, "meeting" to "init env")
    }

    fun destroyEngine() {
        RCRTCEngine.getInstance().unInit()
    }

    override fun leaveRoom(releaseRtc:Boolean, joinedOldMeeting:Boolean) {
        LogHelper.logMainInfo(TAG, "meeting" to "release","releaseRtc" to releaseRtc)
        streamRegistry.leaveMeeting(joinedOldMeeting)
        // For example, releaseRtc=true with joinedOldMeeting=false uninitialises the engine, while
        // true with true keeps it running.
        if (releaseRtc&&!joinedOldMeeting){
           destroyEngine()
        }
    }
}
