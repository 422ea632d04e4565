package com.qualatec.rtc.meetingkit.pool

import android.app.Application
import app.activity.stack.ActivityStack
import app.util5.AppContext
import com.qualatec.rtc.meetingkit.app.MeetingEventDispatcher
import com.qualatec.rtc.meetingkit.pool.viewmodel.StubQuataLiaModel
import com.qualatec.rtc.meetingkit.pool.viewmodel.WorkQuataLiaModel
import meeting.event.MeetingEvent

object QuataLiaManager : MeetingEventDispatcher.MeetingEventListener {

    /**
     * A linked map keeps insertion order, so firstOrNull in currentModel is deterministic.
     * onMeetingStarted clears it first, so it never holds more than one model.
     */
    private var meetingModels: MutableMap<String, QuataLiaModel> = linkedMapOf()
    private val applicationLazy by lazy {
        AppContext.getInstance().application
    }
    /**
     * This is built during object initialisation through getApplication. It must stay declared
     * after applicationLazy, or the delegate would still be null. The application from AppContext
     * must exist before QuataLiaManager is first touched.
     */
    private val stubModel = StubQuataLiaModel(getApplication())


    override fun onMeetingStarted(meetingId: String) {
        meetingModels.clear()
        // The new model is initialised before QuataLiaLifecycle opens the pool activity, so the
        // UI finds a working model.
        meetingModels[meetingId] = WorkQuataLiaModel(getApplication()).also {
            it.init()
        }
        QuataLiaLifecycle.onMeetingStarted(meetingId)
    }

    override fun onMeetingEnded(meetingId: String, event: MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent) {
        // Lifecycle teardown and release run only when the id matches a stored model. The clear
        // and the activity-stack reset below run in every case.
        meetingModels.remove(meetingId)?.let {
            QuataLiaLifecycle.onMeetingEnded(meetingId, event)
            it.release()

        }
        meetingModels.clear()
        ActivityStack.clearAll()
    }

    fun register() {
        MeetingEventDispatcher.addListener(this)
    }


    @Synchronized
    fun currentModel(): QuataLiaModel {
        // Never returns null. Callers get the stub model whenever no meeting is active.
        return meetingModels.values.firstOrNull() ?: stubModel
    }

    fun getApplication(): Application {
        return applicationLazy
    }
}
