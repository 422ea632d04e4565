/*
 * Sets up and runs the meeting's bottom control bar. initViews finds the layout views, builds the
 * camera, share, more and chat sub-controllers, wires the mic and participants buttons, and keeps
 * the mic button in step with the view model's state. All fields stay null until initViews runs,
 * so earlier calls to the dispatch methods are silently ignored. Activity results and new intents
 * go only to the share controller, and onDestroy passes teardown on to each sub-controller.
 */
package com.qualatec.rtc.meetingkit.pool.layout

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.qualatec.protocol.common.CommonProvider
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.member.MeetingMemberActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.layout.bottom.chat.MeetingChatSection
import com.qualatec.rtc.meetingkit.pool.layout.bottom.localvideo.CameraControlLayout
import com.qualatec.rtc.meetingkit.pool.layout.bottom.more.BottomMorePresenter
import com.qualatec.rtc.meetingkit.pool.layout.bottom.share.BottomScreenShareBar
import com.qualatec.rtc.meetingkit.pool.layout.bottom.share.BottomShareSection
import com.qualatec.rtc.meetingkit.pool.layout.bottom.share.ShareLayerCallbacks
import com.qualatec.rtc.meetingkit.pool.rule.ControlViewBinder
import app.hook.SafeInvoker
import io.BasePresenter2
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import app.util5.ClickThrottle

class QuataLiaHeaderController(override val host: QuataLiaActivity) : BasePresenter2(host) {
    private var controlLayout: View? = null
    private var bottomLayout: View? = null
    private var micButton: TextView? = null
    private var localVideoControl: CameraControlLayout? = null
    /**
     * Holds one of two share implementations, picked once in initViews from the system config.
     */
    private var shareControl: ShareLayerCallbacks? = null
    private var participantsButton: TextView? = null
    private var moreControl: BottomMorePresenter? = null
    private var chatControl: MeetingChatSection? = null

    override val activity: QuataLiaActivity get() = host

    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        shareControl?.onActivityResult(requestCode, resultCode, data)
    }

    fun dispatchNewIntent(intent: Intent?) {
        shareControl?.onNewIntent(intent)
    }

    override fun initViews() {
        val activity = host
        controlLayout = activity.findViewById(R.id.meeting_control_layout)
        bottomLayout = activity.findViewById(R.id.meeting_bottom_layout)
        micButton = activity.findViewById(R.id.mic_control_button)

        localVideoControl = CameraControlLayout(activity)
        val controls = CommonProvider.getInstance().rtcSysConfig?.meeting
        // The screen-share bar is used only when driveMeetingFlag is true; a false flag, or a
        // missing config or meeting section, falls back to BottomShareSection.
        shareControl = if (controls?.driveMeetingFlag == true) {
            BottomScreenShareBar(activity)
        } else {
            BottomShareSection(activity)
        }

        participantsButton = activity.findViewById(R.id.meeting_participants_button)
        moreControl = BottomMorePresenter(activity)
        chatControl = MeetingChatSection(activity)

        micButton?.setOnClickListener(activity.controlRule.wrapWithAutoHideTimer {
            // Taps that ClickThrottle reports as coming within 300 ms are dropped before the mic
            // is toggled.
            if (ClickThrottle.isFastClickWithin(300)) {
                return@wrapWithAutoHideTimer
            }
            activity.poolModel.switchMic()
        })
        localVideoControl?.bind()
        shareControl?.refresh()
        participantsButton?.setOnClickListener(activity.controlRule.wrapWithAutoHideTimer {
            if (ClickThrottle.isFastClickWithin(300)) {
                return@wrapWithAutoHideTimer
            }
            val intent = Intent(activity, MeetingMemberActivity::class.java)
            // Sets NEW_TASK as the only flag on the member-list intent before starting it through
            // SafeInvoker.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            SafeInvoker.safeStartActivity(activity, intent)
        })
        moreControl?.initViews()
        chatControl?.initViews()

        // Refresh the mic button whenever device or basic info changes
        val streamFlow = activity.poolModel.uiDeviceInfoState
        val memberLeaderFlow = activity.poolModel.uiBasicInfoState
        // combine first emits once both flows have a value, then again on each change to either
        // one; only the mic's open and permission state is used.
        val merge = streamFlow.combine(memberLeaderFlow)
        { deviceInfo, memberLeader ->
            ControlViewBinder.bindMicButton(
                activity,
                deviceInfo.micInfo.isOpened,
                deviceInfo.micInfo.hasMicPermission,
                micButton!!
            )
        }
        // Collection is bound to the activity's lifecycleScope, so it ends when the activity is
        // destroyed, not through onDestroy here.
        merge.launchIn(activity.lifecycleScope)
    }

    /**
     * Fields are not cleared here, so the dispatch methods still reach the destroyed share
     * controller if they are called afterwards.
     */
    override fun onDestroy() {
        localVideoControl?.onDestroy()
        shareControl?.onDestroy()
        chatControl?.onDestroy()
        moreControl?.onDestroy()
    }
}
