package io.rongcloud.beemcall.calllog.mainlist.model

import io.rongcloud.beemcall.RtcLog
import kotlinx.coroutines.CompletableDeferred
import app.callback3.d_2

/**
 * 通话记录同步错误消费者
 * 处理同步过程中的错误
 *
 * @param model 通话记录模型
 * @param result 协程结果通道
 */
private class SyncErrorConsumer(private val model: CallLogModel, private val result: CompletableDeferred<Boolean>) :
    d_2<Throwable> {
    override fun accept(t: Throwable) {
        RtcLog.reportErrorAsync(model, "syncCallLog-E", "error" to (t.message ?: ""))
        // The error becomes false instead of being rethrown, so awaiting callers never see the
        // exception.
        result.complete(false)
    }
}
