/*
 * Gathers the event streams the meeting UI listens to: the full meeting event and error streams,
 * narrower lifecycle, join, paging, message and waiting-room streams, and the nested record and
 * share bundles. Unless a caller passes its own, the hand-up flow is derived from allMeetingEvent
 * instead of being supplied.
 */
package com.qualatec.rtc.meeting.application.pool.state

import com.qualatec.rtc.meeting.application.pool.module.waitingroom.bean.WaitingUserJoinLeaveEvent
import app.im.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import meeting.event.MeetingError
import meeting.event.MeetingEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent
import meeting.event.MeetingEvent.MeetingUserEvent.HandUpEvent
import meeting.event.MeetingEvent.MeetingUserEvent.MeetingUserJoinEvent
import app.paging.PageSpec

data class MeetingUIEventEntry constructor(
    val allMeetingEvent: SharedFlow<MeetingEvent>,
    val allMeetingError: SharedFlow<MeetingError>,
    val uiLifecycleEvent: SharedFlow<MeetingLifeEvent>,
    val uiUserJoinLeaveEvent: SharedFlow<MeetingUserJoinEvent>,
    val uiPoolEvent: SharedFlow<PageSpec>,
    val uiRecordEvent: MeetingRecordEventEntry,
    val uiShareEvent: MeetingShareEventEntry,
    val uiMsgEvent: SharedFlow<Message>,
    val uiWaitingRoomEvent: SharedFlow<WaitingUserJoinLeaveEvent>,
    //for hand-up event
    val remoteHandUpEvent: Flow<HandUpEvent> = object : Flow<HandUpEvent> {
        /**
         * Each collect opens a fresh subscription to allMeetingEvent and forwards only HandUpEvent
         * values through RemoteHandUpFilter. Because a SharedFlow never completes, this collect
         * suspends until the collecting coroutine is cancelled.
         */
        override suspend fun collect(collector: FlowCollector<HandUpEvent>) {
            allMeetingEvent.collect(RemoteHandUpFilter(collector))
        }
    },
)
