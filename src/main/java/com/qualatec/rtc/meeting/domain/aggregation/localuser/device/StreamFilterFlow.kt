package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 只保留流对象的Flow
 */
internal class StreamFilterFlow(private val upstream: Flow<Any>) : Flow<Any> by upstream {
    /**
     * Downstream only sees Stream values, but they are still typed as Any.
     */
    override suspend fun collect(collector: FlowCollector<Any>) =
        upstream.collect(StreamFilterCollector(collector))
}
