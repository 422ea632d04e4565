/*
 * Passes on every video permission except Denied, filtering inside a collector that wraps the
 * downstream collector whenever the flow is collected.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionStateNotEndedFilterFlow(private val upstream: Flow<VideoPermission>) :
    Flow<VideoPermission> {

    override suspend fun collect(collector: FlowCollector<VideoPermission>) {
        upstream.collect(SessionStateNotEndedFilterCollector(collector))
    }

    class SessionStateNotEndedFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Each value must be a VideoPermission, or the cast throws and collection ends with
            // that exception.
            val videoPermission = value as VideoPermission
            if (videoPermission != VideoPermission.Denied) {
                collector.emit(value)
            }
        }
    }
}
