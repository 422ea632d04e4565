package com.qualatec.ultratodo.dialog.alert

import com.qualatec.ultratodo.R

/**
 * Confirm and cancel both dismiss. Only confirm runs onConfirm, which may be left null.
 */
class TodoNetworkStatusDialog : TodoBaseAlertDialog() {
    override fun showCancelButton(): Boolean {
        return true
    }

    override fun getContent(): String {
        return getString(R.string.todo_make_sure_network_status)
    }

    override fun getOkBtnText(): String {
        return getString(R.string.todo_dialog_confirm)
    }

    override fun getTitle(): String {
        return getString(R.string.todo_dialog_tip)
    }
}
