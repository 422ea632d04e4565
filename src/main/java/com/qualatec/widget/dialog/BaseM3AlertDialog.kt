/*
 * Serves as the base for simple alert dialogs whose title, message and two button labels come from
 * subclasses. onCreateView inflates dialog_m3_base, binds the four views, and hides each one whose
 * text is null or empty. onStart then sizes the window to 80% of the screen width. Either button
 * runs its stored listener and then dismisses the dialog, allowing state loss. setButtonTextColor
 * touches the lateinit views, so it works only after onCreateView has run.
 */
package com.qualatec.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.util5.AppContext
import com.qualatec.widget.R

abstract class BaseM3AlertDialog : DialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateView; while it is still null, initView binds nothing.
     */
    var rootView: View? = null
        private set
    private lateinit var textViewTitle: TextView
    private lateinit var textViewContent: TextView
    private lateinit var rightBtn: TextView
    private lateinit var leftBtn: TextView

    /**
     * Either callback may be set at any time before a click; when it is null, the click only
     * dismisses the dialog.
     */
    private var leftClickListener: (() -> Unit)? = null
    private var rightClickListener: (() -> Unit)? = null


    // 获取屏幕宽度的辅助方法
    private fun getScreenWidth(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        return displayMetrics.widthPixels
    }

    private fun hideDialog() {
        dismissAllowingStateLoss()
    }

    abstract fun getTitle(): String?

    abstract fun getContent(): String?

    abstract fun getRightButtonText(): String?

    abstract fun getLeftButtonText(): String?

    private fun initView() {
        rootView?.apply {
            textViewTitle = findViewById(R.id.title)
            textViewContent = findViewById(R.id.content)
            rightBtn = findViewById(R.id.right_btn)
            leftBtn = findViewById(R.id.left_btn)

            rightBtn.setOnClickListener(this@BaseM3AlertDialog)
            leftBtn.setOnClickListener(this@BaseM3AlertDialog)
        }
    }

    private fun setDialogAttr() {
        // Each getter is called twice here, once for the empty check and once for the text, so
        // subclasses should return the same value both times.
        if (!getTitle().isNullOrEmpty()) {
            textViewTitle.visibility = View.VISIBLE
            textViewTitle.text = getTitle()
        } else {
            textViewTitle.visibility = View.GONE
        }

        if (!getContent().isNullOrEmpty()) {
            textViewContent.visibility = View.VISIBLE
            textViewContent.text = getContent()
        } else {
            textViewContent.visibility = View.GONE
        }
        if (!getRightButtonText().isNullOrEmpty()) {
            rightBtn.visibility = View.VISIBLE
            rightBtn.text = getRightButtonText()
        } else {
            rightBtn.visibility = View.GONE
        }

        if (!getLeftButtonText().isNullOrEmpty()) {
            leftBtn.visibility = View.VISIBLE
            leftBtn.text = getLeftButtonText()
        } else {
            leftBtn.visibility = View.GONE
        }

    }

    fun setButtonTextColor(@ColorInt textColor: Int) {
        leftBtn.setTextColor(textColor)
        rightBtn.setTextColor(textColor)
    }

    fun setLeftClickListener(listener: (() -> Unit)?) {
        leftClickListener = listener
    }

    fun setRightClickListener(listener: (() -> Unit)?) {
        rightClickListener = listener
    }

    /**
     * The dialog closes after every button click, whether or not a listener was set.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.left_btn) {
            leftClickListener?.invoke()
        } else if (v.id == R.id.right_btn) {
            rightClickListener?.invoke()
        }
        hideDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_m3_base, container, false)
        initView()
        setDialogAttr()
        return rootView
    }

    override fun onStart() {
        super.onStart()

        // 在 onStart 中设置宽度
        val screenWidth = getScreenWidth(AppContext.getInstance().application)
        // Uses 80% of the application's display width, so 1080 px gives 864 px, and the height
        // wraps the content; this is done in onStart because the dialog window exists by then.
        val width = (screenWidth * 0.8f).toInt()

        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_bg_dialog_m3_base)
    }

    /**
     * Commits a transaction that removes this fragment, then shows it with the class's simple name
     * as the tag; any exception is caught and ignored, so a failed show has no visible effect.
     */
    fun show(activity: FragmentActivity) {
        try {
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.remove(this).commit()
            show(fragmentManager, javaClass.simpleName)
        } catch (e: Exception) {
        }
    }
}
