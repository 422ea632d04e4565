/*
 * Maps a flow of session basic info to the meeting state carried by each value, producing one
 * output per input through SessionStateGroupCollector.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionStateGroupFlow(private val source : Flow<MeetingSessionBasicInfo>) : Flow<MeetingState> {
    override suspend fun collect(collector: FlowCollector<MeetingState>) {
        // A new wrapper is created for each collect call, so separate collections share no
        // collector state.
        source.collect(SessionStateGroupCollector(collector))
    }

}
