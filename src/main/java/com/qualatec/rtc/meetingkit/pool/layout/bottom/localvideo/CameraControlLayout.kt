package com.qualatec.rtc.meetingkit.pool.layout.bottom.localvideo

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.util5.ClickThrottle
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LockScene
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.rule.ControlViewBinder
import io.BasePresenter2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meeting.screen.ScreenStateNotifier

/**
 * Camera on/off button in the bottom bar; the camera is locked while the screen is off.
 */
class CameraControlLayout constructor(
    override val host: QuataLiaActivity
) : BasePresenter2(host), ScreenStateNotifier.ScreenStateListener {

    private var cameraButton: TextView? = null

    /**
     * Call only after the host's content view is set. If the button id is missing, the first state
     * emission throws at cameraButton!!.
     */
    fun bind() {
        cameraButton = host.findViewById(R.id.camera_control_button)
        cameraButton?.setOnClickListener(host.controlRule.wrapWithAutoHideTimer {
            // A tap within 300 of the previous one is ignored, so one double tap can't toggle the
            // camera twice.
            if (ClickThrottle.isFastClickWithin(300L)) return@wrapWithAutoHideTimer
            host.poolModel.switchCameraOpenState()
        })

        host.poolModel.uiDeviceInfoState
            .onEach {
                ControlViewBinder.bindCameraButton(
                    host.poolModel,
                    it.cameraInfo,
                    cameraButton!!
                )
            }
            .launchIn(host.lifecycleScope)
        // Registered on every bind. onDestroy must run to remove it.
        ScreenStateNotifier.addListener(this)
    }

    /**
     * Lock and unlock use the same LockScene, so turning the screen back on releases only the lock
     * taken here.
     */
    override fun onScreenStateChanged(isScreenOn: Boolean) {
        if (isScreenOn) {
            host.poolModel.unlockCamera(LockScene.CameraLock)
        } else {
            host.poolModel.lockCamera(LockScene.CameraLock)
        }
    }

    override fun onDestroy() {
        ScreenStateNotifier.removeListener(this)
    }

    companion object
}
