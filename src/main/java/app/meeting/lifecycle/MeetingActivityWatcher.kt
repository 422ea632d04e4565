/*
 * Brings the meeting screen back to the front after the user leaves it. A lifecycle callback notes
 * when a meeting activity stops while no activity is resumed. The next non-meeting activity to
 * resume then relaunches QuataLiaActivity. startWatching must run first to register the callbacks,
 * and stopWatching resets every flag. The relaunch happens only while the meeting state is
 * Connected and RTCProvider reports no call; a non-Connected state turns watching off.
 */
package app.meeting.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.hook.SafeInvoker
import app.util5.AppContext
import com.qualatec.protocol.rtc.RTCProvider
import com.qualatec.rtc.meeting.domain.aggregation.localuser.CameraPermissionTip
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import com.qualatec.rtc.meetingkit.common.MeetingBaseActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaManager

object MeetingActivityWatcher : Application.ActivityLifecycleCallbacks {
    private val application: Application get() = AppContext.getInstance().application
    private var enabled = false
    /**
     * Set when a meeting activity stops with nothing resumed, meaning the app has left the
     * meeting; cleared by the next resume that relaunches.
     */
    private var returnPending = false
    /**
     * Hash of the activity currently resumed, cleared when that same activity pauses; null between
     * a pause and the next resume.
     */
    private var resumedActivityHash: Int? = null

    private val isCameraPermissionPending: Boolean
        get() = QuataLiaManager.currentModel().uiCameraPermissionTipFlow.value != CameraPermissionTip.None

    fun clearReturnPending() {
        returnPending = false
    }

    fun isCallInProgress(): Boolean {
        return RTCProvider.hasCall()
    }

    fun startWatching() {
        enabled = true
        returnPending = false
        application.registerActivityLifecycleCallbacks(this)
    }

    fun stopWatching() {
        enabled = false
        returnPending = false
        resumedActivityHash = null
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        resumedActivityHash = activity.hashCode()
        if (!enabled) {
            returnPending = false
            return
        }
        // A pending camera permission tip also triggers the return, even when returnPending is
        // false.
        if (!returnPending && !isCameraPermissionPending) return
        // Resuming a meeting activity needs no relaunch, and the flag stays set.
        if (MeetingBaseActivity.isMeetingActivity(activity)) return

        val state = QuataLiaManager.currentModel().uiMeetingState.value
        if (state !is MeetingState.Connected) {
            // Leaving Connected disables the watcher without unregistering it, so later stops no
            // longer set the flag.
            enabled = false
            returnPending = false
            return
        }

        // With a call in progress the flag is kept, so a later resume can retry.
        if (isCallInProgress()) {
            return
        }

        returnPending = false
        val intent = Intent(application.applicationContext, QuataLiaActivity::class.java)
        // NEW_TASK is needed because the start uses the application context rather than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        SafeInvoker.safeStartActivity(application.applicationContext, intent)
        returnPending = false
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedActivityHash == activity.hashCode()) {
            resumedActivityHash = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (!enabled) return
        // The pause of this activity comes before its stop, so null here means no other activity
        // resumed in between. Going from the meeting to another in-app activity resumes that
        // activity first and leaves the flag false.
        returnPending = MeetingBaseActivity.isMeetingActivity(activity) && resumedActivityHash == null
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
