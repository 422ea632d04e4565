package com.qualatec.rtc.meeting.application.pool.module.share

import callback.ShareCallback
import com.qualatec.rtc.meeting.application.pool.module.share.bean.ShareDocParams
import com.qualatec.rtc.meeting.application.pool.rule.RequestHandle
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * Registers a [DeferredShareCallback] through [ShareCoordinator.startSharing] and waits for its result:
 *   - true → waits 200 ms, then starts the document share via [ShareCoordinator.startDocumentShare];
 *   - otherwise → calls onError and onFinish on the given callback and returns.
 */
class StartShareAfterCheck(
    private val stopJob: Ref.ObjectRef<RequestHandle?>,
    private val owner: ShareCoordinator,
    private val deferred: CompletableDeferred<Boolean>,
    private val startJob: Ref.ObjectRef<RequestHandle?>,
    private val info: ShareDocParams,
    private val callback: ShareCallback?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The handle is stored before awaiting, so a cancel action can stop this request during
        // the wait.
        stopJob.element = owner.startSharing(DeferredShareCallback(deferred))
        // False means error or cancel. Both report onError then onFinish and skip the document
        // share.
        if (!deferred.await()) {
            callback?.onError()
            callback?.onFinish()
            return
        }
        // Cancellation during this 200 ms pause skips startDocumentShare.
        delay(200)
        startJob.element = owner.startDocumentShare(info, callback)
    }
}
