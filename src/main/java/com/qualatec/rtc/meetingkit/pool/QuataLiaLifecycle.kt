/*
 * Starts and stops the app-wide services around one meeting and opens the meeting screen. On start
 * it switches VOIP state to the meeting type, enables notices, starts the meeting service,
 * registers ZenmeDorRule, starts scope handling and activity watching, and launches
 * QuataLiaActivity last. On end it undoes these roughly in reverse, also detaching
 * SystemWindowRule, releasing local screen sharing and passing the end event to CyleRexManager.
 */
package com.qualatec.rtc.meetingkit.pool

import android.content.Intent
import app.hook.SafeInvoker
import app.meeting.lifecycle.MeetingActivityWatcher
import app.meetingservice.MeetingServiceHelper
import app.util5.AppContext
import app.voip.VoipStateManager
import com.qualatec.rtc.meetingkit.app.MeetingEventDispatcher
import com.qualatec.rtc.meetingkit.pool.layout.bottom.share.rule.LocalScreenShareManager
import com.qualatec.rtc.meetingkit.pool.rule.SystemWindowRule
import meeting.event.MeetingEvent
import zenmedor.ZenmeDorRule
import cylerex.CyleRexManager
import notice.NoticeViewManager
import scope.MeetingScopeHandler

object QuataLiaLifecycle : MeetingEventDispatcher.MeetingEventListener {


    /**
     * QuataLiaManager calls this only after it has stored and initialised the meeting's model, so
     * the activity opened at the end finds that model.
     */
    override fun onMeetingStarted(meetingId: String) {
        VoipStateManager.selectVoipType(VoipStateManager.VoipType.MEETING).onVoipStart()
        NoticeViewManager.enable()
        MeetingServiceHelper.start()

        // SystemWindowRule is attached by QuataLiaActivity, which holds the views it needs.

        ZenmeDorRule.register()

        MeetingScopeHandler.onMeetingStart()
        MeetingActivityWatcher.startWatching()
        //打开会议界面
        openPoolActivity()

    }

    /**
     * QuataLiaManager calls this only when a model was stored under meetingId, and before it
     * releases that model.
     */
    override fun onMeetingEnded(meetingId: String, event: MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent) {
        MeetingActivityWatcher.stopWatching()
        MeetingScopeHandler.onMeetingEnd()

        ZenmeDorRule.unregister()
        MeetingServiceHelper.stop()

        SystemWindowRule.detach()

        LocalScreenShareManager.release()
        
        CyleRexManager.onEvent(event)

        NoticeViewManager.disable()
        VoipStateManager.selectVoipType(VoipStateManager.VoipType.MEETING).onVoipEnd()
    }


    /**
     * Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, because that
     * context has no task of its own.
     */
    fun openPoolActivity() {
        val context = AppContext.getInstance().application.applicationContext
        val intent = Intent(context, QuataLiaActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        SafeInvoker.safeStartActivity(context, intent)
    }
}
