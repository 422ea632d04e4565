/*
 * Projects a flow of connected meeting states onto their connectedState values by wrapping the
 * downstream collector in SessionStateCollector on each collection.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionStateFlow(private val source : Flow<MeetingState.Connected>) : Flow<ConnectedState> {
    override suspend fun collect(collector: FlowCollector<ConnectedState>) {
        // Each collect call gets its own wrapper, and a wrapper holds only the downstream
        // collector and no other state.
        source.collect(SessionStateCollector(collector))
    }

}
