/*
 * Exposes a source of MeetingSessionBasicInfo values as a Flow of MeetingState, giving one state
 * per source value, through StateMappingCollector.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateMappingFlow<T>(val source: Flow<T>) : Flow<MeetingState> {
    override suspend fun collect(collector: FlowCollector<MeetingState>) =
        source.collect(StateMappingCollector<T>(collector))
}
