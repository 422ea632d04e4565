/*
 * Collector behind UserRoleFlow that forwards only userRole from each MeetingUserInfo, one value
 * per input, without filtering repeated roles.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole

class UserRoleMapper(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<UserRole>
) : kotlinx.coroutines.flow.FlowCollector<MeetingUserInfo> {
    override suspend fun emit(value: MeetingUserInfo) {
        downstream.emit(value.userRole)
    }
}
