/*
 * Maps each user-info value from upstream to its user id and logs every value under the service's
 * tag; the service starts the resulting state flow from an empty id, which it ignores.
 */
package com.qualatec.rtc.meeting.domain.service.history

import com.qualatec.rtc.common.extension.logInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.im.model.UserInfo

internal class UserIdFlow(
        private val upstream: Flow<UserInfo>,
        private val service: MeetingHistoryService,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(UserIdCollector(collector, service))
    }

    class UserIdCollector(
            private val downstream: FlowCollector<String>,
            private val service: MeetingHistoryService,
    ) : FlowCollector<UserInfo> {
        override suspend fun emit(value: UserInfo) {
            logInfo(service.tag, "currUser is" to value)
            // Every upstream value is forwarded even when the id repeats; the state flow built on
            // this drops consecutive duplicates.
            downstream.emit(value.userId)
        }
    }
}
