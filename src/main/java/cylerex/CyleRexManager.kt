/*
 * Process-wide coordinator for the one meeting activity on screen and the MeetingController2 built
 * for it. attachActivity creates and starts a controller, keeps only a weak reference to the
 * activity and finishes any earlier live one. onEvent first closes the activity on leave or end
 * events, then forwards kicks, leave starts and remote endings to the controller. reset cancels
 * the jobs, drops the activity reference and releases the controller.
 */
package cylerex

import meetingcontrol.MeetingController2
import app.util5.FeatureFlags
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent

object CyleRexManager {

    private var leaveJob: Job? = null
    private var disconnectJob: Job? = null

    private val tag = "CyleRexMgr"
    /**
     * Weak so a finished activity can be collected; getAliveActivity still filters out instances
     * that are finishing or destroyed.
     */
    private var activityRef = WeakReference<QuataLiaActivity>(null)
    private var controller: MeetingController2? = null

    fun handleLeaveEvent(event: MeetingLifeEvent) {
        if (event is MeetingLifeEvent.OnLeaveMeeting ||
            event is MeetingLifeEvent.OnEndMeeting ||
            event is MeetingLifeEvent.LeaveMeetingStart ||
            event is MeetingLifeEvent.EndMeetingStart
        ) {
            disconnectAndFinish()
        }
    }

    fun handleStatusCode(event: MeetingLifeEvent.OnLeaveMeeting) {
        // For local kicks only codes 2 and 3 reach the controller, and any other code is ignored.
        when (event.kickReasonCode) {
            2 -> controller?.onKickedLocallyWithCode2()
            3 -> controller?.onKickedLocallyWithCode3()
        }
    }

    fun handleTransientState(event: MeetingLifeEvent.OnLeaveMeeting) {
        // For remote kicks only code 100 is forwarded.
        when (event.kickReasonCode) {
            100 -> controller?.onKickedRemotelyWithCode100()
        }
    }

    fun dispatchMeetingEvent(event: MeetingLifeEvent) {
        when (event) {
            is MeetingLifeEvent.LeaveMeetingStart -> controller?.onLeaveMeetingStart()
            is MeetingLifeEvent.EndMeetingStart -> controller?.onEndMeetingStart()
            is MeetingLifeEvent.OnLeaveMeeting -> {
                // A normal leave has already closed the activity in handleLeaveEvent; only kicks
                // are routed on, split by whether they came from this side.
                if (!event.isKicked) return
                if (event.isFromLocal) {
                    handleStatusCode(event)
                } else {
                    handleTransientState(event)
                }
            }

            is MeetingLifeEvent.OnEndMeeting -> {
                // A meeting ended locally needs no controller callback here.
                if (!event.isFromLocal) {
                    controller?.onRemoteEndMeeting()
                }
            }

            else -> {}
        }
    }

    fun attachActivity(activity: QuataLiaActivity) {
        // The controller is given the new activity and started before any earlier activity is
        // finished.
        controller = MeetingController2(activity).apply {
            start()
        }

        val old = activityRef.get()
        // Only an earlier activity that is still alive gets finished; a collected, finishing or
        // destroyed one is left alone.
        val needFinish = old != null && !old.isFinishing && !old.isDestroyed
        if (needFinish) {
            old?.finish()
        }
        activityRef = WeakReference(activity)
    }

    fun getAliveActivity(): QuataLiaActivity? {
        val activity = activityRef.get()
        return if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity
        } else {
            null
        }
    }

    /**
     * Finishes the tracked activity only if it is alive; the controller is not cleared, so
     * dispatchMeetingEvent can still reach it afterwards.
     */
    fun disconnectAndFinish() {
        leaveJob?.cancel()
        LogHelper.writeInfo(tag, "onMeetingDisconnecting")
        getAliveActivity()?.finish()
    }

    fun reset() {
        leaveJob?.cancel()
        disconnectJob?.cancel()
        activityRef.clear()
        controller?.release()
        controller = null
    }

    fun onActivityRebuild(rebuildActivity: QuataLiaActivity) {
        val currentState = rebuildActivity.poolModel.uiMeetingState.value
        // A rebuilt activity is kept only while connected; otherwise the meeting is left, the
        // rebuilt activity is finished and any live tracked activity is finished as well.
        if (currentState !is MeetingState.Connected) {
            rebuildActivity.poolModel.leaveMeeting("onActivityRebuild")
            rebuildActivity.finish()
            disconnectAndFinish()
        }
    }

    fun onLanguageChange() {
        // Leaving on a language change happens only when the secondary feature flag is on.
        if (FeatureFlags.isSecondaryEnabled()) {
            QuataLiaManager.currentModel().run {
                leaveMeeting("onLanguageChange")
            }
        }
    }

    fun onEvent(event: MeetingLifeEvent) {
        // Order matters: the activity is finished before the controller sees the same event.
        handleLeaveEvent(event)
        dispatchMeetingEvent(event)
    }
}
