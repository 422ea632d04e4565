/*
 * Presents a flow of connection phases as a flow of pending flags by mapping them through
 * SessionBooleanCollector on each collection.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionBooleanFlow(private val source : Flow<ConnectedState.Phase>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The downstream emit runs inside the source's emit, so a slow collector holds up the
        // source.
        source.collect(SessionBooleanCollector(collector))
    }

}
