package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 共享状态Flow
 */
internal class SharingTypeActiveFlow(private val upstream: Flow<SharingType>) :
    Flow<Boolean> {
    /**
     * Emits one Boolean per upstream SharingType, in order.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(SharingTypeActiveCollector(collector))
}
