/*
 * Tracks whether a meeting is active from MeetingAppModel lifecycle events and notifies registered
 * listeners when a meeting starts or ends. bindViewModel collects the shared event flow in the
 * model's viewModelScope, and dispatch routes each event to startMeeting or endMeeting, which
 * share the meetingActive flag. Event types that dispatch does not match are ignored.
 */
package com.qualatec.rtc.meetingkit.app

import androidx.lifecycle.viewModelScope
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent

object MeetingEventDispatcher {

    interface MeetingEventListener {
        fun onMeetingStarted(meetingId: String)
        fun onMeetingEnded(meetingId: String, event: MeetingLifeEvent)
    }


    /**
     * 当前会议状态
     */
    private var meetingActive = false
    fun isMeetingActive() = meetingActive
    private var lastEvent: MeetingLifeEvent? = null

    private val listeners = mutableListOf<MeetingEventListener>()


    /**
     * Each call starts a separate collector, which stops when the model's viewModelScope is
     * cancelled.
     */
    fun bindViewModel(appViewModel: MeetingAppModel) {
        appViewModel.uiLifecycleEvent.onEach {
            dispatch(it)
        }.launchIn(appViewModel.viewModelScope)
    }

    private fun dispatch(event: MeetingLifeEvent) {
        when (event) {
            is MeetingLifeEvent.StartMeetingSuccess -> {
                startMeeting(event.basicInfo, event)
            }
            is MeetingLifeEvent.JoinMeetingSuccess -> {
                startMeeting(event.basicInfo, event)
            }
            is MeetingLifeEvent.EndMeetingStart -> {
                endMeeting(event.basicInfo.meetingId, event)
            }
            is MeetingLifeEvent.LeaveMeetingStart -> {
                endMeeting(event.basicInfo.meetingId, event)
            }
            is MeetingLifeEvent.OnLeaveMeeting -> {
                endMeeting(event.meetingId, event)
            }
            is MeetingLifeEvent.OnEndMeeting -> {
                endMeeting(event.meetingId, event)
            }
            else -> {}
        }
    }

    /**
     * There is no guard here, so a JoinMeetingSuccess after a StartMeetingSuccess notifies
     * listeners a second time.
     */
    private fun startMeeting(basicInfo: MeetingSessionBasicInfo, event: MeetingLifeEvent) {
        meetingActive = true
        lastEvent = event
        listeners.forEach {
            it.onMeetingStarted(basicInfo.meetingId)
        }
    }

    private fun endMeeting(meetingId: String, event: MeetingLifeEvent) {
        // The first end-type event wins: LeaveMeetingStart followed by OnLeaveMeeting yields one
        // onMeetingEnded, because the second finds meetingActive already false.
        if (!meetingActive) return
        lastEvent = event
        listeners.forEach {
            it.onMeetingEnded(meetingId, event)
        }
        // The flag is cleared after the callbacks, so isMeetingActive still returns true inside
        // onMeetingEnded.
        meetingActive = false
    }

    fun addListener(listener: MeetingEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: MeetingEventListener) {
        listeners.remove(listener)
    }
}
