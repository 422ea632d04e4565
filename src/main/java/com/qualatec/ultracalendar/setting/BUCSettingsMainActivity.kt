/*
 * Main calendar settings screen. It shows summaries of the reminder type, the first day of the
 * week and the content display mode, plus a switch for using the device's local calendars.
 * initData fills the summaries from CalendarSettings and calls fetchSetting. onResume calls
 * initData again, so the summaries reflect changes made in the sub-pages that onClick opens.
 * Turning the switch on stores the setting and, when the calendar read or write permission is
 * missing, requests both through PermissionCallback. That callback reloads calendars when both are
 * granted or turns the switch back off when they are denied.
 */
package com.qualatec.ultracalendar.setting

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics4.CalendarTracker
import app.analytics4.ConsentState
import app.analytics4.EntryPoint
import app.calendar2.CalendarUtils
import app.hook.SafeInvoker
import app.util5.PermissionUtils
import calendar.data.CalendarDataManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.ultracalendar.R
import com.qualatec.ultracalendar.databinding.BmClCalendarSettingBinding
import com.qualatec.ultracommon.base.UltraBaseActivity
import com.qualatec.ultralib.model.BMCalendarConst
import app.calendar.setting.CalendarSettings

@Route(path = "/calendar/setting_main/")
public class BUCSettingsMainActivity : UltraBaseActivity<BmClCalendarSettingBinding>(),
        View.OnClickListener {
    /**
     * initData reads the same "from_page" extra from the intent directly rather than this field.
     */
    @JvmField
    @Autowired(name = "from_page")
    var fromPage: String? = null //标识从什么页面进入

    private val permissions: Array<String> = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR)
    private val permissionRequestCode: Int = 10020
    /**
     * Limits the entry tracking to once per activity instance, even though onResume re-runs
     * initData on every return.
     */
    private var entryTracked: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.bm_cl_calendar_setting
    }

    override fun initData() {
        // The formatter takes a list, so the single stored type is wrapped in one.
        val modes = ArrayList<BMCalendarConst.BMNotificationType>()
        modes.add(CalendarSettings.noticeType)
        binding.includeSchedule.tvSelectContent.text = CalendarUtils.formatNotificationTypesWithNone(
                this, true, modes)
        // firstDayOfWeek is one-based: a value of 1 selects index 0 of the week array, so a value
        // outside 1 to the array size throws.
        binding.icFirstDay.tvSelectContent.text = resources.getStringArray(R.array.bm_cl_common_week)[CalendarSettings.firstDayOfWeek - 1]
        binding.icContOpen.tvSelectContent.text = getString(if (CalendarSettings.isOnlyDigest) R.string.bm_cl_content_open_busy else R.string.bm_cl_detailed_content)
        // Called with no callback, so its result does not update this screen.
        CalendarSettings.fetchSetting(applicationContext, null)
        if (intent != null && !entryTracked) {
            entryTracked = true
            val fromPage = intent.getStringExtra("from_page")
            if (fromPage == EntryPoint.FROM_SETTINGS_PAGE.argb) {
                CalendarTracker.trackCalendarSettingClick(EntryPoint.FROM_SETTINGS_PAGE)
            }
        }

    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.includeActionbar.findChildView<TextView>(R.id.tv_title).text = getString(R.string.bm_cl_calendar_setting)
        binding.includeSchedule.tvTitle.text = getString(R.string.bm_cl_new_schedule)
        binding.icFirstDay.tvTitle.text = getString(R.string.bm_cl_first_day)
        binding.icContOpen.tvTitle.text = getString(R.string.bm_cl_content_open)
        binding.icThirdParty.tvTitle.text = getString(R.string.bm_cl_icloud)
        binding.icThirdParty.settingSwitch.visibility = View.VISIBLE
        binding.icThirdParty.ivNewScheduleArrow.visibility = View.GONE
        binding.icThirdParty.tvSelectContent.visibility = View.GONE
        // isChecked is set before the listener is attached, so setup does not fire it.
        binding.icThirdParty.settingSwitch.isChecked = CalendarSettings.isLocalCalendar(baseContext)
        binding.icThirdParty.settingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            CalendarSettings.setLocalCalendar(baseContext, isChecked)
            // A permission request happens only when the switch is turned on and a permission is
            // missing. Turning it off, or on with both permissions granted, stores the value and
            // reloads calendars right away. The tracking event below is sent in every case, before
            // any permission result arrives.
            if (isChecked && !PermissionUtils.isGranted(baseContext, *permissions)) {
                PermissionUtils.request(this, permissions, PermissionCallback(this))
            } else {
                CalendarSettings.setLocalCalendar(baseContext, isChecked)
                CalendarDataManager.getInstance().loadCalendars()
            }
            CalendarTracker.trackCalendarThirdPartySettingClick(if (isChecked) ConsentState.ACTIVE else ConsentState.CANCEL)
        }
        binding.includeActionbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        binding.includeSchedule.root.setOnClickListener(this)
        binding.icFirstDay.root.setOnClickListener(this)
        binding.icContOpen.root.setOnClickListener(this)
    }

    /**
     * Opens the given activity class with an explicit intent, going through SafeInvoker rather
     * than calling startActivity directly.
     */
    fun openPage(clazz: Class<*>) {
        val intent = Intent()
        intent.setClass(baseContext, clazz)
        SafeInvoker.safeStartActivity(this, intent)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.include_schedule -> {
                openPage(BUCReminderSettingActivity::class.java)
            }
            R.id.ic_first_day -> {
                openPage(BUCFirstDaySettingActivity::class.java)
            }
            R.id.ic_cont_open -> {
                openPage(BUCContentSettingActivity::class.java)
            }
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // Only forwards to the superclass; this class adds no handling of its own.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onResume() {
        super.onResume()
        // Refreshes the summaries after the user returns from a sub-page.
        initData()
    }

    /**
     * Holds the activity so the result of the permission request can update the stored setting and
     * the switch.
     */
    class PermissionCallback(activity: BUCSettingsMainActivity) : PermissionUtils.PermissionCallback.AllGrantedCallback() {
        private val activity = activity
        override fun onAllGranted() {
            CalendarSettings.setLocalCalendar(activity.baseContext, true)
            CalendarDataManager.getInstance().loadCalendars()
        }

        override fun onDenied(permissions: List<String>, never: Boolean) {
            super.onDenied(permissions, never)
            // Unchecking here also fires the switch listener with false, so the listener's off
            // path runs as well.
            activity.binding.icThirdParty.settingSwitch.isChecked = false
            CalendarSettings.setLocalCalendar(activity.baseContext, false)

        }
    }
}
