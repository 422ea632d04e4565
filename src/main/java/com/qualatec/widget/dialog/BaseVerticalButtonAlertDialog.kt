/*
 * Abstract dialog fragment with a title, a content text and OK and cancel buttons, whose texts
 * subclasses supply through the four abstract getters. onCreateView inflates a shared layout,
 * makes this fragment the click listener of both buttons and fills in the texts. onStart then
 * sizes the window to 72% of a stored width. A click runs the ok callback, which gets the host
 * activity, or the cancel callback, and then dismisses. The show overloads add the fragment
 * through fragment transactions, and show(activity) and show(fm, tag) send caught exceptions to
 * CrashReporter.
 */
package com.qualatec.widget.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.qualatec.widget.R
import app.im2.CrashReporter
import app.util5.DensityUtils

open  abstract class BaseVerticalButtonAlertDialog : DialogFragment() , View.OnClickListener{
    /**
     * Called on an OK click with the activity from requireActivity(); when null, the click only
     * dismisses.
     */
    var ok: ((FragmentActivity) -> Unit)? = null
    var cancel:(()-> Unit)? =null
    var rootView:View? = null
    private var textViewTitle: TextView? = null
    private var textViewContent: TextView? = null

    private var btnOk: TextView? = null
    private var btnCancel: TextView? = null
    /**
     * Window width in pixels; 0 means unset, so onStart falls back to the screen width.
     */
    private var windowWidth = 0

    private fun hideDialog() {
        // Allowing state loss lets the dismissal go through even after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

    private fun initView() {
        rootView?.let { rootView->
            textViewTitle = rootView.findViewById(R.id.dialog_title)
            textViewContent = rootView.findViewById(R.id.dialog_content)
            btnOk = rootView.findViewById(R.id.dialog_btn_ok)
            btnCancel = rootView.findViewById(R.id.dialog_btn_cancel)
            btnOk?.setOnClickListener(this@BaseVerticalButtonAlertDialog)
            btnCancel?.setOnClickListener(this@BaseVerticalButtonAlertDialog)
        }
    }

    private fun setDialogAttr() {
        textViewTitle?.text = getTitle()
        textViewContent?.text = getContent()
        btnOk?.text = getOkBtnText()
        btnCancel?.text = getCancelBtnText()
        // The cancel button is removed from the layout when its text is null or empty, which
        // leaves a single-button dialog.
        btnCancel?.visibility = if (getCancelBtnText().isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        if (v.id == R.id.dialog_btn_ok) {
            ok?.invoke(requireActivity())
        } else if (v.id == R.id.dialog_btn_cancel) {
            cancel?.invoke()
        }
        // Dismissal follows either callback and happens for any clicked view.
        hideDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.common_business_base_dialog, container, false)
        // initView must come first because setDialogAttr writes to the views it looks up; when
        // rootView is null, both leave the views unset.
        initView()
        setDialogAttr()
        return rootView
    }

    override fun onStart() {
        super.onStart()
        if (windowWidth == 0) {
            windowWidth = DensityUtils.getScreenWidth()
        }
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Example: a windowWidth of 1080 gives (1080 * 0.72f).toInt() = 777 pixels wide,
                // with the height wrapping the content.
                window.setLayout((windowWidth * 0.72f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val window1 = dialog.window
            window1?.setBackgroundDrawableResource(R.drawable.common_business_alert_dialog_bc)
        }
    }

    fun show(activity: FragmentActivity) {
        try {
            // The activity width replaces any earlier value, so onStart skips the screen-width
            // fallback.
            windowWidth = DensityUtils.getActivityWidth(activity)
            val fm = activity.supportFragmentManager
            // Removes this instance first, so a repeated show re-adds it rather than adding a
            // fragment that is already attached.
            fm.beginTransaction().remove(this).commitAllowingStateLoss()
            show(fm, this.javaClass.simpleName)
        } catch (e: Exception) {
            CrashReporter.log(Log.getStackTraceString(e))
        }
    }

    override fun show(fm: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = fm.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            CrashReporter.log(Log.getStackTraceString(e))
        }
    }

    fun show(fm: FragmentManager) {
        // Unlike show(activity), this removal uses commit() outside a try block, so exceptions
        // from it reach the caller.
        fm.beginTransaction().remove(this).commit()
        show(fm, this.javaClass.simpleName)
    }

    abstract fun getTitle(): String?
    abstract fun getContent(): String?
    abstract fun getOkBtnText(): String?
    abstract fun getCancelBtnText(): String?
}
