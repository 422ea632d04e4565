/*
 * Lets the user choose whether calendar content is shown as busy time only or in full detail, and
 * saves that choice. The pending choice lives in busySelected, seeded from
 * CalendarSettings.isOnlyDigest, and each row tap updates it and redraws the two check marks
 * through updateSelection. Saving compares the pending choice with the stored setting: an
 * unchanged value just closes the screen. Otherwise a loading dialog covers the asynchronous
 * write, and its callback either records an analytics event and closes, or hides the dialog and
 * shows a network error toast.
 */
package com.qualatec.ultracalendar.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.analytics4.CalendarEventType
import app.analytics4.CalendarTracker
import app.calendar.setting.CalendarSettings
import app.hook.SafeInvoker
import com.qualatec.ultracalendar.R
import com.qualatec.ultracalendar.databinding.BmClCalendarContentSettingBinding
import com.qualatec.ultracommon.base.UltraBaseActivity
import com.qualatec.ultracommon.dialog.LoadingDialog
import com.qualatec.ultralib.model.BMCalendarConst
import com.qualatec.ultralib.model.IBMCallback
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BUCContentSettingActivity : UltraBaseActivity<BmClCalendarContentSettingBinding>(),
    View.OnClickListener {
    /**
     * Created on first use, so a screen left without any change never builds the dialog.
     */
    private val loadingDialog by lazy { LoadingDialog() }
    /**
     * true means busy time only; read once when the activity is constructed, so a later change to
     * the stored setting is not reflected here.
     */
    private var busySelected: Boolean = CalendarSettings.isOnlyDigest

    override fun getLayoutId(): Int = R.layout.bm_cl_calendar_content_setting

    override fun initViews(savedInstanceState: Bundle?) {
        binding.includeActionbar.findChildView<TextView>(R.id.tv_title).text =
            getString(R.string.bm_cl_content_open)
        binding.includeActionbar.findChildView<TextView>(R.id.tv_save).visibility = View.VISIBLE
        binding.includeBusy.tvTitle.text = getString(R.string.bm_cl_content_open_busy)
        binding.includeDetail.tvTitle.text = getString(R.string.bm_cl_detailed_content)
        binding.includeBusy.root.setOnClickListener(this)
        binding.includeDetail.root.setOnClickListener(this)
        binding.includeActionbar.findChildView<TextView>(R.id.tv_save).setOnClickListener(this)
        binding.includeActionbar.findChildView<ImageView>(R.id.iv_back).setOnClickListener(this)
    }

    override fun updateSelection() {
        // Exactly one of the two check marks is visible at a time, matching busySelected.
        if (busySelected) {
            binding.includeBusy.ivSelect.visibility = View.VISIBLE
            binding.includeDetail.ivSelect.visibility = View.GONE
        } else {
            binding.includeDetail.ivSelect.visibility = View.VISIBLE
            binding.includeBusy.ivSelect.visibility = View.GONE
        }
    }

    private fun showLoadingDialog() {
        // Cancelable, so the user can dismiss the dialog while the write is still running.
        loadingDialog.setCancelable(true)
        loadingDialog.show(supportFragmentManager)
    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.include_busy -> {
                busySelected = true
                updateSelection()
            }

            R.id.include_detail -> {
                busySelected = false
                updateSelection()
            }

            R.id.tv_save -> {
                // Skips the write when nothing changed, e.g. stored true and the busy row still
                // selected closes the screen directly.
                if (busySelected == CalendarSettings.isOnlyDigest) {
                    finish()
                } else {
                    showLoadingDialog()
                    CalendarSettings.setOnlyDigest(
                        this,
                        busySelected,
                        object : IBMCallback.ResultCallback<Boolean>() {
                            override fun onSuccess(obj: Boolean) {
                                loadingDialog.hide()
                                // The event reflects the saved value: BUSY_TIME when busySelected
                                // is true, DETAIL otherwise.
                                CalendarTracker.trackCalendarContentOpenSettingComplete(
                                    if (busySelected) CalendarEventType.BUSY_TIME else CalendarEventType.DETAIL
                                )
                                finish()
                            }

                            // The screen stays open with the pending choice kept, so the user can
                            // tap save again to retry.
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
        // Runs for every click, including the else branch and a null view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
