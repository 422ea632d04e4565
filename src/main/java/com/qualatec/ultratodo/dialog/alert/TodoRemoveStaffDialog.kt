package com.qualatec.ultratodo.dialog.alert

import com.qualatec.ultratodo.R

internal class TodoRemoveStaffDialog : TodoBaseAlertDialog() {

    private var staffName = ""

    override fun showCancelButton(): Boolean {
        return true
    }

    /**
     * Call this before the view is created, because getContent is read only in onCreateView and a
     * later change does not update the shown text.
     */
    fun setStaffName(staffName: String) {
        this.staffName = staffName
    }

    override fun getContent(): String {
        return String.format(getString(R.string.todo_make_sure_remove_staff), staffName)
    }

    override fun getOkBtnText(): String {
        return getString(R.string.todo_dialog_confirm)
    }

    override fun getTitle(): String {
        return getString(R.string.todo_dialog_tip)
    }
}
