/*
 * Picks ActionError values out of an untyped flow, where errors arrive as ordinary emitted values.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.ActionError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredRoomEventFlow(private val source: Flow<Any>) : Flow<ActionError> {
    override suspend fun collect(collector: FlowCollector<ActionError>) {
        // Exceptions thrown by the source are not caught here and end the collection.
        source.collect { value ->
            if (value is ActionError) {
                collector.emit(value)
            }
        }
    }
}
