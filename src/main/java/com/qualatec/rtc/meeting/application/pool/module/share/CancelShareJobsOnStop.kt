package com.qualatec.rtc.meeting.application.pool.module.share

import callback.ShareCallback
import com.qualatec.rtc.meeting.application.pool.rule.RequestHandle
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref

/**
 * Cancels both pending requests, completes the deferred with false and notifies the callback's onCancel.
 */
class CancelShareJobsOnStop(
    private val stopJob: Ref.ObjectRef<RequestHandle?>,
    private val startJob: Ref.ObjectRef<RequestHandle?>,
    private val deferred: CompletableDeferred<Boolean>,
    private val callback: ShareCallback?
) : () -> Unit {
    override fun invoke() {
        // If a request was never assigned, its handle is null and nothing is cancelled for it.
        stopJob.element?.cancel()
        startJob.element?.cancel()
        // If the deferred already holds a result, it is kept. The callback's onCancel fires either
        // way.
        deferred.complete(false)
        callback?.onCancel()
    }
}
