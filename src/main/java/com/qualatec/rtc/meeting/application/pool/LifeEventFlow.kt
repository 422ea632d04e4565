/*
 * Re-types an untyped source as a Flow of MeetingLifeEvent by collecting it through
 * LifeEventCollector; each collect call starts a new collection of the source.
 */
package com.qualatec.rtc.meeting.application.pool

import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifeEventFlow<T>(val source: Flow<T>) : Flow<MeetingLifeEvent> {
    override suspend fun collect(collector: FlowCollector<MeetingLifeEvent>) =
        source.collect(LifeEventCollector<T>(collector))
}
