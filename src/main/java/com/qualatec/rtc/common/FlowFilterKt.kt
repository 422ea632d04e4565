/*
 * Lets a flow's values through only while a Boolean flag flow is true.
 */
package com.qualatec.rtc.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

fun <T> Flow<T>.filterByFlag(stateFlow: Flow<Boolean>): Flow<T> {
    // combine waits for both flows to emit, then re-emits the latest value whenever the flag turns
    // true.
    val combinedFlow = this.combine(stateFlow) { value, flag -> value to flag }
        .filter { it.second }
        .map { it.first }
    return combinedFlow
}
