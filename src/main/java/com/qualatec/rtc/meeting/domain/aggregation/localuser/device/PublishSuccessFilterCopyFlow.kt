/*
 * Narrows an untyped flow to publish-success events: each collection wraps the downstream
 * collector in a collector that type-checks every value and drops the rest.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.rtc.events.RtcEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PublishSuccessFilterCopyFlow(private val upstream: Flow<Any?>) :
    Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PublishSuccessFilterCopyCollector(collector))
    }

    class PublishSuccessFilterCopyCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The is-check also drops null, and a match is emitted as the same instance.
            if (value is RtcEvent.StreamResult.PublishSuccess) {
                collector.emit(value)
            }
        }
    }
}
