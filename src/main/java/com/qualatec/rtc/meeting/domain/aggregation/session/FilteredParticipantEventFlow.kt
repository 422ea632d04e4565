/*
 * Narrows a flow of untyped values to speaker-change events. Each collect starts a new collection
 * of the source, so a cold source runs again.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.SpeakerChangedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredParticipantEventFlow(private val source: Flow<Any>) :
    Flow<SpeakerChangedEvent> {
    override suspend fun collect(collector: FlowCollector<SpeakerChangedEvent>) {
        source.collect { value ->
            if (value is SpeakerChangedEvent) {
                // Non-matching values are skipped, and order is kept among the ones that match.
                collector.emit(value)
            }
        }
    }
}
