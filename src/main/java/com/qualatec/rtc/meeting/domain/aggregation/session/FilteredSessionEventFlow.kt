/*
 * Filters an untyped flow down to LocalUserEventSingletonF values. Each collection re-collects the
 * source and forwards matches one by one in arrival order.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import meeting.event.MeetingEvent.Notification.LocalUser.LocalUserEventSingletonF
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredSessionEventFlow(private val source: Flow<Any>) : Flow<LocalUserEventSingletonF> {
    override suspend fun collect(collector: FlowCollector<LocalUserEventSingletonF>) {
        source.collect { value ->
            if (value is LocalUserEventSingletonF) {
                // Everything that fails the type check is discarded without notice.
                collector.emit(value)
            }
        }
    }
}
