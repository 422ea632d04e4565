package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 共享状态Flow
 */
internal class SharingActiveFlow(private val upstream: Flow<ScreenShareInfo>) :
    Flow<Boolean> {
    /**
     * Maps each screen share info to a single Boolean, so repeated equal values are still emitted.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(SharingActiveCollector(collector))
}
