/*
 * Maps each value to its meetingState after casting it to MeetingSessionBasicInfo; a value of
 * another type makes the cast throw and fails the collection.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import kotlinx.coroutines.flow.FlowCollector

class StateMappingCollector<T>(val collector: FlowCollector<MeetingState>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as MeetingSessionBasicInfo).meetingState)
    }
}
