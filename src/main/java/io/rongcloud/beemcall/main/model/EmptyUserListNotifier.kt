/*
 * Invoking it sends error -1 with a fixed "user list is empty" message to the callback.
 */
package io.rongcloud.beemcall.main.model

import io.rongcloud.beemcall.main.model.listener.ResultCallback2

/**
 * 用户列表为空通知器
 */
class EmptyUserListNotifier(private val callBack: ResultCallback2) {
    suspend operator fun invoke() {
        callBack.onError(-1, "user list is empty")
    }
}
