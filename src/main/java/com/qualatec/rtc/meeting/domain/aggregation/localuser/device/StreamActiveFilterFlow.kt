/*
 * Filters publish-success events down to those whose streams include a screen-type stream; each
 * collection wraps the downstream collector in the filtering collector, which passes matching
 * events unchanged.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.rtc.events.RtcEvent
import com.qualatec.rtc.common.domain.rtc.stream.StreamType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreamActiveFilterFlow(private val upstream: Flow<RtcEvent.StreamResult.PublishSuccess>) :
    Flow<RtcEvent.StreamResult.PublishSuccess> {

    override suspend fun collect(collector: FlowCollector<RtcEvent.StreamResult.PublishSuccess>) {
        upstream.collect(StreamActiveFilterCollector(collector))
    }

    class StreamActiveFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val streamEvent = value as RtcEvent.StreamResult.PublishSuccess
            // For example, streams holding one Screen entry among several pass; an empty list
            // makes any false, so the event is dropped.
            if(streamEvent.streams.any { it.streamType == StreamType.Screen }) {
                collector.emit(value)
            }
        }
    }
}
