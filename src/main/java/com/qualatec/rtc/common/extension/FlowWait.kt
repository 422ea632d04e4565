package com.qualatec.rtc.common.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Holds this flow back until [condition] emits true: each collector first waits for the first
 * true value of [condition] (at once when it already is true, as for a StateFlow), then collects
 * this flow as usual. Used to delay control events until the local user's media is ready.
 */
fun <T> Flow<T>.waitUntil(condition: Flow<Boolean>): Flow<T> = flow {
    condition.first { it }
    emitAll(this@waitUntil)
}
