/*
 * Links camera preview events to audio. Preview start disables the local microphone and an error
 * re-enables it. Preview stop mutes the current RTC room and an available frame unmutes it. Room
 * calls are skipped when there is no room, and their failures are only logged.
 */
package com.qualatec.rtc.meeting

import app.camera2.PreviewListener
import cn.rongcloud.rtc.api.RCRTCEngine
import com.qualatec.rtc.common.extension.LogHelper

internal class MicController : PreviewListener {

    private val tag = "AndroidMic"


    override fun onPreviewStarted() {
        LogHelper.logInfo(
            tag,
            "muteMic" to System.currentTimeMillis(),
        )
        // Unlike the room calls, this call has no try-catch, so an exception from the engine
        // reaches the caller.
        RCRTCEngine.getInstance().defaultAudioStream?.setMicrophoneDisable(true)
    }

    /**
     * 设置静音
     */
    fun muteMicLocal() {
        // Reuses the preview-start path, so it also logs under muteMic.
        onPreviewStarted()
    }

    override fun onPreviewStopped() {
        LogHelper.logInfo(
            tag,
            "muteAllRemoteMic" to System.currentTimeMillis(),
        )
        try {
            RCRTCEngine.getInstance().room?.setMuted(true)
        } catch (throwable: Throwable) {
            LogHelper.logMainError(
                tag,
                "muteAllRemoteMic" to throwable.message
            )
        }
    }


    override fun onFrameAvailable() {
        LogHelper.logInfo(
            tag,
            "unmuteAllRemoteMic" to System.currentTimeMillis(),
        )
        try {
            RCRTCEngine.getInstance().room?.setMuted(false)
        } catch (throwable: Throwable) {
            LogHelper.logMainError(
                tag,
                "unmuteAllRemoteMic" to throwable.message
            )
        }
    }


    override fun onError() {
        LogHelper.logInfo(
            tag,
            "unMuteMic" to System.currentTimeMillis(),
        )
        RCRTCEngine.getInstance().defaultAudioStream?.setMicrophoneDisable(false)
    }
}
