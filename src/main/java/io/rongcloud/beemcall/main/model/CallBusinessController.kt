package io.rongcloud.beemcall.main.model

import app.analytics2.TaskTag
import call.model.CallErrorCode
import call.model.StatusInfo
import call.model.UserData2
import app.callback2.ConnectionListener
import io.rongcloud.beemcall.RtcLog
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.UserInfo2
import io.rongcloud.beemcall.main.utils.CallUtils
import io.rongcloud.beemcall.main.utils.PlayRingingManager
import io.rongcloud.beemcall.main.utils.ShenCeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.GsonUtils

class CallBusinessController : CoroutineScope {

    private suspend fun inviteCoroutine(
        userIdList: List<UserData2>,
        inviteUserList: List<UserInfo2>,
        inviteAgain: Boolean,
        recordId: String
    ) {
        sendCallInfo(callBusinessModel.getCallInfo(), userIdList)
        val inviteUserIdList = inviteUserList.map { it.getUserId() }
        startInviteTimeouts(inviteUserIdList)
        // Captured before the flag is cleared below, so the INVITE listener gets the pre-invite
        // value. It is true when a one-to-one call is being widened by this invite.
        val isSingle = callBusinessModel.getCallInfo().isSingle()
        // After an invite the call is never treated as single. The title is recomputed afterwards
        // because getCallTitle reads this call info.
        if (callBusinessModel.getCallInfo().isSingle()) {
            callBusinessModel.getCallInfo().setSingle(false)
        }
        callBusinessModel.getCallInfo().setTitle(CallUtils.getCallTitle(callBusinessModel.getCallInfo()))
        listenerMap["INVITE"]?.onSuccess(isSingle)
        // Throws NullPointerException if the member list holds no value yet.
        val memberList = callBusinessModel.getCallInfo().getMemberList().value!!
        val invitedUserList =
            memberList.filter { it.getStatus().getCode() == 402 }
        // Ringing and the timeout restart happen only when exactly one member has status code 402.
        // Zero or several such members skip both.
        if (invitedUserList.size == 1) {
            PlayRingingManager.playDefaultRing()
            restartTimeoutJob()
        }
        RtcLog.logWithClassTag(
            this@CallBusinessController, "ACTION_INVITE_CALL",
            "callId" to callBusinessModel.getCallInfo().getCallId(),
            "inviteAgain" to "$inviteAgain",
            "inviteUserList" to GsonUtils.toJson(userIdList)
        )
        ShenCeManager.reportInviteEvent(
            callBusinessModel.getCallInfo(),
            userIdList,
            true,
            "",
            recordId
        )
    }

    private suspend fun unsupportedUsersCoroutine(unsupportedGroupUserList: MutableList<StatusInfo>) {
        // Listeners are notified 100 ms after this is called, each with the same list instance.
        delay(100)
        for (listener in callBusinessModel.getCallListeners()) {
            listener.onUnsupportedUsers(unsupportedGroupUserList)
        }
    }

    private fun inviteErrorCoroutine(errorCode: CallErrorCode?) {
        // A null errorCode reaches the listener as a null code and a null reason.
        listenerMap["INVITE"]?.onError(errorCode?.value, errorCode?.reason)
    }

    /**
     * Hangup outcome handler. onResult reports a failure to the HANGUP listener, and onClosed
     * reports success. Both paths log the outcome and send a hangup event.
     */
    class HangupCallback(
        private val taskTag: TaskTag,
        private val callScope: CallBusinessController,
        private val callId: String,
        private val recordId: String,
        private val callInfo: CallInfo
    ) : ConnectionListener() {
        override fun onResult(errorCode: CallErrorCode?) {
            RtcLog.logTaskStateByCallId(
                true, taskTag,
                "errorCode" to "${errorCode?.reason}"
            )
            // launch returns at once, so the listener may run after the logging and reporting
            // below.
            callScope.launch(Dispatchers.Main) {
                callScope.listenerMap["HANGUP"]?.onError(errorCode?.value, errorCode?.reason)
            }
            RtcLog.reportErrorAsync(
                callScope, "ACTION_HANGUP_CALL",
                "callId" to callId,
                "errorCode" to "${errorCode?.value}",
                "errorMessage" to (errorCode?.reason ?: "")
            )
            // Mic and camera state are read when this callback fires, not when the hangup was
            // requested. A null errorCode turns the message into the text "null null".
            ShenCeManager.reportHangupEvent(
                recordId,
                callId,
                callInfo.isOut(),
                callInfo.isAudio(),
                callScope.callBusinessModel.isMicEnabled(),
                callScope.callBusinessModel.isCameraEnabled(),
                callInfo.isSingle(),
                0,
                "${errorCode?.value} ${errorCode?.reason}"
            )
        }

        override fun onClosed() {
            RtcLog.logTaskStateByCallId(false, taskTag)
            callScope.launch(Dispatchers.Main) {
                callScope.listenerMap["HANGUP"]?.onSuccess(true)
            }
            RtcLog.logWithClassTag(
                callScope,
                "ACTION_HANGUP_CALL",
                "callId" to callId, "success" to "true"
            )
            // An empty message marks a successful hangup.
            ShenCeManager.reportHangupEvent(
                recordId,
                callId,
                callInfo.isOut(),
                callInfo.isAudio(),
                callScope.callBusinessModel.isMicEnabled(),
                callScope.callBusinessModel.isCameraEnabled(),
                callInfo.isSingle(),
                0,
                ""
            )
        }
    }

    /**
     * Behaves the same as HangupCallback for both outcomes.
     */
    class HangupAltCallback(
        private val taskTag: TaskTag,
        private val callScope: CallBusinessController,
        private val callId: String,
        private val recordId: String,
        private val callInfo: CallInfo
    ) : ConnectionListener() {
        override fun onResult(errorCode: CallErrorCode?) {
            RtcLog.logTaskStateByCallId(
                true, taskTag,
                "errorCode" to "${errorCode?.reason}"
            )
            callScope.launch(Dispatchers.Main) {
                callScope.listenerMap["HANGUP"]?.onError(errorCode?.value, errorCode?.reason)
            }
            RtcLog.reportErrorAsync(
                callScope, "ACTION_HANGUP_CALL",
                "callId" to callId,
                "errorCode" to "${errorCode?.value}",
                "errorMessage" to (errorCode?.reason ?: "")
            )
            ShenCeManager.reportHangupEvent(
                recordId,
                callId,
                callInfo.isOut(),
                callInfo.isAudio(),
                callScope.callBusinessModel.isMicEnabled(),
                callScope.callBusinessModel.isCameraEnabled(),
                callInfo.isSingle(),
                0,
                "${errorCode?.value} ${errorCode?.reason}"
            )
        }

        override fun onClosed() {
            RtcLog.logTaskStateByCallId(false, taskTag)
            callScope.launch(Dispatchers.Main) {
                callScope.listenerMap["HANGUP"]?.onSuccess(true)
            }
            RtcLog.logWithClassTag(
                callScope,
                "ACTION_HANGUP_CALL",
                "callId" to callId, "success" to "true"
            )
            ShenCeManager.reportHangupEvent(
                recordId,
                callId,
                callInfo.isOut(),
                callInfo.isAudio(),
                callScope.callBusinessModel.isMicEnabled(),
                callScope.callBusinessModel.isCameraEnabled(),
                callInfo.isSingle(),
                0,
                ""
            )
        }
    }
}
