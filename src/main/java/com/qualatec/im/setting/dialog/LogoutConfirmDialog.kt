/*
 * Shows a bottom dialog with a confirm and a cancel action. Confirm notifies the registered
 * listener and then closes the dialog, while cancel only closes it.
 */
package com.qualatec.im.setting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.qualatec.baselib.widgets.dialog.BaseBottomDialog
import com.qualatec.im.main.R

class LogoutConfirmDialog : BaseBottomDialog() {

    /**
     * Null until setListener is called, so confirming with no listener set just closes the dialog.
     */
    private var listener: LogoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_logout_pc, null)

        view.findViewById<TextView>(R.id.tv_logout_pc).setOnClickListener {
            // The listener runs before dismiss, while the dialog is still attached.
            listener?.onLogout()
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_cancel_logout_pc).setOnClickListener {
            dismiss()
        }
        return view
    }

    /**
     * Call this before the user can tap. Passing null clears the callback.
     */
    fun setListener(listener: LogoutListener?) {
        this.listener = listener
    }

    interface LogoutListener {
        fun onLogout()
    }
}
