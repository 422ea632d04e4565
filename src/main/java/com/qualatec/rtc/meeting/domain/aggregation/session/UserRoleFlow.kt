/*
 * Maps a flow of user info to a flow of user roles, one role for each info, keeping order.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserRoleFlow(private val source: Flow<MeetingUserInfo>) : Flow<UserRole> {
    override suspend fun collect(collector: FlowCollector<UserRole>) {
        source.collect { value ->
            value.userRole.let {
                collector.emit(it)
            }

        }
    }
}
