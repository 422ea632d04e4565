/*
 * Applies a change to a call's user list. For the current or pending call it finds which entries
 * are new and adds them as invited users. It then notifies every listener, starts invite timeouts
 * and logs the update. Only the current call is also switched to a group call, and a call id
 * matching neither call changes no member list.
 */
package io.rongcloud.beemcall.main.model.listener

import call.model.CallSnapshot
import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags

class UpdateCallUsersLambda(
    private val callUserList: List<CallSnapshot>,
    private val callId: String,
    private val listener: CallListener,
    private val inviteUserId: String,
) {
    suspend operator fun invoke() {
        var tempList = callUserList.map { it.callId }
        if (callId == listener.callBusinessModel.getCurrentCallInfo2().callId) {
            val undoList =
                listener.callBusinessModel.getCurrentCallInfo2().memberList.value.map { it.userId }
                    .toSet()
            // undoList is built before addInvitedUsers runs, so it holds only members present
            // before this update; values a and b against members a and c leave tempList as b.
            tempList = tempList - undoList
            listener.addInvitedUsers(listener.callBusinessModel.getCurrentCallInfo2(), callUserList)
            // Adding users turns a one-to-one call into a group (the call's type is its isSingle flag).
            if (listener.callBusinessModel.getCurrentCallInfo2().isSingle) {
                listener.callBusinessModel.getCurrentCallInfo2().isSingle = false
            }
        } else if (callId == listener.callBusinessModel.getPendingCallInfo()?.callId) {
            val undoList =
                listener.callBusinessModel.getPendingCallInfo()?.memberList?.value?.map { it.userId }
                    ?.toSet()
            tempList = tempList - undoList!!
            listener.addInvitedUsers(
                listener.callBusinessModel.getPendingCallInfo()!!,
                callUserList,
            )
        }
        listener.callBusinessModel.getListeners().forEach { listener ->
            listener.onCallUsersChanged(
                callId,
                tempList.toMutableList(),
                inviteUserId == CurrentUserLoader.getUserSync().userId,
            )
        }
        listener.callBusinessModel
            .getCallRequestSender().startInviteTimeouts(callUserList.map { it.callId })
        logByCallId(CallTraceTags.onCallUserInvite(), arrayOf("userIdList" to callUserList.map { it.callId }.toString()), callId = callId)
    }
}
