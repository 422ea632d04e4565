/*
 * Reports a busy-line state to every model listener, passing the snapshots' call IDs and the
 * status of the first snapshot.
 */
package io.rongcloud.beemcall.main.model

import call.model.CallSnapshot
import call.model.CallUserStatus

class NotifyUserListLambda(
    private val controller: CallBusinessController,
    private val userList: List<CallSnapshot>
) {
    suspend fun run() {
        controller.callBusinessModel.getListeners().forEach { l ->
            val callUserStatus = if (userList.isNotEmpty()) {
                userList[0].status
            } else {
                CallUserStatus.BUSY_LINE_RINGING
            }
            l.onUserBusyLine(userList.map { it.callId } as MutableList<String>, callUserStatus)
        }
    }
}
