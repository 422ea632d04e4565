/*
 * Turns each value, cast to MeetingSessionBasicInfo, into a MeetingUserInfo for the session's
 * creator built from creatorId and creatorName; a value of another type makes the cast throw.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector<T>(val collector: FlowCollector<MeetingUserInfo>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as MeetingSessionBasicInfo).let {
            collector.emit(MeetingUserInfo(it.creatorId, it.creatorName))
        }
    }
}
