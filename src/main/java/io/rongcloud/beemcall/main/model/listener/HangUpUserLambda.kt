/*
 * Marks a remote user as having left a call and tells every registered listener. In a group call
 * at status 402 where no member is left in state 202, it also cancels the invite timeout and stops
 * ringing.
 */
package io.rongcloud.beemcall.main.model.listener

import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.UserBaseInfo
import io.rongcloud.beemcall.main.utils.PlayRingingManager

class HangUpUserLambda(
    private val targetCallInfo: CallInfo,
    private val listener: CallListener,
    private val callId: String,
    private val timeout: Boolean,
    private val userId: String,
) {
    suspend operator fun invoke() {
        targetCallInfo.memberList.value.firstOrNull { it.userId == userId }?.apply {
            // apply is inline, so this return leaves invoke itself: a user already at -103
            // triggers no listener callback, no ringing check and no log.
            if (baseInfo?.callState == -103) return
            baseInfoFlow?.let { flow ->
                var oldValue: UserBaseInfo
                // Each failed compareAndSet rereads the flow, so a concurrent write is not
                // overwritten.
                do {
                    oldValue = flow.value
                } while (!flow.compareAndSet(oldValue, oldValue.copy(callState = -103)))
            }
        }
        listener.callBusinessModel.getListeners().forEach { listener ->
            listener.onUserLeftCall(callId, userId)
        }
        val currentCallInfoValue = listener.callBusinessModel.getCurrentCallInfo2()
        // Skipped when the hang-up came from a timeout; any member still in state 202 keeps the
        // timeout and ringing running.
        if (callId == currentCallInfoValue.callId && currentCallInfoValue.getCallStatus() == 402 && !currentCallInfoValue.isSingle && !timeout) {
            val user = targetCallInfo.memberList.value.firstOrNull {
                it.baseInfo.callState == 202
            }
            if (user == null) {
                listener.callBusinessModel.getCallRequestSender().cancelTimeoutJob()
                PlayRingingManager.stopRinging()
            }
        }
        logByCallId(CallTraceTags.onCallRemoteLeave(), arrayOf("userId" to userId), callId = callId)
    }
}
