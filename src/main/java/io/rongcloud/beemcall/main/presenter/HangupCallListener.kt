/*
 * Handles the result of hanging up. Both outcomes clear and log the stored call id. For group
 * calls, unless skipReport is set, both also send a group leave report built from callInfo, its
 * duration and the call manager's current video and speaker state. Success first runs the optional
 * onFinished. Failure instead shows a hangup error, or for code 101 the cancelled subtitle, and
 * puts "code:message" into the report.
 */
package io.rongcloud.beemcall.main.presenter

import android.text.TextUtils
import app.call3.CallIdStore
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logWithTag
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.listener.ResultCallback2
import io.rongcloud.beemcall.main.utils.ShenCeManager

internal class HangupCallListener(
    private val onFinished: Runnable?,
    private val presenter: CallPresenter,
    private val skipReport: Boolean,
    private val callInfo: CallInfo,
    private val recordId: String,
) : ResultCallback2 {

    override fun onError(errorCode: Int?, errorMsg: String?) {
        CallIdStore.getInstance().setStoredCallId("")
        // Logged after clearing, so this records the cleared value.
        logWithTag(presenter.TAG, "--hangupCall@onFail----${CallIdStore.getInstance().getStoredCallId()}")
        // 101 时提示通话已取消
        if (errorCode != 101) {
            // The second argument is true when there is no session snapshot or its callId is
            // empty, since TextUtils.isEmpty treats null as empty.
            presenter.showError("ACTION_HANGUP_CALL", TextUtils.isEmpty(presenter.getCallSessionSnapshot()?.callId))
        } else {
            presenter.view?.setTitleAndSubtitle(presenter.getCallModel().title, CallApi.application.getString(R.string.rc_voip_call_cancelled))
        }
        if (!skipReport && !callInfo.isSingle) {
            val callManager = presenter.getCallManager()
            // Video and speaker state are read when this callback runs.
            ShenCeManager.reportGroupConnectionLeave(
                callInfo,
                callInfo.duration,
                callManager.isVideoEnabled(),
                callManager.isSpeakerOn(),
                "$errorCode:$errorMsg",
                recordId,
            )
        }
    }

    override fun onSuccess(data: Boolean) {
        // onFinished runs only on success, before the stored id is cleared.
        onFinished?.run()
        CallIdStore.getInstance().setStoredCallId("")
        logWithTag(presenter.TAG, "--hangupCall@onSuccess----${CallIdStore.getInstance().getStoredCallId()}")
        // 触发上报
        if (!skipReport && !callInfo.isSingle) {
            val callManager = presenter.getCallManager()
            ShenCeManager.reportGroupConnectionLeave(
                callInfo,
                callInfo.duration,
                callManager.isVideoEnabled(),
                callManager.isSpeakerOn(),
                "",
                recordId,
            )
        }
    }
}
