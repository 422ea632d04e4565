/*
 * Runs flow collection under launchWhenCreated, handing each value to action; collection suspends
 * while the lifecycle is below CREATED.
 */
package com.qualatec.rtc.meetingkit.chatold

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.Flow

fun <T> LifecycleCoroutineScope.collectWhenCreated(
    flow: Flow<T>,
    action: suspend (T) -> Unit
) {

    launchWhenCreated {
        flow.collect {
            action(it)
        }
    }

}
