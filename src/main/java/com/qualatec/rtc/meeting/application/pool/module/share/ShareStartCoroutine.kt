/*
 * Starts a screen share in two phases: it begins sharing, suspends until the result callback
 * settles the deferred, then pauses briefly and starts the callback-driven share.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import callback.ShareCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class ShareStartCoroutine(
    private val stopJob: Ref.ObjectRef<Job?>,
    private val coordinator: ShareCoordinator,
    private val deferred: CompletableDeferred<Boolean>,
    private val startJob: Ref.ObjectRef<Job?>,
    private val callback: ShareCallback?,
) {
    suspend fun run() {
        // Each job is written into a shared ref so other code can reach it.
        stopJob.element = coordinator.startSharing(ShareResultCallback(deferred))
        // On failure the caller's callback gets error, then finish, and the second phase is
        // skipped.
        if (!deferred.await()) {
            callback?.onError()
            callback?.onFinish()
            return
        }
        delay(200L)
        startJob.element = coordinator.startShareWithCallback(callback)
    }
}
