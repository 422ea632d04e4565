/*
 * Dialog item click handler that ignores its checked flag and extra value and only dismisses the
 * dialog.
 */
package com.qualatec.im.conversation.messgelist.cluster.ui.actionbar.helper

import androidx.fragment.app.DialogFragment

object DismissDialogListener : (DialogFragment, Boolean, Any?) -> Unit {

    override fun invoke(dialog: DialogFragment, isChecked: Boolean, extra: Any?) {
        dialog.dismiss()
    }
}
