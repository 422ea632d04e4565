package com.qualatec.ultratodo.dialog.alert

import com.qualatec.ultratodo.R

/**
 * Cancel is shown. Without an onConfirm, the confirm button just dismisses the dialog.
 */
internal class TodoDeleteTodoDialog : TodoBaseAlertDialog() {
    override fun showCancelButton(): Boolean {
        return true
    }

    override fun getContent(): String {
        return getString(R.string.todo_make_sure_delete_current_todo)
    }

    override fun getOkBtnText(): String {
        return getString(R.string.todo_dialog_confirm)
    }

    override fun getTitle(): String {
        return getString(R.string.todo_dialog_tip)
    }
}
