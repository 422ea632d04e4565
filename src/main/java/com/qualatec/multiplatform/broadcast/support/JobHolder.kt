/*
 * Holds one Job reference: setJob replaces it without cancelling the old job, and cancelJob
 * cancels it and clears it.
 */
package com.qualatec.multiplatform.broadcast.support

import kotlinx.coroutines.Job

internal class JobHolder {
    private var job: Job? = null

    fun cancelJob() {
        job?.cancel()
        job = null
    }

    fun setJob(block: () -> Job) {
        job = block()
    }
}
