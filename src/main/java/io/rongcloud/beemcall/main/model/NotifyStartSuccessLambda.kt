/*
 * Tells the "START" listener that the call started, then logs the session as JSON under
 * ACTION_START_CALL. The log is written even when no listener is registered.
 */
package io.rongcloud.beemcall.main.model

import io.rongcloud.beemcall.logWithClassTag
import call.model.CallSession
import app.util.GsonUtils

class NotifyStartSuccessLambda(
    private val controller: CallBusinessController,
    private val session: CallSession
) {
    suspend fun run() {
        controller.listenersByAction["START"]?.onSuccess(true)
        controller.logWithClassTag(
            "ACTION_START_CALL",
            "session" to GsonUtils.toJson(session)
        )
    }
}
