/*
 * Shows a centered alert that fills the window, with an optional title, an optional message and up
 * to two text buttons, built through the nested Builder. The builder only collects values, and
 * build passes them to the private constructor. Nothing reaches the views until onCreate inflates
 * the binding, fills the views in bindContent and styles the window. Each bound button runs its
 * callback and then dismisses the dialog.
 */
package app.meeting.alert

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.Meeting2AlertDialogBinding

/**
 * 统一的提示弹窗
 */
class MeetingAlertDialog private constructor(
    private val context: Context,
    var cancellable: Boolean,
    var title: String?,//title为空，不显示
    var message: String?,//message为空，不显示
    private val cancelButtonText: String?,
    private val confirmButtonText: String?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: (() -> Unit)?,
) : Dialog(context, R.style.CenterFadeDialog) {

    /**
     * Assigned only in onCreate, so any access before the dialog is first created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: Meeting2AlertDialogBinding

    var tag:String ?= null


    //使用builder创建弹窗
    class Builder(private val context: Context) {
        private var title: String? = null//title为空，不显示
        private var message: String? = null//message为空，不显示
        private var cancelText: String? = null
        private var confirmText: String? = null
        private var onCancel: (() -> Unit)? = null
        private var onConfirm: (() -> Unit)? = null
        private var cancellable: Boolean = true//默认可以取消

        fun build(): MeetingAlertDialog =
            MeetingAlertDialog(
                context = context,
                cancellable = cancellable,
                title = title,
                message = message,
                confirmButtonText = confirmText,
                cancelButtonText = cancelText,
                onCancel = onCancel,
                onConfirm = onConfirm
            )

        fun setCancellable(isCancellable: Boolean): Builder {
            this.cancellable = isCancellable
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * The label and callback are stored together, so the cancel button gets a listener only
         * when this was called. An empty label still counts as set.
         */
        fun setCancelButton(name: String, onClicked: () -> Unit): Builder {
            this.cancelText = name
            this.onCancel = onClicked
            return this
        }

        fun setConfirmButton(name: String, onClicked: () -> Unit): Builder {
            this.confirmText = name
            this.onConfirm = onClicked
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }
    }

    /**
     * The callback runs before dismiss, and dismiss still happens when no callback was given. The
     * view argument is not read.
     */
    private fun onCancelClick(view: View) {
        onCancel?.invoke()
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        onConfirm?.invoke()
        dismiss()
    }

    /**
     * Does nothing when the dialog has no window.
     */
    private fun applyWindowStyle() {
        this.window?.let { window ->
            val wa = window.attributes
            wa.windowAnimations = R.style.CenterDialogFadeAnimation//弹窗动画
            window.attributes = wa
            // The navigation bar color set below only takes effect when the window draws the
            // system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //设置底部虚拟导航栏颜色
            window.navigationBarColor =
                ContextCompat.getColor(window.context, R.color.color_11232E)
            window.setGravity(Gravity.CENTER)//弹窗显示位置

            // Both dimensions fill the parent, so the dialog window covers the available area
            // instead of wrapping its content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)//设置弹窗大小
        }
    }

    /**
     * Title, message and button texts are read only here, so changing the public title or message
     * after creation does not update the views. Title and message are skipped when null or empty,
     * but buttons are skipped only when their text is null. A skipped view keeps the visibility,
     * text and listener from the layout.
     */
    private fun bindContent() {
        //如果title不为空显示title
        binding.tvMeetingAlertDialogTitle.apply {
            if (title.isNullOrEmpty().not()) {
                visibility = View.VISIBLE
                text = title
            }
        }
        //如果message不为空显示
        binding.tvMeetingAlertDialogDescription.apply {
            if (message.isNullOrEmpty().not()) {
                visibility = View.VISIBLE
                text = message
            }
        }

        //如果取消按钮文字不为空 设置取消按钮
        if (cancelButtonText != null) {
            binding.tvMeetingAlertDialogCancel.apply {
                text = cancelButtonText
                setOnClickListener { onCancelClick(it) }
            }
        }

        //如果确认按钮文字不为空 设置确认按钮
        if (confirmButtonText != null) {
            binding.tvMeetingAlertDialogConfirm.apply {
                text = confirmButtonText
                setOnClickListener { onConfirmClick(it) }
            }
        }
    }

    /**
     * Needs the binding, so call it only after the dialog has been created. It changes the label
     * but not the click handler.
     */
    fun setCancelText(txt:String){
        binding.tvMeetingAlertDialogCancel.text = txt
    }

    /**
     * The binding must exist before setContentView and bindContent use it. The window is styled
     * last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.meeting2_alert_dialog,
            null,
            false
        )
        setContentView(binding.root)

        //dialog设置，是否可以取消
        setCancelable(cancellable)
        bindContent()
        applyWindowStyle()
    }
}
