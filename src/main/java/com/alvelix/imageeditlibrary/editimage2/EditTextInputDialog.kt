/*
 * Shows a full-screen text entry dialog with a vertical colour picker and reports the result to a
 * TextListener. onCreate reads the starting text, colour and re-edit flag from the arguments.
 * initView fills the field and wires the picker. setupListeners sends done, taps on the container
 * or scroll view, and the back key through one done path. That path calls onTextAdded only when
 * the text is non-empty and differs from the start in text or colour, and every dismissal then
 * calls onTextDismiss.
 */
package com.alvelix.imageeditlibrary.editimage2

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt
import app.imageedit.BrushSettings
import com.alvelix.imageeditlibrary.editimage2.view.VerticalColorPickerView
import com.qualatec.baselib.widgets.dialog.BaseDialogFragment
import com.qualatec.widget.statusbar.StatusBarUtils
import com.qualatec.widget.utils.SoftKeyboardHelper
import com.xinlan.imageeditlibrary.R
import com.xinlan.imageeditlibrary.databinding.DialogEditTextInputBinding
import imageedit.listener.TextListener
import app.util5.StatusBarUtils as AppStatusBarUtils

class EditTextInputDialog : BaseDialogFragment(), DialogInterface.OnKeyListener {

    companion object {
        /**
         * create EditTextInputDialog
         *
         * @return EditTextInputDialog
         */
        fun newInstance(text: String, textColor: Int, isReEditText: Boolean, textInputCallback: TextListener): EditTextInputDialog {
            val dialog = EditTextInputDialog()
            val args = Bundle()
            args.putString("text", text)
            args.putInt("text_color", textColor)
            args.putBoolean("is_reedit", isReEditText)
            dialog.arguments = args
            // The callback is held in a field, not in the arguments, so it exists only on
            // instances made here; all uses check it for null first.
            dialog.setCallback(textInputCallback)
            return dialog
        }
    }

    private var callback: TextListener? = null
    private var initialText: String? = ""
    private var textColor = 0
    private var isReEdit = false
    private lateinit var binding: DialogEditTextInputBinding

    private fun setupListeners() {
        // Done compares both text and colour with the starting values. For example, starting with
        // text Hi in colour A and picking colour B while leaving Hi unchanged still calls
        // onTextAdded. With no change at all, or an empty field, it only dismisses.
        binding.tvDone.setOnClickListener { v: View ->
            if(binding.editText.text.isNullOrEmpty()) {
                dismissAllowingStateLoss()
            }else {
                // The current colour is read back from the field, which applyTextColor keeps in
                // step with the picker.
                val colorCurrent = binding.editText.textColors.defaultColor
                if (binding.editText.text.toString() == initialText && textColor == colorCurrent) {
                    dismissAllowingStateLoss()
                } else {
                    callback?.onTextAdded(
                        binding.editText.text.toString(),
                        colorCurrent,
                        isReEdit
                    )
                    dismissAllowingStateLoss()
                }
            }
        }
        // Focus goes to the field so that the always-visible soft input set in onStart types into
        // it.
        binding.editText.requestFocus()

        binding.editTextInputContainer.setOnClickListener {
            hideKeyboardAndDone()
        }
        // On ACTION_DOWN this runs the done path but returns false, so the touch is not consumed
        // and the scroll view still handles it.
        binding.nestedScrollView.setOnTouchListener { v: View, event: MotionEvent? ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                hideKeyboardAndDone()
                return@setOnTouchListener false
            }
            false
        }
    }

    private fun initView() {
        if (initialText != null) {
            binding.editText.setText(initialText)
        }
        applyTextColor(textColor)

        // Each picked colour is also written to the shared BrushSettings.color, so it outlasts
        // this dialog, and is then applied to the field and the sign drawable.
        binding.colorPickerView.setColorList(BrushSettings.colors)
        binding.colorPickerView.setOnColorPickerChangeListener(object : VerticalColorPickerView.OnColorPickerChangeListener {
            override fun onColorChanged(picker: VerticalColorPickerView, color: Int) {
                BrushSettings.color = color
                applyTextColor(color)
            }
        })
    }

    /**
     * Goes through tvDone's click listener, so the same empty and unchanged checks apply; nothing
     * happens once the fragment has no activity.
     */
    fun hideKeyboardAndDone() {
        if(activity!=null) {
            SoftKeyboardHelper.hideKeyboard(binding.editText)
            binding.tvDone.performClick()
        }
    }

    fun setCallback(callback: TextListener) {
        this.callback = callback
    }

    fun applyTextColor(@ColorInt textColor: Int) {
        // Returns early when the fragment is not attached, since the views below would not be in
        // use; the sign view's background must be a GradientDrawable, whose fill is set to the
        // text colour.
        if (context == null) return
        binding.editText.setTextColor(textColor)
        (binding.ivTextSign.background as GradientDrawable).setColor(textColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.EditBottomSheetDialog)
        initialText = arguments?.getString("text") ?: ""
        // Bundle.getInt yields 0 for a missing key, so the BrushSettings default applies only when
        // there are no arguments at all.
        textColor = arguments?.getInt("text_color") ?: BrushSettings.getDefaultColor(requireContext())
        isReEdit = arguments?.getBoolean("is_reedit")?:false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogEditTextInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including right after onTextAdded, so the listener gets
        // onTextDismiss after each closing.
        if (callback != null) {
            callback!!.onTextDismiss()
        }
    }

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed and sent through the done path in place of the dialog's default cancel,
        // so it applies the same checks as done.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboardAndDone()
            return true
        }
        return false
    }

    override fun onStart() {
        val dialog = dialog!!
        val window = dialog.window ?: return
        window.setWindowAnimations(R.style.BottomSheetAnimation)
        window.setBackgroundDrawableResource(R.color.transparent)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        StatusBarUtils.clearDarkStatusBar(window)
        if (AppStatusBarUtils.hasNavigationBar(activity)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.navigationBarColor = Color.BLACK
        }
        // Always-visible soft input opens the keyboard with the dialog, and adjust-resize makes
        // the content resize above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The key listener is attached before super.onStart shows the dialog, so back presses
        // reach onKey.
        dialog.setOnKeyListener(this)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before setupListeners, so the starting text and colour are set before any
        // listener is attached.
        initView()
        setupListeners()
    }
}
