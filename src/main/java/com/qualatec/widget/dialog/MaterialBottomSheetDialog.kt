/*
 * Bottom sheet dialog fragment whose title, content, item list, colors, background and dismiss
 * callback come from the delegated CenterDialogParams properties. Instances come only from
 * newInstance, since the constructor is private. onCreateView inflates the layout into a view
 * binding, onViewCreated fills it through initView, and onStart tints the window's navigation bar.
 * In landscape, both at creation and on a configuration change, the sheet is forced into the
 * expanded state. Activity results and dismissal are passed on to optional callbacks.
 */
package com.qualatec.widget.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualatec.widget.R
import com.qualatec.widget.adapter.MaterialBottomDialogItemsAdapter
import com.qualatec.widget.databinding.BeemDialogSampleLayoutBinding
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MaterialBottomSheetDialog private constructor() : BottomSheetDialogFragment(), CenterDialogParams by CenterDialogParams.DefaultCenterDialogParams() {

    /**
     * Assigned only in createView; initView reads it, so calling initView before createView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: BeemDialogSampleLayoutBinding
    @ColorRes
    private var navigationBarColor: Int? = null

    companion object {
        fun newInstance(): MaterialBottomSheetDialog {
            return MaterialBottomSheetDialog()
        }
    }

    /**
     * Does nothing when the dialog is null or is not a BottomSheetDialog.
     */
    private fun setBehaviorState(state: Int) {
        this.dialog?.apply {
            if (this is BottomSheetDialog) behavior.state = state
        }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == ORIENTATION_LANDSCAPE) {
            setBehaviorState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the transparent theme is already in place when
        // the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }


    private var onActivityResultListener: ((Int, Int, Intent?) -> Unit)? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The listener runs after the superclass handling and receives the same three arguments.
        onActivityResultListener?.invoke(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView(inflater, container)
    }

    fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBinding = BeemDialogSampleLayoutBinding.bind(
                inflater.inflate(
                        R.layout.beem_dialog_sample_layout,
                        container,
                        false))
        return mViewBinding.root
    }

    fun initView() {
        val title = mViewBinding.title
        // Each text block is hidden when its string is null or empty; otherwise its color resource
        // is resolved through the view's context and its size is applied.
        if (this.title.isNullOrEmpty()) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            title.text = this.title
            title.setTextColor(ContextCompat.getColor(title.context, titleColor))
            title.textSize = titleSize
        }

        val content = mViewBinding.content
        if (this.content.isNullOrEmpty()) {
            content.visibility = View.GONE
        } else {
            content.visibility = View.VISIBLE
            content.text = this.content
            content.setTextColor(ContextCompat.getColor(content.context, contentColor))
            content.textSize = contentSize

        }

        items?.let { list ->
            mViewBinding.items.apply {
                // indexOfFirst passes the first item marked isSelectedDefault, or -1 when none is
                // marked; for example, items [a, b*, c*] pass 1.
                adapter = MaterialBottomDialogItemsAdapter(this@MaterialBottomSheetDialog, list, list.indexOfFirst { it.isSelectedDefault })
                layoutManager = LinearLayoutManagerWrapper(this.context, LinearLayoutManager.VERTICAL, false)
            }
        }

        // The root background changes only when a drawable resource has been set.
        backgroundDrawableRes?.apply {
            mViewBinding.root.setBackgroundResource(this)
        }
    }


    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        // Returns early when no context is attached, because the color lookup needs one.
        val context = this.context ?: return
        dialog?.window?.apply {
            // Inside window.apply, this.navigationBarColor is the Window's property, while the
            // qualified this@MaterialBottomSheetDialog reads the field that holds the resource id.
            this.navigationBarColor = ContextCompat.getColor(context, this@MaterialBottomSheetDialog.navigationBarColor
                    ?: R.color.baselib_color_FFFFFF_night_11232E)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs here because onCreateView has assigned mViewBinding by this point.
        initView()
        // This covers landscape at creation; onConfigurationChanged covers later rotations.
        if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            setBehaviorState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    fun setNavigationBarColor(@ColorRes color: Int) {
        this.navigationBarColor = color
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Calls the delegated onDismiss callback after the superclass has handled the dismissal.
        onDismiss?.invoke()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Committing with allowing state loss avoids the exception a plain commit raises after
            // state is saved; any other exception is printed and swallowed.
            manager.beginTransaction().apply {
                add(this@MaterialBottomSheetDialog, tag)
                commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setOnActivityResult(onActivityResult: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        this.onActivityResultListener = onActivityResult
    }

    fun build(): MaterialBottomSheetDialog {
        // Returns the same instance so it can close a configuration chain.
        return this
    }

}
