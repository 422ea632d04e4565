/*
 * Lets the user pick a deadline date and time and hands it back as a Calendar. All listeners write
 * into one currentCalendar. initView seeds it with now plus five minutes, a calendar tap sets the
 * day and swaps the calendar for the time picker, a month change moves it to the first of that
 * month, and the time picker copies in its time of day. Done checks the value against the clock
 * and only then reports it and closes.
 */
package com.qualatec.ultratodo.dialog.bottomsheet.full

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import calendarmodel.CalendarDay
import app.hook.SafeInvoker
import com.qualatec.ultracommon.calendarview.CalendarView
import com.qualatec.ultracommon.dialog.UltraBaseSheetDialog
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.databinding.TodoDialogDeadlineBinding
import constants.setShortDate
import constants.setTimeText
import app.share.ItemClickListener
import java.util.Calendar
import java.util.Date

class TodoDeadlineTimeDialog :
    UltraBaseSheetDialog<TodoDialogDeadlineBinding>,
    View.OnClickListener {

    constructor() : super()

    /**
     * The no-argument constructor leaves dateCallback null, so Done then only validates and
     * closes.
     */
    constructor(callback: ItemClickListener<Calendar>) : super() {
        dateCallback = callback
    }

    /**
     * Done hands this same instance to the callback, so the receiver gets the object these
     * listeners have been editing.
     */
    private lateinit var currentCalendar: Calendar

    private var dateCallback: ItemClickListener<Calendar>? = null

    override fun getLayoutRes(): Int {
        return R.layout.todo_dialog_deadline
    }

    override fun initView(binding: TodoDialogDeadlineBinding) {
        binding.imgClose.setOnClickListener(this)
        binding.tvDone.setOnClickListener(this)

        // 初始化当前时间 (默认加5分钟)
        currentCalendar = Calendar.getInstance()
        // Calendar.add carries over, so opening the sheet at 23:58 gives 00:03 on the next day.
        currentCalendar.add(Calendar.MINUTE, 5)

        // 设置日历显示
        binding.tvYear.text = (currentCalendar.get(Calendar.YEAR)).toString()
        binding.tvDay.setShortDate(currentCalendar.timeInMillis)
        binding.tvTime.setTimeText(currentCalendar.timeInMillis)

        // 日历选择监听
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: CalendarDay?, isClick: Boolean) {
                calendar?.let {
                    binding.tvYear.text = it.year.toString()
                    binding.tvDay.setShortDate(it.timeInMillis)
                    currentCalendar.set(it.year, it.month, it.day)
                    binding.calendarView.visibility = View.GONE

                    binding.timeView.visibility = View.VISIBLE
                    binding.timeView.setIsAmPm(false)
                    // The picker starts ten minutes after the tapped day's instant.
                    binding.timeView.setDefaultDate(Date(it.timeInMillis + (10 * 60 * 1000L)))
                    // This replaces the whole value with the tapped day's instant, so any time of
                    // day set earlier is dropped until the picker reports again.
                    currentCalendar.time = Date(it.timeInMillis)
                }
            }

            override fun onCalendarOutOfRange(calendar: CalendarDay?) = Unit
        })

        // 月份切换监听
        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.tvYear.text = year.toString()
            // Calendar months are zero-based and the code treats the listener's month as
            // one-based, so a value of 3 becomes Calendar.MARCH, day 1, with the time of day kept.
            currentCalendar.set(year, month - 1, 1)
            binding.tvDay.setShortDate(currentCalendar.timeInMillis)
        }

        binding.timeView.setSelectedTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.todo_dialog_edit_text_color
            )
        )
        binding.timeView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.todo_dialog_edit_text_color
            )
        )

        // 时间选择
        binding.timeView.addOnDateChangedListener { _, date ->
            binding.tvTime.setTimeText(date.time)
            // The picker's time of day is applied to the day already held in currentCalendar.
            val picked = Calendar.getInstance().apply { time = date }
            // Only the time fields are set here, so the day chosen on the calendar survives.
            currentCalendar.set(Calendar.HOUR_OF_DAY, picked.get(Calendar.HOUR_OF_DAY))
            currentCalendar.set(Calendar.MINUTE, picked.get(Calendar.MINUTE))
            currentCalendar.set(Calendar.SECOND, picked.get(Calendar.SECOND))
            currentCalendar.set(Calendar.MILLISECOND, picked.get(Calendar.MILLISECOND))
        }
    }

    fun isValidDeadline(time: Long): Boolean {
        // Both checks measure from the current clock, and a value exactly equal to now fails the
        // first. The 365L keeps the year span of 31,536,000,000 ms in Long arithmetic.
        val isAfterNow = time - System.currentTimeMillis() > 0
        val isWithinYear = time - System.currentTimeMillis() < 1000 * 60 * 60 * 24 * 365L

        // Each failure shows exactly one toast, with the past-time check taking priority.
        if (!isAfterNow) {
            SafeInvoker.safeShowToast(Toast.makeText(context, R.string.todo_deadline_time_earlier, Toast.LENGTH_LONG))
        } else if (!isWithinYear) {
            SafeInvoker.safeShowToast(Toast.makeText(context, R.string.todo_deadline_time_diff_year, Toast.LENGTH_LONG))
        }
        return isAfterNow && isWithinYear
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.imgClose -> {
                dismiss()
            }

            // An invalid time keeps the sheet open after its toast so the user can adjust it.
            binding.tvDone -> {
                if (isValidDeadline(currentCalendar.timeInMillis)) {
                    dateCallback?.onItemClick(currentCalendar)
                    dismiss()
                }
            }
        }
    }
}
