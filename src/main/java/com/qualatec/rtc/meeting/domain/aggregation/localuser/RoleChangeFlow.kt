/*
 * Maps each meeting user info to its role; equal roles in a row are all passed on, since nothing
 * filters or deduplicates them.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the role of each user info from the upstream
 */
internal class RoleChangeFlow(private val source: Flow<MeetingUserInfo>) : Flow<UserRole> {
    /**
     * Each collect starts a new collection of source; every role is emitted in the caller's
     * coroutine, in source order.
     */
    override suspend fun collect(collector: FlowCollector<UserRole>) {
        source.collect(RoleChangeCollector(collector))
    }

    class RoleChangeCollector(private val downstream: FlowCollector<UserRole>) :
        FlowCollector<MeetingUserInfo> {
        override suspend fun emit(value: MeetingUserInfo) {
            downstream.emit(value.userRole)
        }

    }
}
