package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import kotlinx.coroutines.flow.FlowCollector

/**
 * 共享状态收集器
 */
internal class SharingActiveCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<ScreenShareInfo> {
    override suspend fun emit(value: ScreenShareInfo) {
        // Emits for every value, repeats included.
        downstream.emit(value.sharingType != SharingType.NONE)
    }
}
