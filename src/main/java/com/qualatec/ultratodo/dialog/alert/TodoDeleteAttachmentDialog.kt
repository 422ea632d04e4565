package com.qualatec.ultratodo.dialog.alert

import com.qualatec.ultratodo.R

/**
 * Two-button confirmation. The confirm button runs onConfirm, and cancel only closes the dialog.
 */
internal class TodoDeleteAttachmentDialog : TodoBaseAlertDialog() {
    override fun showCancelButton(): Boolean {
        return true
    }

    override fun getContent(): String {
        return getString(R.string.todo_dialog_make_sure_del_att)
    }

    override fun getOkBtnText(): String {
        return getString(R.string.todo_dialog_confirm)
    }

    override fun getTitle(): String {
        return getString(R.string.todo_dialog_tip)
    }
}
