/*
 * Reports a failed accept to the listener registered under "ACCEPT"; a null errorCode passes null
 * code and reason.
 */
package io.rongcloud.beemcall.main.model

import call.model.CallErrorCode

/**
 * 接听通话失败通知器
 */
class AcceptErrorNotifier(
    private val controller: CallBusinessController,
    private val errorCode: CallErrorCode?
) {
    suspend operator fun invoke() {
        controller.listenersByAction["ACCEPT"]?.onError(
            errorCode?.value, errorCode?.reason
        )
    }
}
