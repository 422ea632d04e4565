/*
 * Passes meeting states through a SessionRoomStateCollector. Each collection builds a new one
 * around the downstream collector, so nothing carries over between collections.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * SessionStateFlow
 *
 * Maps upstream values to the meeting state through SessionRoomStateCollector
 */
internal class SessionStateFlow(
    private val upstream: Flow<MeetingState>
) : Flow<MeetingState> {
    override suspend fun collect(collector: FlowCollector<MeetingState>) {
        upstream.collect(SessionRoomStateCollector(collector))
    }
}
