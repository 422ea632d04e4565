package com.qualatec.rtc.meetingkit.pool.rule.camera

import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity

internal class CameraRule(
    val host: QuataLiaActivity
) {

    fun onEnter() {
    }

    fun onExit() {
    }

    // Restarts the camera when the device state marks it as on but the local camera stream is not running.
    fun syncCameraState() {
        val cameraStream = host.poolModel.getLocalCameraSteam() ?: return
        // The type check lets the cast below succeed; any other stream type leaves the camera
        // untouched.
        if (cameraStream.realStream !is RCRTCCameraOutputStream) return
        val localDeviceState = host.poolModel.uiDeviceInfoState.value
        val cameraOn = !localDeviceState.cameraInfo.isClosed

        val isPublishing = (cameraStream.realStream as RCRTCCameraOutputStream).e()
        if (cameraOn && !isPublishing) {
            // cameraOn is always true here because of the check above.
            host.poolModel.startCamera(cameraOn)
        }
    }
}
