/*
 * Invokable action that has the view, if one exists, show the call-ended tip, then toasts the
 * incomplete end-to-end encryption message.
 */
package io.rongcloud.beemcall.main.presenter

import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.main.utils.ToastHelper

class E2eeIncompleteAction(private val callPresenter: CallPresenter) {
    operator fun invoke() {
        callPresenter.view?.showCallEndedTip()
        ToastHelper.showToast(CallApi.context.getString(R.string.call_e2ee_incomplete))
    }
}
