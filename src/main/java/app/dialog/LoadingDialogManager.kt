/*
 * Keeps one LoadingDialog behind a weak reference and creates a fresh one on show when none is
 * held or the old one was collected.
 */
package app.dialog

import androidx.fragment.app.FragmentManager
import com.qualatec.ultracommon.dialog.LoadingDialog
import java.lang.ref.WeakReference

object LoadingDialogManager {
    private var dialogRef: WeakReference<LoadingDialog>? = null

    fun show(fragmentManager: FragmentManager) {
        if (dialogRef == null || dialogRef!!.get() == null) {
            dialogRef = WeakReference(LoadingDialog())
        }
        dialogRef?.get()?.show(fragmentManager)
    }

    fun dismiss() {
        // Does nothing if show was never called or the dialog has already been collected.
        dialogRef?.get()?.dismissAllowingStateLoss()
    }
}
