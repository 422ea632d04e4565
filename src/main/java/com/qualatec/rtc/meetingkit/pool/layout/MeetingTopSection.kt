package com.qualatec.rtc.meetingkit.pool.layout

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.layout.top.network.NetworkStateLayout
import com.qualatec.rtc.meetingkit.pool.layout.top.quit.MeetingQuitLayout
import com.qualatec.rtc.meetingkit.pool.layout.top.record.RecordIndicator
import com.qualatec.rtc.meetingkit.pool.layout.top.timer.TopTimeIndicator
import com.qualatec.rtc.meetingkit.pool.layout.top.title.TopTitlePresenter
import com.qualatec.rtc.meetingkit.pool.rule.ControlViewBinder
import io.BasePresenter2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.meeting.lifecycle.MeetingActivityWatcher
import app.pool.floating.PipSupportRule
import app.util5.ClickThrottle

/**
 * 顶部栏展示区
 */
class MeetingTopSection(override val host: QuataLiaActivity) : BasePresenter2(host) {
    /**
     * Set once in initViews and readable from outside; it stays null until then.
     */
    var topLayout: View? = null
        private set
    private var pipButton: ImageView? = null
    private var audioControlButton: ImageView? = null
    private var switchCameraButton: ImageView? = null

    private var topTitleView: TextView? = null
    private var timeNetStateLayout: View? = null
    private var netStateIcon: ImageView? = null

    private var endButton: ImageView? = null
    private lateinit var topTitleSection: TopTitlePresenter
    private lateinit var topTimerSection: TopTimeIndicator
    private lateinit var topNetworkSection: NetworkStateLayout

    private lateinit var topRecordSection: RecordIndicator
    private lateinit var topQuitSection: MeetingQuitLayout

    override fun initViews() {
        topLayout = host.findViewById(R.id.meeting_top_layout)
        pipButton = host.findViewById(R.id.meeting_pip_buttom)
        audioControlButton = host.findViewById(R.id.audio_control_button)
        switchCameraButton = host.findViewById(R.id.meeting_switch_camera_button)
        topTitleView = host.findViewById(R.id.meeting_top_title)
        timeNetStateLayout = host.findViewById(R.id.meeting_time_net_state_layout)
        netStateIcon = host.findViewById(R.id.meeting_top_net_state)
        endButton = host.findViewById(R.id.meeting_end_button)
        // The !! throws if the layout has no such view. Both views are forced visible whatever the
        // XML default is.
        topTitleView!!.setVisibility(View.VISIBLE)
        timeNetStateLayout!!.setVisibility(View.VISIBLE)

        // A disabled view delivers no clicks, so on devices without picture-in-picture support the
        // listener below never runs.
        pipButton?.isEnabled = PipSupportRule.isPipSupported()
        pipButton?.setOnClickListener(host.controlRule.wrapWithAutoHideTimer { v: View ->
            if (!ClickThrottle.isFastClickWithin(300L)) {
                host.resetScreens()
                MeetingActivityWatcher.clearReturnPending()
            }
        })

        audioControlButton?.setOnClickListener(host.controlRule.wrapWithAutoHideTimer { v: View ->
            if (!ClickThrottle.isFastClickWithin(300L)) {
                host.poolModel.switchSpeaker()
            }
        })
        switchCameraButton?.setOnClickListener(host.controlRule.wrapWithAutoHideTimer { v: View ->
            if (!ClickThrottle.isFastClickWithin(300L)) {
                host.poolModel.switchCameraDirection()
            }
        })

        topTitleSection = TopTitlePresenter(host)
        topTitleSection.initViews()

        topTimerSection = TopTimeIndicator(host)
        topTimerSection.initViews()

        topNetworkSection = NetworkStateLayout(host)
        topNetworkSection.initViews()

        topRecordSection = RecordIndicator(host)
        topRecordSection.initViews()

        // This needs topLayout to be assigned above; it throws if meeting_top_layout is absent.
        topQuitSection = MeetingQuitLayout(host, topLayout!!)
        topQuitSection.initViews()

        // 按设备状态刷新扬声器与摄像头按钮
        host.poolModel.uiDeviceInfoState
            .onEach { deviceInfo ->
                ControlViewBinder.bindSpeakerButton(host.poolModel, deviceInfo.speakerInfo, audioControlButton!!)
                // Both buttons use !!, so an emission throws if either view is missing. Collection
                // is tied to host.lifecycleScope and stops when the activity is destroyed.
                ControlViewBinder.bindCameraPreview(host.poolModel, deviceInfo.cameraInfo, switchCameraButton!!)
            }
            .launchIn(host.lifecycleScope)
    }

    /**
     * Only the title, timer and record sections get onDestroy here. Calling this before initViews
     * throws, because the lateinit fields are not yet set.
     */
    override fun onDestroy() {
        topTitleSection.onDestroy()
        topTimerSection.onDestroy()
        topRecordSection.onDestroy()
    }

    /** 退出会议 */
    fun quitMeeting() {
        // Calling this before initViews throws, because topQuitSection is lateinit.
        topQuitSection.quitMeeting()
    }

}
