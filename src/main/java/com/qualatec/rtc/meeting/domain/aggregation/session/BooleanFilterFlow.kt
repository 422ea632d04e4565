/*
 * Narrows an untyped flow to its Boolean elements: each collection wraps the downstream collector
 * in a filtering collector and collects upstream through it.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * BooleanFilterFlow
 *
 * Filters flow to emit only Boolean values
 */
internal class BooleanFilterFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(BooleanFilterCollector(collector))
    }

    private class BooleanFilterCollector(
        private val collector: FlowCollector<Any>
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // Values that are not Boolean are dropped without error, and the output is still typed
            // as Any.
            if (value is Boolean) {
                collector.emit(value)
            }
        }
    }
}
