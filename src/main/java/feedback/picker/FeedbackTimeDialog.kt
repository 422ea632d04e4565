/*
 * A dialog for choosing a feedback date and hour, with dates from two days ago up to now. onCreate
 * inflates the layout and binds the date picker, the 24-hour hour picker and the two buttons.
 * onStart applies button texts and visibility, sets the date range and attaches change listeners.
 * Those listeners call the companion functions, which pull the hour back when the chosen day is
 * today and the hour is ahead of now. Confirming formats the choices into a string, parses it to
 * milliseconds, notifies the listeners and dismisses.
 */
package feedback.picker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.qualatec.im.feedback.HoursePicker
import com.qualatec.im.feedback.MonthPicker
import com.qualatec.im.main.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.util.Calendar

import app.util5.DateUtils2
import util.ResourceUtils

/**
 * @描述 日期
 */

class FeedbackTimeDialog(context: Context) : Dialog(context, R.style.Feedback_BaseDialog)
    , View.OnClickListener {
    
    private lateinit var contentView: View
    /**
     * These views are assigned in onCreate, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sureBtn: TextView
    lateinit var cancelBtn: TextView
    lateinit var monthPicker: MonthPicker
    lateinit var hoursPicker: HoursePicker
    private var okClickListener: View.OnClickListener? = null
    private var cancelClickListener: View.OnClickListener? = null
    private var timeSelectedListener: OnTimeSelectedListener? = null

    private var sureText = ""
    
    private var defaultCancelText = ""
    /**
     * Color resource ids. A value of 0 means unset and keeps the button's layout color.
     */
    @ColorRes
    private var cancelTextColor = 0
    @ColorRes
    private var sureTextColor = 0
    private var showSure: Boolean = true
    /**
     * 控制是否有取消按钮
     */
    private var showCancel: Boolean = true
    private var cancelText = ""

    init {
        sureText = getContext().getString(R.string.baselib_confirm)
        defaultCancelText = getContext().getString(R.string.baselib_cancel)
        showCancel = true
        showSure = true
        cancelText = ""
    }

    companion object {
        //当天不能选择晚于当前小时的时间
        fun clampHourOnTimeChanged(calendar:Calendar,dialog:FeedbackTimeDialog,view:TimePicker,hour:Int,minute:Int){
            // The calendar is the one captured when onStart ran, so "now" is the start time. The
            // hour is capped only when the date picker's day-of-month equals the calendar's. For
            // example, at 14h, moving the hour to 16 on today snaps it back to 14.
            val subHour = calendar[Calendar.HOUR_OF_DAY]
            val day = calendar[Calendar.DAY_OF_MONTH]
            val month = dialog.monthPicker.dayOfMonth
            if (month == day) {
                val intValue = dialog.hoursPicker.currentHour
                if (intValue > subHour) {
                    dialog.hoursPicker.currentHour = subHour;
                }
            }
        }
        fun clampHourOnDateChanged(calendar: Calendar,dialog: FeedbackTimeDialog,view:DatePicker,year:Int,month:Int,day:Int){
            val subDay = calendar[Calendar.DAY_OF_MONTH]
            val subHour = calendar[Calendar.HOUR_OF_DAY]
            // Applies the same cap, but uses the day the date picker just reported. Switching to
            // today with 18 selected at 14h resets the hour to 14.
            val intValue = dialog.hoursPicker.currentHour
            if (day == subDay) {
                if (intValue > subHour) {
                    dialog.hoursPicker.currentHour = subHour;
                }
            }
        }
    }
    
    /**
     * Returns the dialog so setters can be chained. The text is shown when onStart runs.
     */
    fun setCancelText(cancelText: String): FeedbackTimeDialog {
        this.cancelText = cancelText
        return this
    }
    
    fun setSureText(text: String): FeedbackTimeDialog {
        sureText = text
        return this
    }
    
    fun setOkClickListener(okClickListener: View.OnClickListener?): FeedbackTimeDialog {
        this.okClickListener = okClickListener
        return this
    }

    fun setBackgroundDim(){
        val params = window!!.attributes
        // The integer resource is read in tenths, so a value of 4 gives a dim of 0.4. This needs
        // the window, so it runs in onCreate after setContentView.
        params.dimAmount = ResourceUtils.getIntegerValue(context, R.integer.baseLib_bg_alpha_40_night_60) / 10.0f

        window!!.attributes = params
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel_btn -> cancelClickListener?.onClick(v)
            R.id.tv_sure_btn -> {
                val year = monthPicker.year
                // DatePicker months are zero-based, so index 0 becomes 1 in the text.
                val month = monthPicker.month + 1
                val day = monthPicker.dayOfMonth
                // Fields are unpadded and minutes are fixed at 00. This string is parsed with
                // dateTimeMinuteFormat.
                val timeData = "${year}-${month}-${day} ${hoursPicker.currentHour}:00"
                val timeMills = DateUtils2.parseDateOrDefault(timeData,DateUtils2.dateTimeMinuteFormat)
                // The time listener receives the string and milliseconds before the OK listener
                // runs.
                timeSelectedListener?.onTimeSelected(timeData,timeMills)
                okClickListener?.onClick(v)
            }
        }
        // Runs for every click, so either button closes the dialog after its listener.
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_feedback_time_select, null)
        sureBtn = contentView.findViewById(R.id.tv_sure_btn)
        cancelBtn = contentView.findViewById(R.id.tv_cancel_btn)
        monthPicker = contentView.findViewById(R.id.feedback_calendar_select_date)
        hoursPicker = contentView.findViewById(R.id.feedback_calendar_select_time)
        // Keeps the pickers' inner input fields from taking focus.
        monthPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        hoursPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        hoursPicker.setIs24HourView(true)
        sureBtn.setOnClickListener(this)
        cancelBtn.setOnClickListener(this)
        setContentView(contentView)
        setBackgroundDim()
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
    
    override fun onStart() {
        super.onStart()
        if (!TextUtils.isEmpty(sureText)) {
            sureBtn.text = sureText
        }

        if (!TextUtils.isEmpty(defaultCancelText)) {
            cancelBtn.text = defaultCancelText
        }

        // Applied after the default text, so a value from setCancelText replaces it.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelBtn.text = cancelText
        }

        if (cancelTextColor != 0) {
            cancelBtn.setTextColor(ContextCompat.getColor(context,cancelTextColor))
        }
        if (sureTextColor != 0) {
            sureBtn.setTextColor(ContextCompat.getColor(context,sureTextColor))
        }

        if (!showSure)
            sureBtn.visibility = View.GONE
        else sureBtn.visibility = View.VISIBLE

        if (!showCancel)
            cancelBtn.visibility = View.GONE
        else cancelBtn.visibility = View.VISIBLE

        if (!showCancel)
            cancelBtn.visibility = View.GONE
        else cancelBtn.visibility = View.VISIBLE

        // One Calendar is taken per onStart. It serves as "now" for the date range and for both
        // clamp listeners.
        val calendar = Calendar.getInstance()
        hoursPicker.setOnTimeChangedListener { view, hour, minute ->  clampHourOnTimeChanged(calendar,this,view,hour,minute)}
        // Subtracts two days in milliseconds (172,800,000). The upper bound is now, so later dates
        // cannot be picked.
        monthPicker.minDate = calendar.timeInMillis - (2 * 24 * 60 * 60 * 1000)
        monthPicker.maxDate = calendar.timeInMillis
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        // Starts the picker on today. The lambda's parameters shadow the local year, month and
        // day.
        monthPicker.init(year, month, day
        ) { view, year, month, day  ->  clampHourOnDateChanged(calendar,this,view,year,month,day)}
    }

    interface OnTimeSelectedListener {
        //时间回调
        fun onTimeSelected(time: String, timeL: Long)
    }

    /**
     * Passing null clears the listener, and confirming then reports only to the OK listener.
     */
    fun setOnTimeSelectedListener(listener: OnTimeSelectedListener?) {
        this.timeSelectedListener = listener
    }
}
