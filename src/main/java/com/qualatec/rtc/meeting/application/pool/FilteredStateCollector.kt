/*
 * Forwards only ConnectedState.WaitingRoom values to the wrapped collector and silently drops
 * every other value, null included.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import kotlinx.coroutines.flow.FlowCollector

class FilteredStateCollector<T>(val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is ConnectedState.WaitingRoom -> collector.emit(value)
        }
    }
}
