/*
 * Tracks the most recently shown loading dialog fragment in a singleton and adds it through a
 * FragmentManager transaction. show first dismisses the tracked dialog if it is showing. It then
 * builds a CustomDialog marked cancelable whose cancel and dismiss events reach the listeners
 * passed in. CustomDialog runs the base class handling first and then the extra listener.
 */
package io.rongcloud.beemcall.main.view.widget

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.qualatec.baselib.dialog.LoadingDialog

/**
 * 自定义加载框
 */
object CustomLoadingDialog {

    private const val TAG = "custom_loading_dialog"
    /**
     * Cleared only by dismissCurrent while the dialog is showing; after the user cancels, the
     * reference stays until the next show or dismissCurrent call.
     */
    private var currentDialog: CustomDialog? = null

    class CustomDialog : LoadingDialog() {
        private var cancelListener2: DialogInterface.OnCancelListener? = null
        private var dismissListener2: DialogInterface.OnDismissListener? = null

        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            cancelListener2?.onCancel(dialog)
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            dismissListener2?.onDismiss(dialog)
        }

        fun setOnCancelListener(onOnCancelListener: DialogInterface.OnCancelListener?) {
            this.cancelListener2 = onOnCancelListener
        }

        fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
            this.dismissListener2 = onDismissListener
        }
    }

    fun show(
        fragmentManager: FragmentManager,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        onCancelListener: DialogInterface.OnCancelListener? = null,
    ) {
        dismissCurrent()
        // 如果已经在显示了，则不重复显示
        currentDialog?.let {
            if (it.dialog?.isShowing == true) {
                return
            }
        }
        val dialogFragment = CustomDialog().apply {
            arguments = Bundle().also { it.putBoolean("cancelable", true) }
            setInformation("")
            // The caller's nullable listeners are wrapped so CustomDialog always holds a lambda; a
            // null argument makes that event a no-op.
            setOnDismissListener { onDismissListener?.onDismiss(it) }
            setOnCancelListener { onCancelListener?.onCancel(it) }
        }
        currentDialog = dialogFragment
        fragmentManager.beginTransaction().apply {
            add(dialogFragment, TAG)
            // commitAllowingStateLoss lets the dialog be added even after the host has saved its
            // state, accepting that the add can be lost on state restore.
            commitAllowingStateLoss()
        }
    }

    fun dismissCurrent() {
        currentDialog?.let {
            if (it.dialog?.isShowing == true) {
                it.dismiss()
                currentDialog = null
            }
        }
    }
}
