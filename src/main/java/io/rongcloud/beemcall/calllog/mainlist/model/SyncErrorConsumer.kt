/*
 * Reports a sync Throwable with its message, or an empty string, and resolves the awaiting
 * deferred to false so the waiting coroutine learns the sync failed.
 */
package io.rongcloud.beemcall.calllog.mainlist.model

import io.rongcloud.beemcall.reportErrorAsync
import kotlinx.coroutines.CompletableDeferred
import io.reactivex.functions.Consumer

/**
 * 通话记录同步错误消费者
 * 处理同步过程中的错误
 *
 * @param model 通话记录模型
 * @param result 协程结果通道
 */
internal class SyncErrorConsumer(private val model: CallLogModel, private val result: CompletableDeferred<Boolean>) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        model.reportErrorAsync("syncCallLog-E", "error" to (t.message ?: ""))
        result.complete(false)
    }
}
