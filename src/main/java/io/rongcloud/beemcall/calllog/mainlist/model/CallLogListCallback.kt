/*
 * Adapts a ValueListener to a CompletableDeferred for awaiting call records. Both an error and an
 * empty list resolve to null, so the awaiting code sees either a non-empty list or null.
 */
package io.rongcloud.beemcall.calllog.mainlist.model

import app.callback2.ValueListener
import call.model.CallErrorCode
import call.model.CallRoomInfo
import kotlinx.coroutines.CompletableDeferred

/**
 * 通话记录查询回调
 *
 * @param result 协程结果通道
 */
internal class CallLogListCallback(private val result: CompletableDeferred<List<CallRoomInfo>?>) :
    ValueListener<List<CallRoomInfo>>() {
    override fun onResult(errorCode: CallErrorCode?) {
        result.complete(null)
    }

    override fun onData(data: List<CallRoomInfo>) {
        if (data.isNotEmpty()) {
            result.complete(data)
        } else {
            result.complete(null)
        }
    }
}
