package io.rongcloud.beemcall.calllog.mainlist.model

import call.model.CallRoom
import io.rongcloud.beemcall.RtcLog
import kotlinx.coroutines.CompletableDeferred
import app.callback3.d_2

/**
 * 通话记录同步结果消费者
 * 处理同步结果
 *
 * @param model 通话记录模型
 * @param result 协程结果通道
 */
private class SyncSuccessConsumer(
    private val model: CallLogModel,
    private val result: CompletableDeferred<Boolean>
) :
    d_2<List<CallRoom?>> {
    override fun accept(t: List<CallRoom?>) {
        RtcLog.logWithClassTag(model, "syncCallLog-R", "result size" to t.size.toString())
        // Any delivered list, even an empty one, counts as success.
        result.complete(true)
    }
}
