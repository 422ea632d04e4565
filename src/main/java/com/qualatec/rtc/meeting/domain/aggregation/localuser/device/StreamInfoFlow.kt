package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.common.domain.rtc.stream.StreamState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 摄像头状态流
 */
internal class StreamInfoFlow(private val upstream: Flow<CameraInfo>) :
    Flow<StreamState.PublishState> {
    /**
     * The upstream is collected again for each collector, so each collector gets its own pass.
     */
    override suspend fun collect(collector: FlowCollector<StreamState.PublishState>) =
        upstream.collect(StreamInfoCollector(collector))
}
