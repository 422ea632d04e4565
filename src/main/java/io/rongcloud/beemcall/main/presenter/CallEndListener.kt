/*
 * Result callback that resets the call state to 0 through the presenter's business model once the
 * end request finishes.
 */
package io.rongcloud.beemcall.main.presenter

import io.rongcloud.beemcall.main.model.listener.ResultCallback2

class CallEndListener(private val callPresenter: CallPresenter) : ResultCallback2 {
    override fun onSuccess(data: Boolean) {
        callPresenter.getBusinessModel().getCallInfo().updateCallState(0)
    }

    /**
     * A failed request resets the state too, so success and failure end the same way.
     */
    override fun onError(errorCode: Int?, errorMessage: String?) {
        callPresenter.getBusinessModel().getCallInfo().updateCallState(0)
    }
}
