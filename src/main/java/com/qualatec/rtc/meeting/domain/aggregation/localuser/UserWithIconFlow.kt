/*
 * Passes on only those meeting user infos that have a user id but no icon, leaving each such info
 * unchanged.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserWithIconFlow(private val source: Flow<MeetingUserInfo>) :
    Flow<MeetingUserInfo> {
    override suspend fun collect(collector: FlowCollector<MeetingUserInfo>) {
        source.collect(UserWithoutIconFilter(collector))
    }

    class UserWithoutIconFilter(private val downstream: FlowCollector<MeetingUserInfo>) :
        FlowCollector<MeetingUserInfo> {
        override suspend fun emit(value: MeetingUserInfo) {
            // Example: id "u1" with icon null or "" is emitted; an empty id is dropped whatever
            // the icon; any non-empty icon is dropped.
            if (value.userId.isNotEmpty() && value.userIcon.isNullOrEmpty()) {
                downstream.emit(value)
            }
        }

    }
}
