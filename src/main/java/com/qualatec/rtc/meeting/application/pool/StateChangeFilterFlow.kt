/*
 * A Flow wrapper whose every collection runs the source through StateChangeFilterCollector, so
 * only connected states reach downstream.
 */
package com.qualatec.rtc.meeting.application.pool

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateChangeFilterFlow<T>(val source: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) =
        source.collect(StateChangeFilterCollector(collector))
}
