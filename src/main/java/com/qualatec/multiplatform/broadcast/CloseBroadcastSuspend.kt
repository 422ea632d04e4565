/*
 * Logs a successful destroy, removes that broadcast's memory-cache record with notification, and
 * always returns true.
 */
package com.qualatec.multiplatform.broadcast

internal class CloseBroadcastSuspend(
    private val manager: BroadcastManager,
    private val id: String
) {

    suspend operator fun invoke(): Boolean {
        manager.logEvent(manager.tag, "destroy" to "request success")
        manager.memoryCache.removeRecord(id, needNotify = true)
        return true
    }
}
