/*
 * Resets the share flag to false on any control event; the event's content is ignored.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class ShareFlagResetter(private val shareFlow: MutableSharedFlow<Boolean>) {
    suspend operator fun invoke(it: MeetingControlEvent) {
        // Without subscribers or replay, this false is not delivered to anyone.
        shareFlow.emit(false)
    }
}
