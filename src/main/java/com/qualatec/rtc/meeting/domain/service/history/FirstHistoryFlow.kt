/*
 * Maps each history list from upstream to its first entry by wrapping the caller's collector in a
 * FirstHistoryCollector, which the upstream then collects into.
 */
package com.qualatec.rtc.meeting.domain.service.history

import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingHistoryOut
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the first entry of each history list.
class FirstHistoryFlow(
        private val upstream: Flow<List<MeetingHistoryOut>>
): Flow<MeetingHistoryOut> {
    override suspend fun collect(collector: FlowCollector<MeetingHistoryOut>) {
        upstream.collect(FirstHistoryCollector(collector))
    }

    class FirstHistoryCollector(
            private val downstream: FlowCollector<MeetingHistoryOut>
    ): FlowCollector<List<MeetingHistoryOut>> {
        override suspend fun emit(value: List<MeetingHistoryOut>) {
            // first() throws NoSuchElementException on an empty list, so upstream must deliver
            // only non-empty lists, as HistoryListFlow does.
            downstream.emit(value.first())
        }
    }
}
