/*
 * Shows a full-width dialog fragment filled from the CenterDialogParams it delegates to a new
 * DefaultCenterDialogParams for each instance. Callers create it, set values through the delegated
 * setters and setOrientation, then call show; onCreate applies the theme, onCreateView inflates
 * the binding, onViewCreated fills the views and onStart sizes the window. Settings are read once
 * in initView, so changes made after that are not shown. The delegated setters return the
 * delegate, not the dialog, so a chain of them ends up holding the params object.
 */
package com.qualatec.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import com.qualatec.baselib.widgets.dialog.BaseDialogFragment
import com.qualatec.widget.R
import com.qualatec.widget.adapter.MaterialCenterDialogItemsAdapter
import com.qualatec.widget.databinding.BeemCenterDialogSampleLayoutBinding
import com.qualatec.widget.layout.LinearLayoutManagerWrapper

class MaterialCenterDialog : BaseDialogFragment(), CenterDialogParams by CenterDialogParams.DefaultCenterDialogParams() {

    fun self() = this

    /**
     * Set by createContentView; because it is lateinit, reading it before then throws.
     */
    private lateinit var mViewBinding: BeemCenterDialogSampleLayoutBinding

    /**
     * Expected to be RecyclerView.HORIZONTAL or VERTICAL; initView treats any value other than
     * VERTICAL as horizontal.
     */
    private var orientation: Int = HORIZONTAL

    fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBinding = BeemCenterDialogSampleLayoutBinding.bind(
            inflater.inflate(
                R.layout.beem_center_dialog_sample_layout,
                container,
                false
            )
        )
        return mViewBinding.root
    }

    fun setOrientation(orientation: Int) {
        self().orientation = orientation
    }

    fun initView() {
        mViewBinding.title.run {
            if (title.isNullOrEmpty()) {
                isVisible = false
            } else {
                isVisible = true
                text = title
                setTextColor(ContextCompat.getColor(context, titleColor))
                textSize = titleSize
            }
        }

        mViewBinding.content.run {
            if (content.isNullOrEmpty()) {
                isVisible = false
            } else {
                isVisible = true
                text = content
                setTextColor(ContextCompat.getColor(context, contentColor))
                textSize = contentSize
            }
        }

        // Rows are built only when items is non-null, and the adapter gets this dialog, the list
        // and the orientation. Only HORIZONTAL makes the wrapper's third argument true, so a value
        // such as 5 gives a horizontal layout but passes false.
        items?.let { list ->
            mViewBinding.items.run {
                adapter = MaterialCenterDialogItemsAdapter(self(), list, orientation)
                layoutManager =
                    LinearLayoutManagerWrapper(context, if (orientation == VERTICAL) VERTICAL else HORIZONTAL, orientation == HORIZONTAL)
            }
        }

        mViewBinding.run {
            backgroundDrawableRes?.run {
                rootView.setBackgroundResource(this)
            }

            // A click on the root outside rootView dismisses the dialog, allowing state loss so
            // this still works after state is saved.
            root.setOnClickListener {
                self().dismissAllowingStateLoss()
            }

            rootView.setOnClickListener {
                //空实现，防止穿透
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the transparent theme is in place when the
        // dialog is built.
        setStyle(STYLE_NORMAL, R.style.TransparentCenterDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView(inflater, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This calls the stored callback property, not this method, and it runs after the
        // fragment's own dismiss handling.
        onDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setWindowAnimations(R.style.MaterialCenterDialogAnimation)
            // Full width; the height follows the content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment with commitAllowingStateLoss, so showing after state is saved does not
        // throw; any exception here is printed and swallowed.
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object DialogFactory {

        fun create(): MaterialCenterDialog {
            return MaterialCenterDialog()
        }
    }

}
