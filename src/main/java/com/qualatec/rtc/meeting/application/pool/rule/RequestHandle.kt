/*
 * Pairs a launched job with an optional callback: cancel stops the job, then runs the callback.
 */
package com.qualatec.rtc.meeting.application.pool.rule

import kotlinx.coroutines.Job

class RequestHandle(
    val job: Job?,
    private val cancelBlock: (() -> Unit)? = null
) {
    fun cancel() {
        job?.cancel()
        cancelBlock?.invoke()
    }
}
