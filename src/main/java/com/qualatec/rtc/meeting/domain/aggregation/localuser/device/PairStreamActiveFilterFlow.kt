/*
 * Passes on only those subscribe results that include at least one screen-type stream, by wrapping
 * the downstream collector in a filtering collector each time the flow is collected.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.rtc.events.RtcEvent
import com.qualatec.rtc.common.domain.rtc.stream.StreamType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PairStreamActiveFilterFlow(private val upstream: Flow<RtcEvent.StreamResult.Subscribe>) :
    Flow<RtcEvent.StreamResult.Subscribe> {

    override suspend fun collect(collector: FlowCollector<RtcEvent.StreamResult.Subscribe>) {
        upstream.collect(PairStreamActiveFilterCollector(collector))
    }

    class PairStreamActiveFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val streamResult = value as RtcEvent.StreamResult.Subscribe
            // An empty stream list makes any false, so the event is dropped; a list with one
            // Screen stream among others passes whole and unchanged.
            if (streamResult.streams.any { it.streamType == StreamType.Screen }) {
                collector.emit(value)
            }
        }
    }
}
