/*
 * Sends the unsupported users to every model listener. Each listener gets its own mutable copy of
 * the list.
 */
package io.rongcloud.beemcall.main.model

import call.model.StatusInfo

class NotifyUnsupportedUsersLambda(
    private val controller: CallBusinessController,
    private val unsupportedUsers: List<StatusInfo>
) {
    suspend fun run() {
        controller.callBusinessModel.getListeners().forEach {
            it.onUnsupportedUsers(unsupportedUsers.toMutableList())
        }
    }
}
