package io.rongcloud.beemcall.calllog.mainlist.model

import call.model.CallRoom
import io.reactivex.ObservableEmitter

/**
 * 同步通话记录协程
 * 用于同步通话记录到本地
 *
 * 协程方式
 * @param model 通话记录模型
 * @param emitter 数据发射器
 */
internal class SyncCallLogCoroutine(private val model: CallLogModel, private val emitter: ObservableEmitter<CallRoom>) {

    /**
     * 执行同步操作
     */
    suspend operator fun invoke() {
        // Nothing is returned here. Results go through emitter.
        model.loadCallLogFromServer(emitter)
    }
}
