/*
 * Two extensions start a coroutine once the lifecycle reaches CREATED and pass each flow value to
 * the action. The Latest variant cancels an unfinished action when a newer value arrives.
 */
package com.qualatec.im.broadcast

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

fun <T> LifecycleCoroutineScope.collectWhenCreated(
    flow: Flow<T>,
    action: suspend (T) -> Unit
) {
    launchWhenCreated {
        flow.collect(action)
    }
}

fun <T> LifecycleCoroutineScope.collectLatestWhenCreated(
    flow: Flow<T>,
    action: suspend (T) -> Unit
) {
    launchWhenCreated {
        flow.collectLatest(action)
    }
}
