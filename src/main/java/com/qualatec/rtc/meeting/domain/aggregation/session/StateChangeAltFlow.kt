/*
 * Wraps an upstream flow so that each collection runs through a fresh StateChangeAltFilter,
 * keeping only signal user events.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateChangeAltFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(StateChangeAltFilter(collector))
    }

}
