/*
 * Turns share callback events into one Boolean result on a deferred: true on finish, false on
 * error or cancel.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import callback.ShareCallback
import kotlinx.coroutines.CompletableDeferred

class ShareResultCallback(
    private val deferred: CompletableDeferred<Boolean>,
) : ShareCallback {
    override fun onStart() { /* no-op */
    }

    /**
     * Only the first completion counts; later calls to complete leave the value unchanged.
     */
    override fun onError() {
        deferred.complete(false)
    }

    override fun onFinish() {
        deferred.complete(true)
    }

    override fun onCancel() {
        deferred.complete(false)
    }
}
