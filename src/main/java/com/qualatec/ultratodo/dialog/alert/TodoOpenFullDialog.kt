package com.qualatec.ultratodo.dialog.alert

import com.qualatec.ultratodo.R

/**
 * Two-button prompt. Texts are fixed when the view is created, not on each show.
 */
class TodoOpenFullDialog : TodoBaseAlertDialog() {
    override fun showCancelButton(): Boolean {
        return true
    }

    override fun getContent(): String {
        return getString(R.string.todo_make_sure_open_full)
    }

    override fun getOkBtnText(): String {
        return getString(R.string.todo_dialog_confirm)
    }

    override fun getTitle(): String {
        return getString(R.string.todo_dialog_tip)
    }
}
