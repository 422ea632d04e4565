package io.rongcloud.beemcall.main.model.listener

import call.model.CallSnapshot
import io.rongcloud.beemcall.RtcLog
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.main.utils.CallUtils

class UpdateCallUsersLambda(
    private val callUserList: List<CallSnapshot>,
    private val callId: String,
    private val listener: CallListener,
    private val inviteUserId: String,
) {
    suspend operator fun invoke() {
        // Starts as every snapshot's callId; for a known call it is cut down to ids not already in
        // memberList.
        var tempList = callUserList.map { it.callId }
        if (callId == listener.getCallBusinessModel().currentCallInfo().callId) {
            val undoList =
                listener.getCallBusinessModel().currentCallInfo().memberList.value.map { it.userId }
                    .toSet()
            // Taken before updateCallUsers merges the list, so it holds only newcomers, e.g.
            // snapshots A,B,C with members A gives B,C.
            tempList = tempList - undoList
            listener.updateCallUsers(listener.getCallBusinessModel().currentCallInfo(), callUserList)
            // Adding users turns a one-to-one call into a group, so callType is recomputed after
            // the flag changes.
            if (listener.getCallBusinessModel().currentCallInfo().isSingle) {
                listener.getCallBusinessModel().currentCallInfo().isSingle = false
            }
            listener.getCallBusinessModel().currentCallInfo().callType =
                CallUtils.resolveCallType(listener.getCallBusinessModel().currentCallInfo())
        } else if (callId == listener.getCallBusinessModel().pendingCallInfo()?.callId) {
            val undoList =
                listener.getCallBusinessModel().pendingCallInfo()?.memberList?.value?.map { it.userId }
                    ?.toSet()
            tempList = tempList - undoList!!
            listener.updateCallUsers(
                listener.getCallBusinessModel().pendingCallInfo()!!,
                callUserList,
            )
        }
        // When callId matches neither call, listeners receive the full id list unfiltered.
        listener.getCallBusinessModel().eventListeners().forEach { listener ->
            listener.onCallUsersChanged(
                callId,
                tempList.toMutableList(),
                inviteUserId == CurrentUserLoader.getUserSync().userId,
            )
        }
        // Invite timeouts start for every id passed in, including those already in memberList.
        listener.getCallBusinessModel()
            .callController().startInviteTimeouts(callUserList.map { it.callId })
        RtcLog.logByCallId(
            CallTraceTags.onCallUserInvite(),
            "userIdList" to callUserList.map { it.callId }.toString(),
            callId = callId
        )
    }
}
