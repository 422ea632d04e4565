/*
 * Passes a start-call error to the listener registered under "START". If none is registered,
 * nothing happens.
 */
package io.rongcloud.beemcall.main.model

import call.model.CallErrorCode

class NotifyStartErrorLambda(
    private val controller: CallBusinessController,
    private val errorCode: CallErrorCode?
) {
    suspend fun run() {
        controller.listenersByAction["START"]?.onError(errorCode?.value, errorCode?.reason)
    }
}
