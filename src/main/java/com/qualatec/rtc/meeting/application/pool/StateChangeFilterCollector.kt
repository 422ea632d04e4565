/*
 * Passes on only values that are MeetingState.Connected or its subtypes, and silently drops every
 * other value, null included.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import kotlinx.coroutines.flow.FlowCollector

class StateChangeFilterCollector<T>(val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is MeetingState.Connected -> collector.emit(value)
        }
    }
}
