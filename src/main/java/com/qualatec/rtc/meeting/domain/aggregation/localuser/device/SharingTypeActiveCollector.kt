package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import kotlinx.coroutines.flow.FlowCollector

/**
 * 共享类型状态收集器
 */
internal class SharingTypeActiveCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<SharingType> {
    override suspend fun emit(value: SharingType) {
        // No deduplication: equal types in a row give equal flags.
        downstream.emit(value != SharingType.NONE)
    }
}
