/*
 * Flow wrapper that delegates each collection to UserRoleMapper, so every collect restarts the
 * upstream user flow and yields one role per user emitted.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole

// Maps each meeting user emitted upstream to its role.
class UserRoleFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<MeetingUserInfo>
) : kotlinx.coroutines.flow.Flow<UserRole> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<UserRole>) {
        upstream.collect(UserRoleMapper(collector))
    }
}
