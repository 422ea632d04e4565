/*
 * Wraps a flow of user info so that every collected user passes through UserIconFillCollector's
 * icon check before reaching the collector.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIconFillFlow(private val source : Flow<MeetingUserInfo>) : Flow<MeetingUserInfo> {
    override suspend fun collect(collector: FlowCollector<MeetingUserInfo>) {
        // The element type stays MeetingUserInfo, so this wrapper can be placed in any user-info
        // flow chain without changing the code downstream.
        source.collect(UserIconFillCollector(collector))
    }
}
