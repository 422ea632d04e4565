/*
 * Suspending callback that ignores its scope, shows the call-ended tip if a view is attached, then
 * toasts the text of R.string.call_block_can_not_call.
 */
package io.rongcloud.beemcall.main.presenter

import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.main.utils.ToastHelper
import kotlinx.coroutines.CoroutineScope

internal class BlockedCallNotifier(
    private val presenter: CallPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.view?.showCallEndedTip()
        ToastHelper.showToast(CallApi.application.getString(R.string.call_block_can_not_call))
    }
}
