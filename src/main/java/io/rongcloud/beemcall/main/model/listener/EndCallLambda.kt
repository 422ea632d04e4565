/*
 * Handles the end of a call session: it logs the end, records it, drops the session from the
 * active call map, destroys its connection and releases its resources, and only then checks
 * whether the session is still the business model's current call. For a session that is no longer
 * current it logs the current and pending call ids and stops. For the current call it resolves the
 * end state and finishes the call.
 */
package io.rongcloud.beemcall.main.model.listener

import call.model.CallSession
import call.model.CallState
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CallApi.CallApiHolder
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.logErrorEvent
import io.rongcloud.beemcall.logSessionEvent
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.main.model.CallEventLevels
import io.rongcloud.beemcall.voip.BRConnectionService

class EndCallLambda(
    private val session: CallSession,
    private val reason: CallState,
    private val listener: CallListener,
) {
    suspend operator fun invoke() {
        session.logSessionEvent(CallTraceTags.onCallEnd())
        session.logErrorEvent(
            CallTraceTags.callEnd(),
            CallEventLevels.fromReason(reason.name),
            "userId" to CurrentUserLoader.getUserSync().userId
        )
        listener.recordCallEnd(reason, session)
        CallApiHolder.activeCallMap().remove(session.callId)
        BRConnectionService.destroyConnectionById(session.callId)
        listener.releaseCallResources(session, reason)

        // Every cleanup step above runs even for a session that is not current; only finishing and
        // the unread mark are skipped.
        if (!listener.isCurrentCall(session.callId, "onCallDisconnected")) {
            listener.logWithClassTag(
                "CALLBACK_BUSINESS_CALL_DISCONNECTED",
                "sessionCallId" to session.callId,
                "currentCallInfoCallId" to listener.callBusinessModel.getCurrentCallInfo2().callId,
                "newCallInfoCallId" to (listener.callBusinessModel.getPendingCallInfo()?.callId
                    ?: "null")
            )
            return
        }

        val callInfoPair = listener.resolveCallEndState(session, reason)
        listener.finishCallEnd(callInfoPair.first, reason, callInfoPair.second, session)
        CallApi.getCallLogModel().markCallLogUnread(session.callId)
    }
}
