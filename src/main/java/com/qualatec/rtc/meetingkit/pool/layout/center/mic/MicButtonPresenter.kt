/*
 * Binds the meeting mic button. A click passes a 300 ms throttle and then toggles the mic through
 * the pool model. The icon is redrawn from the device and basic state flows. The presenter listens
 * to the host's control rule and hides the button while the panel is shown. initViews must run
 * first, because both the flow and the listener touch the late-initialised image view.
 */
package com.qualatec.rtc.meetingkit.pool.layout.center.mic

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.rule.AutoHidePanelController
import com.qualatec.rtc.meetingkit.pool.rule.ControlViewBinder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.util5.ClickThrottle
import io.BasePresenter2
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class MicButtonPresenter(override val host: QuataLiaActivity) : BasePresenter2(host),
    AutoHidePanelController.VisibilityListener {

    private lateinit var micImageView: ImageView

    companion object {
        @SensorsDataInstrumented
        @JvmStatic
        fun onMicClick(activity: QuataLiaActivity, view: View) {
            // A click within 300 ms of the previous one is still tracked but does not toggle the
            // mic.
            if (ClickThrottle.isFastClickWithin(300L)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }

            activity.poolModel.switchMic()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun initViews() {

        micImageView = host.findViewById(R.id.meeting_mic)
        val activity = host
        micImageView.setOnClickListener {
            onMicClick(activity, it)
        }

        val userFlow = host.poolModel.uiDeviceInfoState
        val basicFlow = host.poolModel.uiBasicInfoState
        // combine emits when either flow emits, so a basic-info change also redraws the icon,
        // although only micInfo is read; collection lasts for the host's lifecycle scope.
        combine(userFlow, basicFlow) { userInfo, basicInfo ->
            userInfo.micInfo.run {
                ControlViewBinder.bindMicImage(
                    isOpened, hasMicPermission, micImageView
                )
            }
        }.launchIn(host.lifecycleScope)

        // The listener is registered after micImageView is assigned, since the callback writes to
        // it.
        host.controlRule.addListener(this)
    }

    override fun onVisibilityChanged(
        isShow: Boolean,
        panel: View?,
        bottomSettingView: View?,
    ) {
        // The mic button is hidden while the panel is shown and visible otherwise.
        micImageView.visibility = if (isShow) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onDestroy() {

        host.controlRule.removeListener(this)
    }
}
