/*
 * Keeps only publish-success events from a flow of any values; collecting it collects upstream
 * once through a type-checking collector wrapped around the downstream one.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.rtc.events.RtcEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PublishSuccessFilterFlow(private val upstream: Flow<Any?>) :
    Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PublishSuccessFilterCollector(collector))
    }

    class PublishSuccessFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Null and any other event type fail this check and are skipped silently.
            if (value is RtcEvent.StreamResult.PublishSuccess) {
                collector.emit(value)
            }
        }
    }
}
