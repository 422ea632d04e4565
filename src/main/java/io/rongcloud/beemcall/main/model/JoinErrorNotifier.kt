/*
 * Reports a failed join to the listener registered under "JOIN"; if no listener is registered,
 * nothing happens.
 */
package io.rongcloud.beemcall.main.model

import call.model.CallErrorCode

/**
 * 加入通话失败通知器
 */
class JoinErrorNotifier(
    private val controller: CallBusinessController,
    private val errorCode: CallErrorCode
) {
    suspend operator fun invoke() {
        controller.listenersByAction["JOIN"]?.onError(
            errorCode.value, errorCode.reason
        )
    }
}
