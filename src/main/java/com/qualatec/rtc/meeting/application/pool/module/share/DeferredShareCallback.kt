package com.qualatec.rtc.meeting.application.pool.module.share

import callback.ShareCallback
import kotlinx.coroutines.CompletableDeferred

/**
 * Completes the deferred from the callback events:
 *   onCancel → complete(false); onError → complete(false); onFinish → complete(true); onStart does nothing.
 */
class DeferredShareCallback(
    private val deferred: CompletableDeferred<Boolean>
) : ShareCallback {
    /**
     * onStart leaves the deferred pending. The first of finish, error or cancel sets the result,
     * and later calls are ignored.
     */
    override fun onStart() {}
    override fun onFinish() { deferred.complete(true) }
    override fun onError() { deferred.complete(false) }
    override fun onCancel() { deferred.complete(false) }
}
