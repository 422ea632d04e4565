/*
 * Casts each value to MeetingLifeEvent and passes it on; any other value makes the cast throw and
 * fails the collection.
 */
package com.qualatec.rtc.meeting.application.pool

import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent
import kotlinx.coroutines.flow.FlowCollector

class LifeEventCollector<T>(val collector: FlowCollector<MeetingLifeEvent>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as MeetingLifeEvent)
    }
}
