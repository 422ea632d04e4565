package com.qualatec.rtc.meeting.domain.aggregation.session

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.WaitingUserHandle
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.WaitingUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * MaxJoinTimeFlow
 *
 * Tracks maximum join time across all waiting users (0 when the list is empty)
 */
internal class MaxJoinTimeFlow(
    private val upstream: Flow<List<WaitingUserHandle>>
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(MaxJoinTimeCollector(collector))
    }

    private class MaxJoinTimeCollector(
        private val collector: FlowCollector<Long>
    ) : FlowCollector<List<WaitingUserHandle>> {
        override suspend fun emit(value: List<WaitingUserHandle>) {
            // Reads each handle's state once per list; later state changes alone emit nothing.
            val maxTime = value.map { handle ->
                val info = handle.getStateFlow().value
                info.userInfo.joinTime
            }.maxOrNull() ?: 0L
            // Join times 5, 9, 3 give 9; an empty list gives 0.
            collector.emit(maxTime)
        }
    }
}
