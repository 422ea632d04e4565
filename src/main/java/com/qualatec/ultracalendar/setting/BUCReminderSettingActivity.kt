/*
 * Lets the user pick one reminder lead time for new schedules from ten rows and saves it through
 * CalendarSettings. initViews labels the rows and sends every row tap, and the action bar's back
 * and save taps, to onClick. initData shows a check mark on the row that matches the stored type.
 * onClick keeps the pending choice in notificationType and moves the check mark through
 * updateSelection, which hides only the previously shown mark. Save writes the pending choice only
 * when it differs from the stored type, and shows a loading dialog until the callback either
 * finishes the activity or shows an error toast.
 */
package com.qualatec.ultracalendar.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.analytics4.CalendarTracker
import app.hook.SafeInvoker
import com.qualatec.ultracalendar.R
import com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingScheduleBinding
import com.qualatec.ultracommon.base.UltraBaseActivity
import com.qualatec.ultracommon.dialog.LoadingDialog
import com.qualatec.ultralib.model.BMCalendarConst
import com.qualatec.ultralib.model.IBMCallback
import app.calendar.setting.CalendarSettings

class BUCReminderSettingActivity : UltraBaseActivity<BmClCalendarBaseSettingScheduleBinding>(),
    View.OnClickListener {

    /**
     * Pending choice, seeded from the stored type when the activity is constructed; save compares
     * it with CalendarSettings.noticeType to decide whether anything needs writing.
     */
    private var notificationType: BMCalendarConst.BMNotificationType = CalendarSettings.noticeType
    /**
     * The check mark currently shown, so updateSelection can hide it before showing another; null
     * until the first selection.
     */
    private var lastSelectedView: View? = null

    /**
     * Created on first use, which is the first save that actually changes the type.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog() }

    override fun getLayoutId(): Int {
        return R.layout.bm_cl_calendar_base_setting_schedule
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.includeNone.tvTitle.text = getString(R.string.bm_cl_schedule_none)
        binding.includeAtTime.tvTitle.text = getString(R.string.bm_cl_schedule_notification_at_time)
        binding.include5.tvTitle.text = getString(R.string.bm_cl_schedule_notification_5_m)
        binding.include15.tvTitle.text = getString(R.string.bm_cl_schedule_notification_15_m)
        binding.include30.tvTitle.text = getString(R.string.bm_cl_schedule_notification_30_m)
        binding.include1h.tvTitle.text = getString(R.string.bm_cl_schedule_notification_1_h)
        binding.include2h.tvTitle.text = getString(R.string.bm_cl_schedule_notification_2_h)
        binding.include1d.tvTitle.text = getString(R.string.bm_cl_schedule_notification_1_d)
        binding.include2d.tvTitle.text = getString(R.string.bm_cl_schedule_notification_2_d)
        binding.include1w.tvTitle.text = getString(R.string.bm_cl_schedule_notification_1_w)
        // The action bar's children are looked up by id, and its save button is made visible
        // because this screen uses it.
        binding.includeActionbar.findChildView<TextView>(R.id.tv_title).text =
            getString(R.string.bm_cl_new_schedule)
        binding.includeActionbar.findChildView<TextView>(R.id.tv_save).visibility =
            View.VISIBLE
        binding.includeActionbar.findChildView<TextView>(R.id.tv_save).setOnClickListener(this)
        binding.includeActionbar.findChildView<ImageView>(R.id.iv_back).setOnClickListener(this)
        binding.includeNone.root.setOnClickListener(this)
        binding.includeAtTime.root.setOnClickListener(this)
        binding.include5.root.setOnClickListener(this)
        binding.include15.root.setOnClickListener(this)
        binding.include30.root.setOnClickListener(this)
        binding.include1h.root.setOnClickListener(this)
        binding.include2h.root.setOnClickListener(this)
        binding.include1d.root.setOnClickListener(this)
        binding.include2d.root.setOnClickListener(this)
        binding.include1w.root.setOnClickListener(this)
    }

    override fun initData() {
        val noticeType: BMCalendarConst.BMNotificationType = CalendarSettings.noticeType
        // A stored type outside the ten listed rows yields null, and updateSelection then leaves
        // every check mark hidden.
        val selectView: View? = when (noticeType) {
            BMCalendarConst.BMNotificationType.NONE -> binding.includeNone.ivSelect
            BMCalendarConst.BMNotificationType.AT_TIME -> binding.includeAtTime.ivSelect
            BMCalendarConst.BMNotificationType.FIVE_MINUTES -> binding.include5.ivSelect
            BMCalendarConst.BMNotificationType.ONE_QUARTER -> binding.include15.ivSelect
            BMCalendarConst.BMNotificationType.HALF_AN_HOUR -> binding.include30.ivSelect
            BMCalendarConst.BMNotificationType.ONE_HOUR -> binding.include1h.ivSelect
            BMCalendarConst.BMNotificationType.TWO_HOURS -> binding.include2h.ivSelect
            BMCalendarConst.BMNotificationType.ONE_DAY -> binding.include1d.ivSelect
            BMCalendarConst.BMNotificationType.TWO_DAYS -> binding.include2d.ivSelect
            BMCalendarConst.BMNotificationType.ONE_WEEK -> binding.include1w.ivSelect
            else -> null
        }
        updateSelection(selectView)
    }

    override fun onClick(v: View?) {
        // temp collects the check mark of the tapped row; needCheck is cleared for back and save
        // so those taps leave the selection unchanged.
        var temp: View? = null
        // A null view gives a null id, so no branch matches, temp stays null and updateSelection
        // returns without changes.
        val id = v?.id
        var needCheck = true
        when {
            id == R.id.iv_back -> {
                needCheck = false
                finish()
            }
            id == R.id.include_none -> {
                temp = binding.includeNone.ivSelect
                this.notificationType = BMCalendarConst.BMNotificationType.NONE
            }
            id == R.id.include_at_time -> {
                temp = binding.includeAtTime.ivSelect
                this.notificationType = BMCalendarConst.BMNotificationType.AT_TIME
            }
            id == R.id.include_5 -> {
                temp = binding.include5.ivSelect
                this.notificationType = BMCalendarConst.BMNotificationType.FIVE_MINUTES
            }
            id == R.id.include_15 -> {
                // Example: with ONE_HOUR stored, tapping the 15 minute row sets ONE_QUARTER here,
                // and updateSelection then hides the 1 hour mark and shows this one.
                temp = binding.include15.ivSelect
                this.notificationType = BMCalendarConst.BMNotificationType.ONE_QUARTER
            }
            id == R.id.include_30 -> {
                temp = binding.include30.ivSelect
                this.notificationType = BMCalendarConst.BMNotificationType.HALF_AN_HOUR
            }
            id == R.id.include_1h -> {
                temp = binding.include1h.ivSelect
                this.notificationType = BMCalendarConst.BMNotificationType.ONE_HOUR
            }
            id == R.id.include_2h -> {
                temp = binding.include2h.ivSelect
                this.notificationType = BMCalendarConst.BMNotificationType.TWO_HOURS
            }
            id == R.id.include_1d -> {
                temp = binding.include1d.ivSelect
                this.notificationType = BMCalendarConst.BMNotificationType.ONE_DAY
            }
            id == R.id.include_2d -> {
                temp = binding.include2d.ivSelect
                this.notificationType = BMCalendarConst.BMNotificationType.TWO_DAYS
            }
            id == R.id.include_1w -> {
                temp = binding.include1w.ivSelect
                this.notificationType = BMCalendarConst.BMNotificationType.ONE_WEEK
            }
            id == R.id.tv_save -> {
                needCheck = false
                // An unchanged choice finishes at once, without a dialog or a settings call.
                if (this.notificationType != CalendarSettings.noticeType) {
                    // Captured at press time; the dialog is cancelable, so the user may tap
                    // another row before the callback runs, which changes notificationType but not
                    // savedType.
                    val savedType = notificationType
                    showLoadingDialog()
                    CalendarSettings.setNoticeType(this, savedType,
                        object : IBMCallback.ResultCallback<Boolean>() {
                            override fun onSuccess(t: Boolean?) {
                                this@BUCReminderSettingActivity.loadingDialog.hide()
                                // Tracks the type captured when save was pressed, which is the
                                // value just saved.
                                CalendarTracker.trackCalendarRemindTypeSettingComplete(
                                    savedType
                                )
                                // The screen closes only after the write reports success.
                                finish()
                            }

                            override fun onError(code: BMCalendarConst.BMCalendarErrorCode?) {
                                // On failure the dialog is hidden and the activity stays open with
                                // its selection, so save can be pressed again.
                                this@BUCReminderSettingActivity.loadingDialog.hide()
                                SafeInvoker.safeShowToast(
                                    Toast.makeText(
                                        applicationContext,
                                        R.string.bm_cl_network_error,
                                        Toast.LENGTH_LONG
                                    )
                                )
                            }
                        })
                } else {
                    finish()
                }
            }
        }
        if (needCheck) {
            updateSelection(temp)
        }
    }

    private fun showLoadingDialog() {
        loadingDialog.setCancelable(true)
        loadingDialog.show(
            supportFragmentManager
        )
    }

    private fun updateSelection(v: View?) {
        // Null is ignored, so the current mark stays visible.
        if (v == null) {
            return
        }
        // Hiding the previous mark first keeps at most one mark visible; selecting the same view
        // again hides it and then shows it, so it stays visible.
        lastSelectedView?.apply { visibility = View.GONE }
        v.apply { visibility = View.VISIBLE }
        lastSelectedView = v
    }
}
