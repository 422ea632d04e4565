package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.common.domain.rtc.stream.Stream
import kotlinx.coroutines.flow.FlowCollector

/**
 * 流收集器，只转发流对象，过滤其他事件
 */
internal class StreamFilterCollector(private val downstream: FlowCollector<Any>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Values that are not a Stream are dropped without any error.
        if (value is Stream) {
            downstream.emit(value)
        }
    }
}
