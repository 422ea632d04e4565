package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.common.domain.rtc.stream.StreamState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤流集合
 */
internal class CombinedStreamFlow(private val upstream: Flow<Pair<StreamState.PublishState, Boolean>>) :
    Flow<Pair<StreamState.PublishState, Boolean>> by upstream {
    /**
     * Collection always goes through PairCameraFilterCollector; only the other Flow members come
     * from the delegate.
     */
    override suspend fun collect(collector: FlowCollector<Pair<StreamState.PublishState, Boolean>>) =
        upstream.collect(PairCameraFilterCollector(collector))
}
