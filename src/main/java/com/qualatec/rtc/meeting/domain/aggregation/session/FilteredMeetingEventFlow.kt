/*
 * Narrows a flow of untyped values to wait-room events: each collection re-collects the source and
 * passes on only WaitRoomEvent instances.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredMeetingEventFlow(private val source: Flow<Any>) : Flow<WaitRoomEvent> {
    override suspend fun collect(collector: FlowCollector<WaitRoomEvent>) {
        source.collect { value ->
            if (value is WaitRoomEvent) {
                // The is-check smart-casts the value, so it is emitted typed; all other values are
                // dropped silently.
                collector.emit(value)
            }
        }
    }
}
