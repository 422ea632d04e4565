/*
 * Wraps a source so each collection goes through StateProjectionCollector, turning session info
 * into MeetingState without filtering, so repeated states pass through repeated.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateProjectionFlow<T>(val source: Flow<T>) : Flow<MeetingState> {
    override suspend fun collect(collector: FlowCollector<MeetingState>) =
        source.collect(StateProjectionCollector(collector))
}
