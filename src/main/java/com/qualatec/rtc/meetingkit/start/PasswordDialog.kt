/*
 * Runs a password prompt as a dialog fragment that locks itself while a join attempt is pending. A
 * click on join shows the loading view, locks input and passes the text to goJoin. The caller then
 * either reports failure through showError, which unlocks the controls, or dismisses the dialog.
 * Every show call posts a reset that hides the loading view, unlocks input and clears the text and
 * error, so a reused instance starts blank.
 */
package com.qualatec.rtc.meetingkit.start

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.qualatec.baselib.widgets.dialog.BaseDialogFragment
import com.qualatec.rtc.meetingkit.databinding.LayoutPasswordDialogBinding

/**
 * Shows a password prompt and hands the typed text to goJoin. The views are inflated once, from
 * the constructor's context (or the fragment's, for a rebuilt dialog), and reused every time the
 * dialog is shown.
 */
class PasswordDialog(context: Context?, private val goJoin: (password: String) -> Unit) : BaseDialogFragment() {

    /**
     * For the fragment manager, which rebuilds the dialog without its join action; onCreate
     * closes it.
     */
    constructor() : this(null, {})

    private val binding: LayoutPasswordDialogBinding by lazy {
        LayoutPasswordDialogBinding.inflate(
            LayoutInflater.from(context ?: requireContext()),
            null,
            false
        )
    }

    /**
     * Kept so onCreateView can detach the watcher it added last time. The binding outlives each
     * view creation, so without removal the watchers would pile up on the same input.
     */
    private var inputWatcher: TextWatcher? = null

    fun getPasswordText(): String {
        return binding.input.text.toString()
    }

    private fun onJoinClick(binding: LayoutPasswordDialogBinding, dialog: PasswordDialog, v: View) {
        binding.loadingAnim.visibility = View.VISIBLE
        dialog.lockInput(binding)
        goJoin.invoke(binding.input.text.toString())
    }

    private fun onCleanPasswordClick(binding: LayoutPasswordDialogBinding, v: View) {
        binding.input.setText("")
    }

    private fun onCancelClick(dialog: PasswordDialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Posted to the root view's queue instead of run at once, so it runs after the calling show
     * method. This also covers show(transaction), which calls it before super.show.
     */
    private fun clearInputAsync() {
        binding.root.post {
            binding.loadingAnim.visibility = View.GONE
            unlockInput(binding)
            clearInputAndError(binding)
        }
    }

    private fun clearInputAndError(binding: LayoutPasswordDialogBinding) {
        binding.input.setText("")
        binding.error.text = ""
    }

    /**
     * Besides disabling the controls and hiding join, this blocks cancellation by back press and
     * outside touch. Before the fragment has built its Dialog, dialog is null and only the views
     * change.
     */
    fun lockInput(binding: LayoutPasswordDialogBinding) {
        binding.error.text = ""
        binding.input.isEnabled = false
        binding.join.visibility = View.GONE
        binding.cancel.isEnabled = false
        binding.cleanPassword.isEnabled = false
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    fun unlockInput(binding: LayoutPasswordDialogBinding) {
        binding.error.text = ""
        binding.input.isEnabled = true
        binding.join.visibility = View.VISIBLE
        binding.cancel.isEnabled = true
        binding.cleanPassword.isEnabled = true
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Does nothing unless the fragment is visible, so dismissing a dialog that was never shown or
     * is already hidden has no effect.
     */
    override fun dismiss() {
        if (isVisible) {
            super.dismiss()
        }
    }

    fun showError(errorText: String) {
        val binding = binding
        binding.loadingAnim.visibility = View.GONE
        // unlockInput blanks the error text, so the message has to be set after it, not before.
        unlockInput(binding)
        binding.error.visibility = View.VISIBLE
        binding.error.text = errorText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog rebuilt after rotation or process death has lost its join action.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = binding
        val dialog = this

        inputWatcher?.let { binding.input.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Join is enabled, and the clear button shown, only while the input holds at least
                // one character; a null editable counts as empty.
                binding.join.isEnabled = editable?.let { it.length > 0 } ?: false
                binding.cleanPassword.visibility =
                    editable?.let { if (it.length > 0) View.VISIBLE else View.GONE } ?: View.GONE
            }
        }
        inputWatcher = watcher
        binding.input.addTextChangedListener(watcher)

        // Listeners are set again on each view creation, and each new listener replaces the
        // earlier one.
        binding.join.setOnClickListener { onJoinClick(binding, dialog, it) }
        binding.cleanPassword.setOnClickListener { onCleanPasswordClick(binding, it) }
        binding.cancel.setOnClickListener { onCancelClick(dialog, it) }

        // 复用同一个 binding,先从旧的父布局中移除
        if (binding.getRoot().getParent() != null) {
            val parent = binding.getRoot().getParent() as ViewGroup
            parent.removeView(binding.getRoot())
        }
        return binding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window = dialog.window!!
        // The transparent background leaves only the inflated layout visible; the window spans the
        // full width and wraps its content's height.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        clearInputAsync()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
        clearInputAsync()
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        clearInputAsync()
        return super.show(transaction, tag)
    }
}
