package meetingcontrol

import android.app.Activity
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.utils.ToastUtil
import java.lang.ref.WeakReference

/**
 * Tells the user of the meeting screen why the meeting ends for them (removed by the host, signed
 * in elsewhere, ended by the host) and closes the screen. CyleRexManager makes one per screen.
 */
class MeetingController2(activity: Activity) {

    private val activityRef = WeakReference(activity)
    private var started = false

    fun start() {
        started = true
    }

    fun release() {
        started = false
        activityRef.clear()
    }

    /** Removed from the meeting by this device's own session (code 2). */
    fun onKickedLocallyWithCode2() = closeWith(R.string.kick_meeting_string)

    /** Removed because the account joined the meeting on another device (code 3). */
    fun onKickedLocallyWithCode3() = closeWith(R.string.beem_login_kick_by_other)

    /** Removed by the host (code 100). */
    fun onKickedRemotelyWithCode100() = closeWith(R.string.baselib_kickMeeting_byHost)

    fun onRemoteEndMeeting() = closeWith(R.string.meeting_member_host_end_meeting)

    fun onLeaveMeetingStart() = LogHelper.writeInfo(TAG, "leaving meeting")

    fun onEndMeetingStart() = LogHelper.writeInfo(TAG, "ending meeting")

    private fun closeWith(messageId: Int) {
        val activity = activityRef.get() ?: return
        if (!started || activity.isFinishing || activity.isDestroyed) return
        ToastUtil.showToast(activity.getString(messageId))
        activity.finish()
    }

    private companion object {
        const val TAG = "MeetingController2"
    }
}
