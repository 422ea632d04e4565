package com.qualatec.ultratodo.dialog.alert

import com.qualatec.ultratodo.R

/**
 * Two-button confirmation. Set onConfirm before the user taps confirm, since cancel just
 * dismisses.
 */
internal class TodoCompleteFullDialog : TodoBaseAlertDialog() {
    override fun showCancelButton(): Boolean {
        return true
    }

    override fun getContent(): String {
        return getString(R.string.todo_make_sure_complete_full)
    }

    override fun getOkBtnText(): String {
        return getString(R.string.todo_dialog_confirm)
    }

    override fun getTitle(): String {
        return getString(R.string.todo_dialog_tip)
    }
}
