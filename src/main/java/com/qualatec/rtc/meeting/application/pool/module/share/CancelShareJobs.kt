package com.qualatec.rtc.meeting.application.pool.module.share

import callback.ShareCallback
import com.qualatec.rtc.meeting.application.pool.rule.RequestHandle
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref

/**
 * Cancels both pending requests, completes the deferred with false and notifies the callback's onCancel.
 */
class CancelShareJobs(
    private val stopJob: Ref.ObjectRef<RequestHandle?>,
    private val startJob: Ref.ObjectRef<RequestHandle?>,
    private val deferred: CompletableDeferred<Boolean>,
    private val callback: ShareCallback?
) : () -> Unit {
    override fun invoke() {
        // A handle stays null until its request is assigned, and null handles are skipped.
        stopJob.element?.cancel()
        startJob.element?.cancel()
        // This has no effect if the deferred already completed, but onCancel is still called.
        deferred.complete(false)
        callback?.onCancel()
    }
}
