/*
 * Shows a full-screen, undimmed dialog over the clip editor and passes raw touches and button
 * presses to a TouchListener given at creation. Touches on the touch view go to onTouchEvent, and
 * rotate calls onStart. Cancel and done dismiss the dialog, then call onCancel or onFinish. The
 * confirmed flag links the buttons to onDismiss, so a dismissal not started by a button, such as
 * the back key, still ends with one onFinish call.
 */
package com.alvelix.imageeditlibrary.editimage2

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.qualatec.baselib.widgets.dialog.BaseDialogFragment
import com.qualatec.widget.statusbar.StatusBarUtils
import com.xinlan.imageeditlibrary.R
import com.xinlan.imageeditlibrary.databinding.DialogEditImgClipBinding
import app.im2.CrashReporter
import imageedit.listener.TouchListener
import app.util5.StatusBarUtils as AppStatusBarUtils

class ClipImageDialog : BaseDialogFragment() {

    companion object {
        /**
         * create ClipImageDialog
         *
         * @return ClipImageDialog
         */
        fun newInstance(mediaId:Long, clickListener: TouchListener): ClipImageDialog {
            val dialog = ClipImageDialog()
            dialog.clickListener = clickListener
            val args = Bundle()
            // mediaId travels in the arguments Bundle, so it is restored with the fragment;
            // onCreate reads it back.
            args.putLong("mediaId", mediaId)
            dialog.arguments = args
            return dialog
        }
    }

    private var mediaId = 0L
    /**
     * The listener is kept in a field, not in the arguments, so only instances made by newInstance
     * have it; every use goes through ?. and does nothing while it is null.
     */
    private var clickListener: TouchListener? = null
    private lateinit var binding: DialogEditImgClipBinding
    /**
     * Set by the buttons before dismissing, so onDismiss adds no onFinish to the button's own report.
     */
    private var confirmed = false

    private fun setupListeners() {
        // Returning true consumes every event, including ACTION_DOWN, which the view must claim to
        // keep receiving the move and up events of the same gesture.
        binding.editImageTouchView.setOnTouchListener { v: View, event: MotionEvent ->
            clickListener?.onTouchEvent(event)
            true
        }
        // Cancel sets confirmed before dismissing, so onDismiss does not add an onFinish after
        // onCancel.
        binding.tvCancel.setOnClickListener { v: View ->
            dismissConfirmed()
            clickListener?.onCancel()
        }
        binding.ivRotate.setOnClickListener { v: View ->
            clickListener?.onStart()
        }
        binding.tvDone.setOnClickListener { v: View ->
            dismissConfirmed()
            clickListener?.onFinish()
        }
    }

    /**
     * confirmed is set before the dismissal so that onDismiss sees it whenever it runs.
     */
    private fun dismissConfirmed() {
        confirmed = true
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.EditBottomSheetDialog)
        // Defaults to 0 when the fragment has no arguments.
        mediaId = arguments?.getLong("mediaId") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogEditImgClipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only dismissals not started by cancel or done reach here with confirmed false, so each
        // closing path gives the listener exactly one closing call.
        if (!confirmed) {
            clickListener?.onFinish()
        }
    }

    override fun onStart() {
        val dialog = dialog!!
        // Window settings are applied before super.onStart, which shows the dialog, so they take
        // effect on first display.
        val window = dialog.window ?: return
        window.setWindowAnimations(R.style.BottomSheetAnimation)
        window.setBackgroundDrawableResource(R.color.transparent)
        // A dim of 0, a transparent background and MATCH_PARENT size leave whatever is behind the
        // dialog undimmed and visible.
        window.setDimAmount(0f)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        StatusBarUtils.clearDarkStatusBar(window)
        // With a navigation bar present, the window must draw its own system bar backgrounds for
        // the black navigation bar colour to take effect.
        if (AppStatusBarUtils.hasNavigationBar(activity)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.navigationBarColor = Color.BLACK
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment with commitAllowingStateLoss, so showing it after the host has saved
        // its state does not throw; any other exception is logged to CrashReporter and not passed
        // to the caller.
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }catch(e:Exception){
            CrashReporter.log( Log.getStackTraceString(e)  )
        }
    }
}
