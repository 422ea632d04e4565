/*
 * Bridges a ConnectionListener to a CompletableDeferred so a coroutine can await it. A close
 * resolves it to true, and an error result resolves it to false.
 */
package io.rongcloud.beemcall.calllog.mainlist.model

import app.callback2.ConnectionListener
import call.model.CallErrorCode
import kotlinx.coroutines.CompletableDeferred

/**
 * 布尔结果回调
 * 处理异步操作结果
 *
 * @param result 协程结果通道
 */
internal class BooleanResultCallback(private val result: CompletableDeferred<Boolean>) : ConnectionListener() {
    override fun onResult(errorCode: CallErrorCode?) {
        result.complete(false)
    }

    override fun onClosed() {
        result.complete(true)
    }
}
