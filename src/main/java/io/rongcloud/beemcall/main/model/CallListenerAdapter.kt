/*
 * Turns server call-listener callbacks for a start-call task into controller actions. Each
 * callback logs trace tags, updates the current call info and posts a notify lambda on the Main
 * dispatcher through the controller's coroutine scope, so listeners hear back on the main thread.
 * onResult reports the publish-stream result as failed and onRoomConnected reports it as
 * succeeded.
 */
package io.rongcloud.beemcall.main.model

import app.analytics2.TaskTag
import app.callback2.ServerListListener
import io.rongcloud.beemcall.main.utils.PlayRingingManager
import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.logTaskStateByCallId
import io.rongcloud.beemcall.reportErrorAsync
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.calllog.mainlist.view.toJsonString
import io.rongcloud.beemcall.main.utils.ShenCeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.voip.VoipStateManager
import call.model.CallErrorCode
import call.model.CallSession
import call.model.CallSnapshot
import call.model.CallUserStatus
import call.model.StatusInfo

class CallListenerAdapter(
    private val taskTag: TaskTag,
    private val controller: CallBusinessController
) : ServerListListener() {
    /**
     * A null errorCode is still logged, since the string template renders its name as "null".
     */
    override fun onResult(errorCode: CallErrorCode?) {
        logTaskStateByCallId(
             true, taskTag,
             "errorCode" to "${errorCode?.name}")
        logByCallId(CallTraceTags.callingEnd(), arrayOf("errorCode" to "${errorCode?.name}"))
        logByCallId(CallTraceTags.callEnd(), arrayOf("errorCode" to "${errorCode?.name}"))


        // Ringing stops for every error code, including an active hang-up, although the START
        // error notification is skipped in that case.
        PlayRingingManager.stopRinging()
        // 处于点击取消按钮过程中，回调到这里
        if (errorCode != CallErrorCode.THE_CALL_HAS_BEEN_ACTIVELY_HUNG_UP) {
            controller.launch(Dispatchers.Main) {
                NotifyStartErrorLambda(controller,errorCode).run()
            }
        }
        // Reported for every error code; a missing reason becomes an empty message and a missing
        // code becomes the string "null".
        controller.reportErrorAsync(
            "ACTION_START_CALL", "errorCode" to errorCode?.value.toString(), "errorMessage" to (errorCode?.reason ?: ""))
        ShenCeManager.reportCallerPublishStreamResult(controller.callBusinessModel.getCurrentCallInfo2(),
            false,
            "${errorCode?.value} ${errorCode?.reason}")
    }

    override fun onPingResult(callId: String, userList: MutableList<CallSnapshot>?) {
        // The callId is stored even when the snapshot list is null or empty.
        controller.callBusinessModel.getCurrentCallInfo2().callId = callId
        if (!userList.isNullOrEmpty()) {
            controller.launch(Dispatchers.Main) {
                NotifyUserListLambda(controller, userList).run()
            }
            // Only outgoing calls are reported, and only the first snapshot's status is checked
            // for BUSY_LINE_RINGING.
            if (controller.callBusinessModel.getCurrentCallInfo2().isOut && userList[0].status == CallUserStatus.BUSY_LINE_RINGING) {
                ShenCeManager.reportCallerReceivedRemoteBusyLine(controller.callBusinessModel.getCurrentCallInfo2())
            }
        }
    }

    override fun onRoomConnected(session: CallSession) {
        logTaskStateByCallId(
            false, taskTag,
            "session" to session.toJsonString())
        logByCallId(CallTraceTags.callingEnd(), arrayOf("session" to session.toJsonString()))
        // A null session callId is stored as an empty string.
        controller.callBusinessModel.getCurrentCallInfo2().callId = session.callId ?: ""
        // The state is set synchronously, so it is already in place when the posted success
        // notification runs.
        controller.callBusinessModel.getCurrentCallInfo2().updateCallState(103)

        controller.launch(Dispatchers.Main) {
            NotifyStartSuccessLambda(controller, session).run()
        }

        VoipStateManager.selectVoipType(VoipStateManager.VoipType.CALL).onVoipStart()
        ShenCeManager.reportCallerPublishStreamResult(controller.callBusinessModel.getCurrentCallInfo2(),
            true,
            "",
        )
        // Only outgoing calls are recorded here, as the session manager's active call.
        if (controller.callBusinessModel.getCurrentCallInfo2().isOut) {
            controller.callBusinessModel.getSessionManager().addActiveCall(controller.callBusinessModel.getCurrentCallInfo2())
        }
    }

    /**
     * Only incoming calls are handled; outgoing calls return right after the base implementation
     * runs.
     */
    override fun onListUpdated(callId: String, list: MutableList<StatusInfo>?) {
        super.onListUpdated(callId, list)
        if (controller.callBusinessModel.getCurrentCallInfo2().isOut) {
            return
        }
        if (list?.isNotEmpty() == true) {
            // Entries whose isEnabled is false count as unsupported; nothing is posted if the list
            // is null or empty, or if every entry is enabled.
            val packetList = list.filterNot { it.isEnabled }
            if (packetList.isNotEmpty()) {
                controller.launch(Dispatchers.Main) {
                    NotifyUnsupportedUsersLambda(controller, packetList).run()
                }

            }
        }
    }
}
