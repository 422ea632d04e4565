package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.common.domain.rtc.stream.StreamState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 摄像头状态收集器
 */
internal class StreamInfoCollector(private val downstream: FlowCollector<StreamState.PublishState>) :
    FlowCollector<CameraInfo> {
    /**
     * Only the publish state of each camera info is passed on; the other camera fields are
     * dropped.
     */
    override suspend fun emit(value: CameraInfo) {
        downstream.emit(value.publishState)
    }
}
