/*
 * Maps each meeting user info from source to its role, one role per info, with nothing filtered or
 * deduplicated.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserRoleFlow(private val source: Flow<MeetingUserInfo>) : Flow<UserRole> {
    /**
     * Collection is cold: each collect call starts a fresh collection of source and emits in the
     * caller's coroutine.
     */
    override suspend fun collect(collector: FlowCollector<UserRole>) {
        source.collect(UserRoleFlowCollector(collector))
    }

    class UserRoleFlowCollector(private val downstream: FlowCollector<UserRole>) :
        FlowCollector<MeetingUserInfo> {
        override suspend fun emit(value: MeetingUserInfo) {
            downstream.emit(value.userRole)
        }

    }
}
