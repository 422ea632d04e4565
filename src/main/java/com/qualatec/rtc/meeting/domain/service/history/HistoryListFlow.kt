/*
 * Collecting wraps the caller's collector in a HistoryListCollector and collects upstream into it,
 * so the filter runs inside each upstream emit with no buffering.
 */
package com.qualatec.rtc.meeting.domain.service.history

import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingHistoryOut
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only non-empty history lists.
class HistoryListFlow(
        private val upstream: Flow<List<MeetingHistoryOut>>
): Flow<List<MeetingHistoryOut>>{
    override suspend fun collect(collector: FlowCollector<List<MeetingHistoryOut>>) {
        upstream.collect(
            HistoryListCollector(collector)
        )
    }

    class HistoryListCollector(
            private val downstream: FlowCollector<List<MeetingHistoryOut>>
    ): FlowCollector<List<MeetingHistoryOut>>{
        override suspend fun emit(value: List<MeetingHistoryOut>) {
            // Empty lists are dropped silently, and FirstHistoryFlow depends on this because it
            // reads the first element.
            if (value.isEmpty()) return
            downstream.emit(value)
        }
    }
}
