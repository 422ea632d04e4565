/*
 * Emits the meetingState of every value cast to MeetingSessionBasicInfo, so each upstream value
 * yields one state; a value of any other type throws.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import kotlinx.coroutines.flow.FlowCollector

class StateProjectionCollector<T>(val collector: FlowCollector<MeetingState>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as MeetingSessionBasicInfo).meetingState)
    }
}
