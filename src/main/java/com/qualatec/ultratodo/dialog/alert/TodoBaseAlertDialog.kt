/*
 * Builds a confirmation dialog fragment whose title, message, OK label and cancel-button
 * visibility come from four abstract getters that each subclass implements. onCreateView inflates
 * a shared layout, then initView looks up the text views and registers this fragment as their
 * click listener, then setDialogAttr copies the getter values into them. That order is required
 * because setDialogAttr dereferences the views with !!. A tap on OK runs onConfirm before the
 * dialog closes, while a tap on cancel only closes it.
 */
package com.qualatec.ultratodo.dialog.alert

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.qualatec.ultratodo.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.AppContextHolder

abstract class TodoBaseAlertDialog : DialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView and null until then, so initView does nothing if it runs earlier.
     */
    var rootView: View? = null

    var titleView: TextView? = null
    var contentView: TextView? = null

    var okButton: TextView? = null
    var cancelButton: TextView? = null

    @JvmField
    var onConfirm: (() -> Unit)? = null

    abstract fun getOkBtnText(): String

    abstract fun getTitle(): String
    abstract fun getContent(): String
    abstract fun showCancelButton(): Boolean

    private fun initView() {
        rootView?.run {
            titleView = findViewById(R.id.dialog_title)
            contentView = findViewById(R.id.dialog_content)
            okButton = findViewById(R.id.dialog_btn_ok)
            cancelButton = findViewById(R.id.dialog_btn_cancel)

            okButton?.setOnClickListener(this@TodoBaseAlertDialog)
            cancelButton?.setOnClickListener(this@TodoBaseAlertDialog)
        }
    }

    fun setOnConfirm(onConfirm: (() -> Unit)?) {
        this.onConfirm = onConfirm
    }

    fun hideDialog() {
        // Dismisses without throwing even when the host's state has already been saved.
        dismissAllowingStateLoss()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v.id == R.id.dialog_btn_ok) {
            onConfirm?.invoke()
        }
        hideDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView =
            inflater.inflate(R.layout.todo_dialog_single_btn, container, false)
        initView()
        setDialogAttr()
        return rootView
    }

    override fun onStart() {
        super.onStart()
        val dm = getScreenWidth(AppContextHolder.getContext())
        // The dialog takes 80% of the screen width and wraps its content in height
        dialog?.run {
            // On a 1080 px wide screen the width becomes 864 px.
            window?.setLayout((dm * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawableResource(R.drawable.todo_alert_dialog_bc)
        }
    }
    fun setDialogAttr(){
        // Each !! throws if the inflated layout lacks the matching id or if this runs before
        // initView has found the views.
        titleView!!.text = getTitle()
        contentView!!.text = getContent()
        okButton!!.text = getOkBtnText()
        // GONE rather than INVISIBLE, so a hidden cancel button takes no space in the layout.
        cancelButton!!.visibility = if (showCancelButton()) View.VISIBLE else View.GONE
    }


    fun show(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        // Remove this instance first so it can be shown again
        val ft = fragmentManager.beginTransaction()
        ft.remove(this@TodoBaseAlertDialog).commit()
        // The simple class name is used as the tag, so every instance of one subclass shares the
        // same tag.
        this.show(fragmentManager, this.javaClass.simpleName)
    }

    fun getScreenWidth(context: Context): Int {
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        // Width of the current display in physical pixels, read from the given context's
        // resources.
        return displayMetrics.widthPixels
    }

    /**
     * This and the following lifecycle overrides call super first and then forward the event to
     * the analytics fragment tracker.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
