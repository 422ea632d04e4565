/*
 * Suspending callback that ignores its scope and, unless the activity is finishing, shows a
 * confirm/cancel dialog that an outside touch cannot close. Confirming logs the kick event and
 * then runs block. Cancelling shows the call-ended tip and logs the cancel-kick, pre-check end and
 * call end events in that order. Each step is traced through logByCallId, so the trace records
 * which choice was made.
 */
package io.rongcloud.beemcall.main.presenter

import android.app.Activity
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import kotlinx.coroutines.CoroutineScope
import dialog.AlertDialogBuilder

internal class KickDialogCoroutine(
    private val context: Activity,
    private val block: () -> Unit,
    private val presenter: CallPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A finishing activity gets no dialog and no start event, so neither block nor the cancel
        // path runs.
        if (!context.isFinishing) {
            logByCallId(CallTraceTags.preCheckOnUiStateShowKick(), arrayOf("showKickDialog" to "start"))
            val dialog = AlertDialogBuilder(context)
                .setMessage(context.getString(R.string.tips_has_call))
                .setConfirmText(context.getString(R.string.baselib_confirm))
                .setCancelText(context.getString(R.string.baselib_cancel))
                .setCancelVisible(true)
                .setConfirmListener {
                    logByCallId(CallTraceTags.preCheckOnUiStateKick(), arrayOf("showKickDialog" to "ok"))
                    block()
                }
                .setCancelListener {
                    presenter.view?.showCallEndedTip()
                    logByCallId(CallTraceTags.preCheckOnUiStateCancelKick(), arrayOf("showKickDialog" to "cancel"))
                    logByCallId(CallTraceTags.preCheckOnUiEnd(), arrayOf())
                    logByCallId(CallTraceTags.callEnd(), arrayOf())
                }
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }

    }
}
