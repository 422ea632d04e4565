/*
 * Narrows a flow of arbitrary values to subscribe results by type-checking each value in a
 * collector wrapped around the downstream one at collection time.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.rtc.events.RtcEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeFilterFlow(private val upstream: Flow<Any?>) :
    Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SubscribeFilterCollector(collector))
    }

    class SubscribeFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Null fails this check and is dropped.
            if (value is RtcEvent.StreamResult.Subscribe) {
                collector.emit(value)
            }
        }
    }
}
