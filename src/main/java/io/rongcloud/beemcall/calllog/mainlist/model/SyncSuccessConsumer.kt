/*
 * Logs how many rooms were synced and resolves the awaiting deferred to true. Any list counts as
 * success, even an empty one or one whose null entries are included in the logged size.
 */
package io.rongcloud.beemcall.calllog.mainlist.model

import call.model.CallRoom
import io.rongcloud.beemcall.logWithClassTag
import kotlinx.coroutines.CompletableDeferred
import io.reactivex.functions.Consumer

/**
 * 通话记录同步结果消费者
 * 处理同步结果
 *
 * @param model 通话记录模型
 * @param result 协程结果通道
 */
internal class SyncSuccessConsumer(
    private val model: CallLogModel,
    private val result: CompletableDeferred<Boolean>
) :
    Consumer<List<CallRoom?>> {
    override fun accept(t: List<CallRoom?>) {
        model.logWithClassTag("syncCallLog-R", "result size" to t.size.toString())
        result.complete(true)
    }
}
