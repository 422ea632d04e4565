/*
 * A Flow of creator user info taken from a session info source, where every source value produces
 * one MeetingUserInfo through UserInfoCollector.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInfoFlow<T>(val source: Flow<T>) : Flow<MeetingUserInfo> {
    override suspend fun collect(collector: FlowCollector<MeetingUserInfo>) =
        source.collect(UserInfoCollector<T>(collector))
}
