/*
 * Turns a stream of meeting user infos into id and name pairs, one pair per info, in source order.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdNamePairFlow(private val source: Flow<MeetingUserInfo>) :
    Flow<Pair<String, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, String>>) {
        source.collect(UserIdNamePairCollector(collector))
    }

    class UserIdNamePairCollector(private val downstream: FlowCollector<Pair<String, String>>) :
        FlowCollector<MeetingUserInfo> {
        override suspend fun emit(value: MeetingUserInfo) {
            // Order is first userId, then userName, which is how UserDisplayNameCollector
            // destructures each pair.
            downstream.emit(value.userId to value.userName)
        }

    }
}
