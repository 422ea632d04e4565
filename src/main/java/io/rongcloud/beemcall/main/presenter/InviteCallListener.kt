/*
 * Shows a generic ACTION_INVITE_CALL error on failure; on success it refreshes the group
 * presenter's list without reading the isOpen flag.
 */
package io.rongcloud.beemcall.main.presenter

import io.rongcloud.beemcall.main.model.listener.ResultCallback2

internal class InviteCallListener(
    private val presenter: CallPresenter,
) : ResultCallback2 {

    override fun onError(errorCode: Int?, errorMsg: String?) {
        presenter.showError("ACTION_INVITE_CALL", false)
    }

    override fun onSuccess(isOpen: Boolean) {
        presenter.getGroupPresenter().refreshList()
    }
}
