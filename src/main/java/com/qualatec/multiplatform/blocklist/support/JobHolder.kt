/*
 * Keeps a reference to one coroutine job so it can be cancelled later.
 */
package com.qualatec.multiplatform.blocklist.support

import kotlinx.coroutines.Job

/**
 * 内部任务管理帮助类，持有当前任务
 */
internal class JobHolder {
    
    var job: Job? = null

    fun cancel() {
        job?.cancel()
        job = null
    }

    fun start(block: () -> Job) {
        // Replaces the reference without cancelling the previous job, so call cancel first if one
        // may still be running.
        job = block()
    }
}
