/*
 * Reduces each connection phase to its isPending flag and forwards that boolean downstream, one
 * for each incoming phase.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import kotlinx.coroutines.flow.FlowCollector

class SessionBooleanCollector(private val collector : FlowCollector<Boolean>) : FlowCollector<ConnectedState.Phase> {
    override suspend fun emit(value: ConnectedState.Phase) {
        // Repeated phases with the same flag yield repeated equal booleans because no
        // deduplication happens here.
        val pair = value.isPending
        collector.emit(pair)
    }

}
