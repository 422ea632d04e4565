/*
 * Runs the controls of the waiting screen. initViews finds the top bar and buttons under rootView,
 * hides the title and the time and network row, routes the picture-in-picture, audio and camera
 * clicks through host.controlRule.wrapWithAutoHideTimer, and builds a MeetingQuitLayout on the top
 * bar. It then collects poolModel.uiDeviceInfoState in the host's lifecycleScope and passes each
 * snapshot to ControlViewBinder, so the speaker and camera buttons follow device state. initViews
 * must run before setTopQuitVisible because topQuitSection is lateinit.
 */
package com.qualatec.rtc.meetingkit.pool.layout.waiting

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.layout.top.quit.MeetingQuitLayout
import com.qualatec.rtc.meetingkit.pool.rule.ControlViewBinder
import io.BasePresenter2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.pool.floating.PipSupportRule
import app.util5.ClickThrottle

class WaitingLayout2 constructor(
    override val host: QuataLiaActivity,
    private val rootView: ViewGroup
) : BasePresenter2(host) {

    private var topLayout: View? = null
    private var pipButton: ImageView? = null
    private var audioControlButton: ImageView? = null
    private var switchCameraButton: ImageView? = null
    private var endButton: ImageView? = null
    private lateinit var topQuitSection: MeetingQuitLayout

    override fun initViews() {
        val model = host
        topLayout = rootView.findViewById(R.id.meeting_top_layout)
        pipButton = rootView.findViewById(R.id.meeting_pip_buttom)
        audioControlButton = rootView.findViewById(R.id.audio_control_button)
        switchCameraButton = rootView.findViewById(R.id.meeting_switch_camera_button)
        endButton = rootView.findViewById(R.id.meeting_end_button)
        rootView.findViewById<View?>(R.id.meeting_top_title)?.visibility = View.GONE
        rootView.findViewById<View?>(R.id.meeting_time_net_state_layout)?.visibility = View.GONE


        // A disabled view does not perform clicks, so the listener below only fires where
        // picture-in-picture is reported supported.
        pipButton?.isEnabled = PipSupportRule.isPipSupported()
        pipButton?.setOnClickListener(host.controlRule.wrapWithAutoHideTimer { view -> onPipButtonClick(view) })
        audioControlButton?.setOnClickListener(host.controlRule.wrapWithAutoHideTimer { view -> onAudioButtonClick(model, view) })
        switchCameraButton?.setOnClickListener(host.controlRule.wrapWithAutoHideTimer { view -> onSwitchCameraClick(model, view) })

        // 主动离开
        topQuitSection = MeetingQuitLayout(host, topLayout!!)
        topQuitSection.initViews()

        val poolModel = host.poolModel
        // The collection lasts as long as the host's lifecycleScope, and the !! on both buttons
        // throws on the first emission if either id was missing.
        poolModel.uiDeviceInfoState.onEach { deviceInfo ->
            ControlViewBinder.bindSpeakerButton(
                poolModel,
                deviceInfo.speakerInfo,
                audioControlButton!!
            )
            // The switch-camera button is shown only while the camera is closed and is mirrored
            // for the rear camera.
            ControlViewBinder.bindCameraPreview(
                poolModel,
                deviceInfo.cameraInfo,
                switchCameraButton!!
            )
        }.launchIn(host.lifecycleScope)
    }

    /**
     * Calling this before initViews throws UninitializedPropertyAccessException, since
     * topQuitSection is assigned there.
     */
    fun setTopQuitVisible(isShow: Boolean) {
        topQuitSection.onVisibilityChanged(isShow)
    }

    override fun onDestroy() {
    }

    /**
     * Window passed to ClickThrottle by all three click handlers below.
     */
    private val SLOP_TIME: Long = 300
    private fun onPipButtonClick(view: View?) {
        // A click inside the window is dropped without any model call.
        if (ClickThrottle.isFastClickWithin(SLOP_TIME)) {
            return
        }
        host.resetScreens()
    }

    private fun onAudioButtonClick(model: QuataLiaActivity, view: View?) {
        if (ClickThrottle.isFastClickWithin(SLOP_TIME)) {
            return
        }
        val poolModel = model.poolModel
        poolModel.switchSpeaker()
    }

    private fun onSwitchCameraClick(model: QuataLiaActivity, view: View?) {
        if (ClickThrottle.isFastClickWithin(SLOP_TIME)) {
            return
        }
        val poolModel = model.poolModel
        poolModel.switchCameraDirection()
    }

}
