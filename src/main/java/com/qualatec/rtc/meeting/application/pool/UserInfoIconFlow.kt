/*
 * Limits the source to MeetingUserInfo subtypes and runs each collection through
 * UserInfoIconCollector, so users without an icon go to MeetingUserIconProvider before they reach
 * downstream.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInfoIconFlow<T: MeetingUserInfo>(val source: Flow<T>) : Flow<MeetingUserInfo> {
    override suspend fun collect(collector: FlowCollector<MeetingUserInfo>) =
        source.collect(UserInfoIconCollector<T>(collector))
}
