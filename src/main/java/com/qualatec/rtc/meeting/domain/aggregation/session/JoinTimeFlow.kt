/*
 * Turns each session info snapshot into a pair: whether the session is fully connected, and that
 * snapshot's join time. Each collection collects upstream through a new mapping collector and
 * emits exactly one pair per upstream value, in order.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * JoinTimeFlow
 *
 * Emits whether the session is connected, paired with its join time
 */
internal class JoinTimeFlow(
    private val upstream: Flow<MeetingSessionBasicInfo>
) : Flow<Pair<Boolean, Long>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Long>>) {
        upstream.collect(JoinTimeCollector(collector))
    }

    private class JoinTimeCollector(
        private val collector: FlowCollector<Pair<Boolean, Long>>
    ) : FlowCollector<MeetingSessionBasicInfo> {
        override suspend fun emit(value: MeetingSessionBasicInfo) {
            // True only for a MeetingState.Connected whose connectedState equals
            // ConnectedState.Connected, so a waiting room gives false. The join time is passed on
            // either way.
            val isConnected = value.meetingState is MeetingState.Connected &&
                value.meetingState.connectedState == ConnectedState.Connected
            collector.emit(isConnected to value.joinTime)
        }
    }
}
