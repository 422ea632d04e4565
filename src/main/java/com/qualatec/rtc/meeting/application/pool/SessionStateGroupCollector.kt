/*
 * Extracts meetingState from each session basic-info value and emits it, so that session updates
 * become meeting-state updates.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import kotlinx.coroutines.flow.FlowCollector

class SessionStateGroupCollector(private val collector: FlowCollector<MeetingState>) : FlowCollector<MeetingSessionBasicInfo> {
    override suspend fun emit(value: MeetingSessionBasicInfo) {
        // This output can feed SessionStateFlow only after it is filtered to
        // MeetingState.Connected, because that flow's input type is the Connected subtype.
        collector.emit(value.meetingState)
    }

}
