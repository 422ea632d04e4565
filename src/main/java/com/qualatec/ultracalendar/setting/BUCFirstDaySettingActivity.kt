/*
 * Lets the user pick Sunday or Monday as the first day of the week and saves it to
 * CalendarSettings. firstDay holds the pending choice, seeded from the stored setting.
 * selectedView tracks which row's check mark is shown, so selectItem can hide it when another row
 * is tapped. Saving an unchanged value closes the screen at once. A changed one shows a loading
 * dialog during the asynchronous write, which closes the screen on success or shows a network
 * error toast on failure.
 */
package com.qualatec.ultracalendar.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.calendar.setting.CalendarSettings
import app.hook.SafeInvoker
import com.qualatec.ultracalendar.R
import com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingFirstDayBinding
import com.qualatec.ultracommon.base.UltraBaseActivity
import com.qualatec.ultracommon.dialog.LoadingDialog
import com.qualatec.ultralib.model.BMCalendarConst
import com.qualatec.ultralib.model.IBMCallback
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Calendar

class BUCFirstDaySettingActivity : UltraBaseActivity<BmClCalendarBaseSettingFirstDayBinding>(),
    View.OnClickListener {
    /**
     * The check mark ImageView currently shown; null until updateSelection runs.
     */
    private var selectedView: View? = null
    private val loadingDialog by lazy { LoadingDialog() }
    /**
     * Holds a java.util.Calendar day constant; the row taps set it to SUNDAY or MONDAY.
     */
    private var firstDay = CalendarSettings.firstDayOfWeek

    override fun getLayoutId(): Int = R.layout.bm_cl_calendar_base_setting_first_day

    override fun updateSelection() {
        // Any stored value other than MONDAY falls back to the Sunday row; only this mark is made
        // visible here, the other row's mark is left untouched.
        selectedView = if (CalendarSettings.firstDayOfWeek == Calendar.MONDAY) {
            binding.includeMon.ivSelect
        } else {
            binding.includeSun.ivSelect
        }
        selectedView?.visibility = View.VISIBLE
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val weeks = resources.getStringArray(R.array.bm_cl_common_week)
        // Row titles come from the first two entries of the week array: index 0 for the Sunday row
        // and 1 for the Monday row.
        binding.includeSun.tvTitle.text = weeks[0]
        binding.includeMon.tvTitle.text = weeks[1]
        binding.includeActionbar.findChildView<TextView>(R.id.tv_title).text =
            getString(R.string.bm_cl_first_day)
        binding.includeActionbar.findChildView<TextView>(R.id.tv_save).visibility = View.VISIBLE
        binding.includeActionbar.findChildView<ImageView>(R.id.iv_back).setOnClickListener(this)
        binding.includeActionbar.findChildView<TextView>(R.id.tv_save).setOnClickListener(this)
        binding.includeSun.root.setOnClickListener(this)
        binding.includeMon.root.setOnClickListener(this)
    }

    private fun showLoadingDialog() {
        loadingDialog.setCancelable(true)
        loadingDialog.show(supportFragmentManager)
    }

    private fun selectItem(v: View?) {
        // Null means the click was not on a day row, so the current mark stays as it is.
        if (v == null) return
        // Hides the old mark before showing the new one so only one row is marked; tapping the row
        // already marked hides and reshows the same view.
        selectedView?.visibility = View.GONE
        v.visibility = View.VISIBLE
        selectedView = v
    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Set only by the two day rows; save and back leave it null, so the selectItem call after
        // the when block changes nothing for them.
        var toggle: View? = null
        when (v?.id) {
            R.id.include_sun -> {
                firstDay = Calendar.SUNDAY
                toggle = binding.includeSun.ivSelect
            }

            R.id.include_mon -> {
                firstDay = Calendar.MONDAY
                toggle = binding.includeMon.ivSelect
            }

            R.id.tv_save -> {
                // E.g. stored MONDAY, and the user taps Sunday then Monday again: firstDay is
                // MONDAY, equal to the stored value, so the screen closes without a write.
                if (firstDay == CalendarSettings.firstDayOfWeek) {
                    finish()
                } else {
                    showLoadingDialog()
                    CalendarSettings.setFirstDayOfWeek(
                        this,
                        firstDay,
                        object : IBMCallback.ResultCallback<Boolean>() {
                            override fun onSuccess(obj: Boolean) {
                                loadingDialog.hide()
                                finish()
                            }

                            // Keeps the screen and the pending firstDay so save can be retried.
                            override fun onError(code: BMCalendarConst.BMCalendarErrorCode) {
                                loadingDialog.hide()
                                SafeInvoker.safeShowToast(
                                    Toast.makeText(
                                        applicationContext,
                                        R.string.bm_cl_network_error,
                                        Toast.LENGTH_LONG
                                    )
                                )
                            }
                        }
                    )
                }
            }

            R.id.iv_back -> {
                finish()
            }

            else -> {}
        }
        selectItem(toggle)
        // Tracks every click, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
