/*
 * Stateless callback that dismisses the given dialog and ignores both the isVip flag and the info
 * argument.
 */
package com.qualatec.im.conversation.extension.ui

import androidx.fragment.app.DialogFragment

object DismissDialogAction : (DialogFragment, Boolean, Any?) -> Unit {
    override operator fun invoke(dialog: DialogFragment, isVip: Boolean, info: Any?) {
        dialog.dismiss()
    }
}
