/*
 * Sits over a state flow whose initial value is null, so collectors see only pairs built from real
 * data. The element type stays nullable even though null never reaches downstream. Collecting
 * wraps the caller's collector in a HistoryPairCollector that the upstream feeds.
 */
package com.qualatec.rtc.meeting.domain.service.history

import com.qualatec.rtc.meeting.domain.repository.bean.down.GetUserMeetingListResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingHistoryOut
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only non-null pairs.
class HistoryPairFlow(
        private val upstream: Flow<Pair<MeetingHistoryOut, GetUserMeetingListResp?>?>
): Flow<Pair<MeetingHistoryOut, GetUserMeetingListResp?>?> {
    override suspend fun collect(collector: FlowCollector<Pair<MeetingHistoryOut, GetUserMeetingListResp?>?>) {
        upstream.collect(HistoryPairCollector(collector))
    }

    class HistoryPairCollector(
            private val downstream: FlowCollector<Pair<MeetingHistoryOut, GetUserMeetingListResp?>?>
    ): FlowCollector<Pair<MeetingHistoryOut, GetUserMeetingListResp?>?>{
        override suspend fun emit(value: Pair<MeetingHistoryOut, GetUserMeetingListResp?>?) {
            // Only the pair itself is checked, so a pair whose response is null still passes.
            if (value==null) return
            downstream.emit(value)
        }
    }
}
