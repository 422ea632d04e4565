/*
 * Forwards a pair only when its first element is the Published state; the second element is
 * ignored.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.common.domain.rtc.stream.StreamState
import kotlinx.coroutines.flow.FlowCollector

class PairCameraFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {


    override suspend fun emit(value: T) {
        // Non-Pair values make this cast throw.
        val cameraState = (value as Pair<*, *>).first
        if (cameraState == StreamState.PublishState.Published) {
            collector.emit(value)
        }
    }
}
