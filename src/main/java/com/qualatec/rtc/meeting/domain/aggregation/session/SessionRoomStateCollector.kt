/*
 * Adapts a collector of meeting states so it can take session info: each incoming
 * MeetingSessionBasicInfo is reduced to its meetingState.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import kotlinx.coroutines.flow.FlowCollector

class SessionRoomStateCollector(private val downstream: FlowCollector<MeetingState>) :
    FlowCollector<MeetingSessionBasicInfo> {
    override suspend fun emit(x: MeetingSessionBasicInfo) {
        // No deduplication, so equal consecutive states are passed on again.
        downstream.emit(x.meetingState)
    }
}
