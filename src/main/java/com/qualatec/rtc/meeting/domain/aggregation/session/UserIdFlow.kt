/*
 * Maps each MeetingUserInfo from upstream to its userId, with one emission per upstream value in
 * the same order. Repeated ids are emitted again.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * UserIdFlow
 *
 * Extracts userId from MeetingUserInfo
 */
internal class UserIdFlow(
    private val upstream: Flow<MeetingUserInfo>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(UserIdCollector(collector))
    }

    private class UserIdCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<MeetingUserInfo> {
        /**
         * Suspends until the downstream has handled the id, so upstream waits for it.
         */
        override suspend fun emit(value: MeetingUserInfo) {
            collector.emit(value.userId)
        }
    }
}
