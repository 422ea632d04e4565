/*
 * Handles the result of accepting the call identified by callId. Success closes the trace task,
 * logs the accept-end event, tells the presenter the call state changed and reports an accepted
 * result. An error branches on its code: it shows an ended title, offers a dialog that re-accepts,
 * or sets the call state and shows a generic error. Every error path then sends a failed accept
 * result report.
 */
package io.rongcloud.beemcall.main.presenter

import app.analytics2.TaskTag
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.logTaskEvent
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.startTask
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.main.model.listener.ResultCallback2
import io.rongcloud.beemcall.main.utils.ShenCeManager

/**
 * methodKey is nullable, so task logging is skipped when it is null; recordId is passed unchanged
 * to every ShenCeManager report and to realAcceptCall.
 */
internal class AcceptCallListener(
    private val methodKey: TaskTag?,
    private val callId: String,
    private val presenter: CallPresenter,
    private val recordId: String,
) : ResultCallback2 {

    override fun onError(errorCode: Int?, errorMessage: String?) {
        when (errorCode) {
            // 41010：提示通话已结束
            41010 -> {
                if (!presenter.getCallModel().isAudio) {
                    presenter.view?.getSingleCallView()?.showTitleInfo(
                        presenter.getCallModel().title,
                        CallApi.application.getString(R.string.rc_voip_call_end)
                    )
                } else {
                    presenter.view?.getSingleCallView()?.showTitleInfo(
                        presenter.getCallModel().title,
                        CallApi.application.getString(R.string.rc_voip_call_end)
                    )
                }
            }
            // 41017：弹窗确认后以 kickInRoom 重新接听
            41017 -> {
                // The first lambda re-accepts and the trailing lambda gives up; the re-accept
                // starts a fresh trace task tagged with errorCode 41017 rather than reusing
                // methodKey.
                presenter.showConfirmDialog(
                    callId,
                    {
                        val taskTag = startTask(
                            CallTraceTags.callingAcceptCall(),
                            arrayOf("hasRemoteCall" to "false",
                            "errorCode" to "41017",
                            "kickInRoom" to "1"),
                            callId = callId,
                        )
                        ShenCeManager.reportCalleeUserAcceptMethodRequest(presenter.getCallInfoById(callId), recordId)
                        // Passes 1 as the second argument, matching the kickInRoom value in the
                        // trace tags above, and hands on the new taskTag.
                        presenter.realAcceptCall(callId, 1, taskTag, recordId)
                    }) {
                    // Giving up sets state 202, the same state the generic error branch sets,
                    // before hanging up and showing the ended tip.
                    presenter.setCallStateById(callId, 202)
                    presenter.logWithClassTag("hangupCall",
                        "mCallBusiness.acceptCall#onFail" to "callId = $callId, errorCode = $errorCode, errorMessage = $errorMessage",
                    )
                    presenter.hangupCall()
                    presenter.view?.showCallEndedTip()
                }
            }

            else -> {
                // Only this branch closes methodKey's task on error; the 41010 and 41017 branches
                // leave it untouched. Int?.toString() and String?.toString() turn a null into
                // "null".
                methodKey?.logTaskEvent(
                    true,
                    "errorCode" to errorCode.toString(),
                    "errorMsg" to errorMessage.toString(),
                )
                logByCallId(CallTraceTags.acceptCallEnd(), arrayOf(), callId = callId)
                presenter.setCallStateById(callId, 202)
                presenter.showError(
                    "ACTION_ACCEPT_CALL",
                    finish = false
                )
            }
        }
        // Runs after every branch, including 41017, so that path reports a failure besides
        // anything the re-accept reports; errorCode 41017 with a null message gives "41017 null".
        ShenCeManager.reportCalleeUserAcceptResult(
            presenter.getCallInfoById(callId),
            recordId,
            false,
            "$errorCode $errorMessage"
        )
    }

    /**
     * data is ignored, so every success callback counts as accepted.
     */
    override fun onSuccess(data: Boolean) {
        methodKey?.logTaskEvent(false)
        logByCallId(CallTraceTags.acceptCallEnd(), arrayOf(), callId = callId)
        presenter.onCallStateChanged()
        ShenCeManager.reportCalleeUserAcceptResult(presenter.getCallInfoById(callId), recordId, true, "")
    }
}
