/*
 * Holds one coroutine Job; launchJob overwrites it without cancelling it, and cancel() stops and
 * clears it.
 */
package com.qualatec.multiplatform.officialaccount.support

import kotlinx.coroutines.Job

class JobHolder {
    @JvmField
    var job: Job? = null

    fun cancel() {
        job?.cancel()
        job = null
    }

    fun launchJob(block: () -> Job) {
        job = block()
    }
}
