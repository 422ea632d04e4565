/*
 * A Flow wrapper that collects the source through FilteredStateCollector, so downstream sees only
 * waiting-room states.
 */
package com.qualatec.rtc.meeting.application.pool

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredStateFlow<T>(val source: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = source.collect(FilteredStateCollector<T>(collector))
}
