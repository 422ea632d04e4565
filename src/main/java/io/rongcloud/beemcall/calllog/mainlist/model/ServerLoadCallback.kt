/*
 * Feeds pages of server call records into an Rx emitter. Each page is emitted, its deleted records
 * are applied, and another page is fetched with the same emitter while newer data remains. The
 * final page stores its room ID as the last read call ID and completes the stream. Errors are
 * reported and end the stream normally, without onError.
 */
package io.rongcloud.beemcall.calllog.mainlist.model

import app.callback2.ValueListener
import call.model.CallErrorCode
import call.model.CallRoom
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.reportErrorAsync
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.reactivex.ObservableEmitter

/**
 * 服务器通话记录加载回调
 *
 * @param model 通话记录模型
 * @param emitter 数据发射器
 * @param syncTime 同步时间
 */
internal class ServerLoadCallback(
    private val model: CallLogModel,
    private val emitter: ObservableEmitter<CallRoom>,
    private val syncTime: Long
) : ValueListener<CallRoom>() {
    override fun onResult(errorCode: CallErrorCode?) {
        model.reportErrorAsync(
            "loadCallLogFromServer-E",
            "reason" to (errorCode?.reason ?: "")
        )
        if (!emitter.isDisposed) {
            emitter.onComplete()
        }
    }

    override fun onData(data: CallRoom) {
        // The labels show how the fields are read here: users as deletions, tracks as records,
        // isActive as hasMore and startTime as sync time.
        model.logWithClassTag(
            "loadCallLogFromServer-R",
            "delete list size" to data.users.size.toString(),
            "record size" to data.tracks.size.toString(),
            "hasMore" to data.isActive.toString(),
            "syncTime" to data.startTime.toString()
        )

        model.launch(Dispatchers.IO) {
            if (emitter.isDisposed) {
                return@launch
            }
            emitter.onNext(data)
            CallApi.getCallLogModel().syncDeletedRecords(data)
            // For example, with syncTime 1000, an active page with startTime 1500 fetches again,
            // while a page with startTime 800, or an inactive page, stops.
            if (data.isActive && data.startTime > syncTime) {
                model.loadCallLogFromServer(emitter)
            } else {
                // 同步结束
                CallApi.getCallLogModel().updateLastReadCallId(
                    CurrentUserLoader.getUserSync().userId,
                    data.roomId
                )
                emitter.onComplete()
            }
        }
    }
}
