package com.qualatec.ultratodo.dialog.alert

import com.qualatec.ultratodo.R

internal class TodoTaskHasEditedDialog : TodoBaseAlertDialog() {
    override fun showCancelButton(): Boolean {
        return true
    }

    override fun getContent(): String {
        return getString(R.string.todo_dialog_has_edited)
    }

    override fun getOkBtnText(): String {
        return getString(R.string.todo_continue)
    }

    override fun getTitle(): String {
        return getString(R.string.todo_dialog_tip)
    }
}
