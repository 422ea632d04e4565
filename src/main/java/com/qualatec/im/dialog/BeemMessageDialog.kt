/*
 * Shows a dialog with an optional custom view and an optional message, configured through the
 * nested Builder and optionally dismissed after a delay. The Builder either creates a new dialog
 * with build() or pushes its settings into an existing one with showIn(), which rebinds the
 * content only once the view exists. onCreateView binds the content, onResume schedules
 * auto-dismiss, and onStart makes the window background transparent and undimmed.
 */
package com.qualatec.im.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.qualatec.im.common.R

import ext.dpToPx
import ext.hide
import ext.orZeroLong

class BeemMessageDialog : DialogFragment() {
    /**
     * Holds the Builder itself, so changes to its fields show on the next bind; while null,
     * bindContent does nothing.
     */
    private var config: Builder? = null

    /**
     * Before onCreateView the view is null, so the new config is applied later by onCreateView and
     * onResume instead.
     */
    private fun refreshContent() {
        view?.let {
            bindContent(it)
            scheduleAutoDismiss()
        }
    }

    fun bindContent(view: View) {
        val currentConfig = config ?: return
        isCancelable = currentConfig.isCancelable
        val container = view.findViewById<FrameLayout>(R.id.layoutCustomView)
        val customView = currentConfig.customView
        val customViewLayoutParams = currentConfig.customViewLayoutParams
        // A view without layout params is not shown; the container is hidden.
        if (customView != null && customViewLayoutParams != null) {
            container.removeAllViews()
            (customView.parent as? ViewGroup)?.removeView(customView)
            container.visibility = View.VISIBLE
            container.addView(customView, customViewLayoutParams)
        } else {
            container.hide()
        }

        val messageView = view.findViewById<TextView>(R.id.tvMessage)
        val message = currentConfig.message
        if (message.isNullOrEmpty()) {
            messageView.hide()
        } else {
            // Fixed width of the widest given line, otherwise wrap_content
            val maxWidth = currentConfig.messageLines?.maxOfOrNull {
                val paint = messageView.paint
                paint.measureText(it).toInt()
            } ?: 0
            if (maxWidth > 0) {
                val contentLayoutParams = messageView.layoutParams
                contentLayoutParams.width = maxWidth
                messageView.layoutParams = contentLayoutParams
            } else {
                val contentLayoutParams = messageView.layoutParams
                contentLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                messageView.layoutParams = contentLayoutParams
            }
            messageView.text = currentConfig.message
            messageView.visibility = View.VISIBLE
        }
    }

    fun scheduleAutoDismiss() {
        val delay = config?.autoDismissDelay.orZeroLong()
        // Zero or negative delays, including the Builder default of -1, disable auto-dismiss;
        // positive values are milliseconds.
        if (delay > 0) {
            // Nothing is posted while the view is null; dismissAllowingStateLoss avoids an
            // exception if the state was already saved.
            view?.postDelayed({
                dismissAllowingStateLoss()
            }, delay)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_beem_message_dialog, container)
        bindContent(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the foreground starts a new countdown.
        scheduleAutoDismiss()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created; before that, styling is skipped.
        val window = dialog?.window ?: return
        window.setBackgroundDrawableResource(R.color.transparent)

        window.attributes = window.attributes.apply {
            dimAmount = 0f
        }
    }

    class Builder(private val context: Context) {
        var message: String? = null
        var messageLines: Array<String>? = null
        var autoDismissDelay = -1L
        var isCancelable = true
        var customView: View? = null
        var customViewLayoutParams: FrameLayout.LayoutParams? = null

        fun useDefaultLoadingView() {
            customView = ThreeDotsLoadingView(context)
            // Fixed 48dp square for the loading animation.
            customViewLayoutParams = FrameLayout.LayoutParams((48).dpToPx(), (48).dpToPx())
        }

        fun build(): BeemMessageDialog {
            val dialog = BeemMessageDialog()
            dialog.config = this
            return dialog
        }

        fun showIn(dialog: BeemMessageDialog) {
            dialog.config = this
            dialog.refreshContent()
        }
    }
}
