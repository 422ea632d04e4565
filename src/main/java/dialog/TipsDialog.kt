/*
 * Shows a tips dialog whose title, message, button texts, colours and visibility are set through
 * chained setters that only store values in fields. onCreate inflates the layout, caches its views
 * and fixes the window width. onStart runs on each show and copies the stored values onto those
 * views, so a change made while the dialog is showing appears the next time it is shown. Either
 * button runs its listener, if one is set, and then dismisses the dialog. With autoDismiss,
 * onStart posts a task on the main looper that dismisses after showDelayMillis, and detaching from
 * the window removes that task.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.qualatec.rtc.meetingkit.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TipsDialog : Dialog, View.OnClickListener {
    private lateinit var contentView: View
    private var okClickListener: View.OnClickListener? = null
    private var cancleClickListener: View.OnClickListener? = null
    private var title: String? = null // 标题
    private var cancelText: String? = null // 取消按钮文字
    private var showCustomAnim = false
    /**
     * Colour resource ids; 0 means unset, and onStart then leaves the layout's own colour.
     */
    private var cancelBtnTextColor = 0
    private var okBtnTextColor = 0
    private var tvTipsTitle: TextView? = null
    private var tvPrompt: TextView? = null
    private lateinit var cancelBtn: TextView
    private lateinit var sureBtn: TextView
    private var vTipView: View? = null
    var isPending: Boolean = false

    protected var content: String = "" // 弹框正文
    /**
     * Applied in onStart only when non-empty, so setting it to an empty string keeps the layout's
     * own label.
     */
    protected var okText: String = "Confirm" // 确定按钮文字

    private var showCancelBtn: Boolean = true // 是否显示取消按钮
    private var showOkBtn: Boolean = true // 是否显示确定按钮
    private var showTitle: Boolean = true // 是否显示标题
    /**
     * Applied to the message view each time onStart runs.
     */
    private var contentGravity: Int = Gravity.LEFT
    /**
     * Written into the cancel button after cancelText in onStart, so it wins when both are
     * non-empty.
     */
    private var rawCancelText: String = ""

    /**
     * Bound to the main looper, so the auto-dismiss task runs on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * ownerActivity must be non-null and still alive, so the dialog is auto-closed only when an
     * owner Activity is known.
     */
    private val taskForDelayShow: Runnable = Runnable {
        // 所属页面仍存活时才关闭弹框
        if (isShowing && ownerActivity != null && !ownerActivity!!.isFinishing && !ownerActivity!!.isDestroyed) {
            dismiss()
        }
    }
    private var autoDismiss: Boolean = false // 是否自动关闭



    /**
     * 5 * 1000 = 5000 ms between onStart and the auto-dismiss.
     */
    private val showDelayMillis: Int
        get() = 5 * 1000 // 提示框出现的毫秒数

    constructor(context: Context) : super(context, R.style.BaseLib_BaseDialog) {
        init()
    }

    /**
     * autoDismiss is read only in onStart, so setting it after the delegated constructor still
     * takes effect.
     */
    constructor(context: Context, autoDismiss: Boolean) : this(context) {
        this.autoDismiss = autoDismiss
    }


    fun hideCancelButton(): TipsDialog {
        showCancelBtn = false
        return this
    }

    protected fun init() {
    }

    /**
     * Needs contentView, so it must run after onCreateView; the width comes from a dimension
     * resource, and the gravity centres the window horizontally.
     */
    private fun refreshLayoutParams() {
        window?.setGravity(Gravity.CENTER_HORIZONTAL)
        val params: WindowManager.LayoutParams? = window?.getAttributes()
        params?.width = context.resources.getDimensionPixelSize(R.dimen.meeting_common_dialog_width)
        window?.setAttributes(params)
        contentView.requestLayout()
    }

    protected fun onCreateView(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so the root's own layout size attributes are ignored, and
        // refreshLayoutParams sets the window width instead.
        contentView = inflater.inflate(R.layout.meeting_common_dialog_tips_dark, null)
        tvTipsTitle = contentView.findViewById(R.id.tv_tips_title)
        tvPrompt = contentView.findViewById(R.id.content_text)
        vTipView = contentView.findViewById(R.id.v_tip_view)

        sureBtn = contentView.findViewById(R.id.tv_sure_btn)
        cancelBtn = contentView.findViewById(R.id.tv_cancel_btn)
        sureBtn.setOnClickListener(this)
        cancelBtn.setOnClickListener(this)
        // Read only here, during onCreate, so setCustomAnim has an effect only if it is called
        // before the first show.
        if (showCustomAnim) {
            window!!.getAttributes().windowAnimations = R.style.BottomDialogAnimationTranslate
        }
        setContentView(contentView)
    }

    fun setCancelBtnShow(cancelBtnShow: Boolean): TipsDialog {
        this.showCancelBtn = cancelBtnShow
        return this
    }

    fun setCancelTextColor(@ColorRes cancelBtnTextColor: Int): TipsDialog {
        this.cancelBtnTextColor = cancelBtnTextColor
        return this
    }

    fun setCancelTextOverride(cancelText: String): TipsDialog {
        this.rawCancelText = cancelText
        return this
    }

    /**
     * The string is resolved at call time from the dialog's context resources.
     */
    fun setCancelTextRes(@StringRes t: Int): TipsDialog {
        this.cancelText = context.resources.getString(t)
        return this
    }

    fun setCancelText(t: String?): TipsDialog {
        this.cancelText = t
        return this
    }

    fun setCancelListener(cancleClickListener: View.OnClickListener?): TipsDialog {
        this.cancleClickListener = cancleClickListener
        return this
    }

    fun setContentRes(@StringRes t: Int): TipsDialog {
        this.content = context.resources.getString(t)
        return this
    }

    fun setContent(t: String): TipsDialog {
        this.content = t
        return this
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // Only the two button ids are matched, and the dialog is dismissed after whichever
        // listener ran, even if none was set.
        val id = view.id
        if (id == R.id.tv_cancel_btn) {
            if (this.cancleClickListener != null) {
                cancleClickListener!!.onClick(view)
            }
        } else if (id == R.id.tv_sure_btn) {
            if (this.okClickListener != null) {
                okClickListener!!.onClick(view)
            }
        }
        dismiss()
        // 神策埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * View creation must come before refreshLayoutParams, which calls requestLayout on the
     * lateinit contentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateView(context)
        refreshLayoutParams()
    }

    /**
     * Removing the pending task stops an auto-dismiss from firing after the window is gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(taskForDelayShow)
    }

    override fun onStart() {
        super.onStart()
        // A null or empty title falls back to the default string, which is stored back into title
        // and kept for later shows.
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.baselib_tips_dialog_default_title)
        }
        tvTipsTitle!!.text = title
        tvPrompt!!.text = (content)
        tvPrompt!!.setGravity(contentGravity)
        cancelBtn.setGravity(Gravity.CENTER)
        sureBtn.setGravity(Gravity.CENTER)
        tvPrompt!!.requestLayout()
        if (!TextUtils.isEmpty(okText)) {
            sureBtn.text = okText
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelBtn.text = cancelText
        }
        if (!TextUtils.isEmpty(rawCancelText)) {
            cancelBtn.text = rawCancelText
        }
        if (cancelBtnTextColor != 0) {
            cancelBtn.setTextColor(context.resources.getColor(cancelBtnTextColor))
        }
        if (okBtnTextColor != 0) {
            sureBtn.setTextColor(context.resources.getColor(okBtnTextColor))
        }

        if (!showOkBtn) {
            sureBtn.setVisibility(View.GONE)
        } else {
            sureBtn.setVisibility(View.VISIBLE)
        }

        if (!showCancelBtn) {
            cancelBtn.setVisibility(View.GONE)
        } else {
            cancelBtn.setVisibility(View.VISIBLE)
        }

        // The divider view vTipView is shown or hidden together with the cancel button.
        if (!showCancelBtn) {
            cancelBtn.setVisibility(View.GONE)
            vTipView!!.visibility = View.GONE
        } else {
            cancelBtn.setVisibility(View.VISIBLE)
            vTipView!!.visibility = View.VISIBLE
        }
        if (!showTitle) {
            tvTipsTitle!!.setVisibility(View.GONE)
        } else {
            tvTipsTitle!!.setVisibility(View.VISIBLE)
        }
        // Posted on each onStart; the task itself checks isShowing before dismissing.
        if (autoDismiss) {
            handler.postDelayed(taskForDelayShow, showDelayMillis.toLong())
        }
    }


    fun setCustomAnim(showCustomAnim: Boolean): TipsDialog {
        this.showCustomAnim = showCustomAnim
        return this
    }

    fun setOkBtnShow(okBtnShow: Boolean): TipsDialog {
        this.showOkBtn = okBtnShow
        return this
    }

    fun setOkTextRes(@StringRes t: Int): TipsDialog {
        this.okText = context.resources.getString(t)
        return this
    }

    fun setOkText(t: String): TipsDialog {
        this.okText = t
        return this
    }

    fun setOkTextColor(@ColorRes okBtnTextColor: Int): TipsDialog {
        this.okBtnTextColor = okBtnTextColor
        return this
    }

    fun setOkListener(okClickListener: View.OnClickListener?): TipsDialog {
        this.okClickListener = okClickListener
        return this
    }

    fun setTitle(t: String?): TipsDialog {
        this.title = t
        return this
    }

    fun hideTitle(): TipsDialog {
        this.showTitle = false
        return this
    }
}
