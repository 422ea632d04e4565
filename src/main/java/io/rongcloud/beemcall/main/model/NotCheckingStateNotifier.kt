/*
 * Invoking it sends error 100 with "is not checkingState" to the callback.
 */
package io.rongcloud.beemcall.main.model

import io.rongcloud.beemcall.main.model.listener.ResultCallback2

/**
 * 非检查状态通知器
 */
class NotCheckingStateNotifier(private val callBack: ResultCallback2) {
    suspend operator fun invoke() {
        callBack.onError(100, "is not checkingState")
    }
}
