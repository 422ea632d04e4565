/*
 * Projects each session info snapshot onto its shareInfo, with one emission per upstream value.
 * The same share info is therefore emitted again whenever other fields of the snapshot change.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionShare
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * SharingStateFlow
 *
 * Extracts sharing state from basic info
 */
internal class SharingStateFlow(
    private val upstream: Flow<MeetingSessionBasicInfo>
) : Flow<MeetingSessionShare> {
    override suspend fun collect(collector: FlowCollector<MeetingSessionShare>) {
        upstream.collect(SharingStateCollector(collector))
    }

    /**
     * A new collector is made for each collect call, so separate collections share no state.
     */
    private class SharingStateCollector(
        private val collector: FlowCollector<MeetingSessionShare>
    ) : FlowCollector<MeetingSessionBasicInfo> {
        override suspend fun emit(value: MeetingSessionBasicInfo) {
            // Emitted as is, without comparing it to the previous value.
            collector.emit(value.shareInfo)
        }
    }
}
