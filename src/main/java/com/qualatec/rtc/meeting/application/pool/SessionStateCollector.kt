/*
 * Unwraps the connectedState from each connected meeting state and passes it on unchanged.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import kotlinx.coroutines.flow.FlowCollector

class SessionStateCollector(private val collector : FlowCollector<ConnectedState>) : FlowCollector<MeetingState.Connected> {
    /**
     * Only MeetingState.Connected values fit this collector's input type, so the source must
     * already be narrowed to that subtype.
     */
    override suspend fun emit(value: MeetingState.Connected) = collector.emit(value.connectedState)

}
