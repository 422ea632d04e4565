/*
 * Emits one Boolean for each session info snapshot: whether the meeting is connected but held in a
 * waiting room. Repeated values are not filtered out.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * SharingActiveFlow
 *
 * Tracks whether waiting room is active
 */
internal class SharingActiveFlow(
    private val upstream: Flow<MeetingSessionBasicInfo>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SharingActiveCollector(collector))
    }

    private class SharingActiveCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<MeetingSessionBasicInfo> {
        override suspend fun emit(value: MeetingSessionBasicInfo) {
            // The && short-circuits, so connectedState is read only after the state is known to be
            // Connected. Any WaitingRoom instance matches, because the check is by type.
            val isWaiting = value.meetingState is MeetingState.Connected &&
                value.meetingState.connectedState is ConnectedState.WaitingRoom
            collector.emit(isWaiting)
        }
    }
}
