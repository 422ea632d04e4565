/*
 * Builds coroutine scopes that default to the meeting thread, and tears them down.
 */
package com.qualatec.rtc.meeting.domain.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun createScope(dispatcher: CoroutineDispatcher = MeetingDispatchers.meetingDispatcher): CoroutineScope {
    // SupervisorJob keeps one failing child from cancelling the scope or its sibling children.
    return CoroutineScope(dispatcher + SupervisorJob())
}

// Runs doFirst while the receiver scope is still active, then cancels the scope and runs doLast.
fun CoroutineScope.releaseWithCancelScope(
    doFirst: suspend () -> Unit,
    doLast: suspend () -> Unit,
) {
    // Launched in GlobalScope so this coroutine survives cancelling the receiver and doLast still
    // runs. The call returns without waiting for it.
    GlobalScope.launch {
        // A scope that is already cancelled or completed skips both callbacks.
        if (!this@releaseWithCancelScope.isActive) {
            return@launch
        }
        doFirst()
        this@releaseWithCancelScope.cancel()
        doLast()
    }
}
