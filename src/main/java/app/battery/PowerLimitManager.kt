/*
 * Decides when to show a dialog that asks the user to exempt the app from battery optimization,
 * shows that dialog, and handles its two buttons. shouldShowGuide checks, in order, the Android
 * version, an in-memory showing flag, a dismissal count with back-off stored in the power_limit
 * preferences, and the live exemption state. showGuideDialog wires confirm to the system exemption
 * request and cancel to recording one more dismissal. resetDoNotShow clears both the flag and the
 * stored back-off.
 */
package app.battery

import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import app.hook.SafeInvoker
import app.security.SharedPrefsHelper
import app.util5.AppContext
import com.qualatec.baselib.powerlimit.dialog.GuideDialog

object PowerLimitManager {

    private const val SP_APP_BACKGROUND_RUN_FILE = "power_limit"
    private const val SP_KEY_DO_NOT_SHOW_CLICK_LAST_TIME = "sp_key_do_not_show_click_last_time"
    private const val SP_KEY_DO_NOT_SHOW_CLICK_CYCLES = "sp_key_do_not_show_click_cycles"

    /**
     * Set when the dialog is shown and cleared only by resetDoNotShow. After one display,
     * shouldShowGuide therefore returns false until a reset.
     */
    private var showing = false


    private val ONE_DAY_MS = 24 * 60 * 60 * 1000L
    /**
     * Overwritten from preferences on every shouldShowGuide call; clickDoNotShowAgain reads the
     * stored count itself instead.
     */
    private var dismissCount = 0
    private var lastDismissTime = -1L

    fun shouldShowGuide(): Boolean {
        //小于6.0的系统，直接不显示
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        if (showing) return false

        val sharedPreferences = SharedPrefsHelper.getSharedPreferences(
                AppContext.getInstance().application,
                SP_APP_BACKGROUND_RUN_FILE,
                Context.MODE_PRIVATE
        )
        lastDismissTime = sharedPreferences.getLong(SP_KEY_DO_NOT_SHOW_CLICK_LAST_TIME, 0)
        // A value of -1 means never dismissed. Each do-not-show click adds one, so the count is 0
        // after the first click and 3 after the fourth, which stops the guide for good.
        dismissCount = sharedPreferences.getInt(SP_KEY_DO_NOT_SHOW_CLICK_CYCLES, -1)

        //点击"不再提醒”次数大于3，不显示
        if (dismissCount > 2) return false

        //获取当前离上次“不再提醒”点击时间
        val dismissInterval = System.currentTimeMillis() - lastDismissTime
        // Sets the wait per count. For example, count 1 stored two days ago gives an interval
        // under three days, so the method returns false. A count of -1 matches no branch and
        // passes.
        when (dismissCount) {
            0 -> if (dismissInterval < ONE_DAY_MS) return false
            1 -> if (dismissInterval < ONE_DAY_MS * 3) return false
            2 -> if (dismissInterval < ONE_DAY_MS * 7) return false
        }
        // Checked last because it queries PowerManager and also updates an analytics property.
        if (!needsBatteryOptimizationExemption()) return false
        return true
    }


    /**
     * 判断当前app是否在电池优化的白名单——即是否允许后台运行。
     */
    fun needsBatteryOptimizationExemption(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        val ctx = AppContext.getInstance().application
        val powerManager = SafeInvoker.safeGetSystemService(ctx, Context.POWER_SERVICE) as PowerManager
        val ignoringBatteryOpt = powerManager.isIgnoringBatteryOptimizations(ctx.packageName)
        // Every call updates the is_allow_background_run user property, including each
        // shouldShowGuide call that gets this far.
        BatteryAnalytics.reportBackgroundRunAllowed(ignoringBatteryOpt)
        // Returns true when the app is not yet ignoring battery optimizations, which is the case
        // where the guide is worth showing.
        return !ignoringBatteryOpt
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun openBatterySettings(activity: FragmentActivity?) {
        activity?.run {
            try {
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                // The package: URI names this app as the one the system is asked to exempt.
                intent.data = Uri.parse("package:${application.packageName}")
                SafeInvoker.safeStartActivity(this, intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun resetDoNotShow() {
        showing = false
        val sharedPreferences = SharedPrefsHelper.getSharedPreferences(
                AppContext.getInstance().application,
                SP_APP_BACKGROUND_RUN_FILE,
                Context.MODE_PRIVATE
        )
        val edit = sharedPreferences.edit()
        edit.putLong(SP_KEY_DO_NOT_SHOW_CLICK_LAST_TIME, 0)
        // Writes the same defaults that shouldShowGuide uses when the keys are absent, so the
        // back-off starts over.
        edit.putInt(SP_KEY_DO_NOT_SHOW_CLICK_CYCLES, -1)
        edit.apply()
    }

    fun showGuideDialog(activity: FragmentActivity) {
        //小于6.0的系统，直接不显示
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        //可能activity已结束
        if (activity.isFinishing || activity.isDestroyed) return
        // Set before show, so a shouldShowGuide call made while the dialog is up already returns
        // false.
        showing = true
        GuideDialog().apply {
            ok = this@PowerLimitManager::clickConfirm
            cancel = this@PowerLimitManager::clickDoNotShowAgain
        }.show(activity)
    }

    private fun clickDoNotShowAgain() {
        val sharedPreferences = SharedPrefsHelper.getSharedPreferences(
                AppContext.getInstance().application,
                SP_APP_BACKGROUND_RUN_FILE,
                Context.MODE_PRIVATE
        )
        // Read fresh from preferences, with -1 when absent, so the first click stores 0.
        val dismissCount = sharedPreferences.getInt(SP_KEY_DO_NOT_SHOW_CLICK_CYCLES, -1)
        val edit = sharedPreferences.edit()
        edit.putLong(SP_KEY_DO_NOT_SHOW_CLICK_LAST_TIME, System.currentTimeMillis())
        edit.putInt(SP_KEY_DO_NOT_SHOW_CLICK_CYCLES, dismissCount + 1)
        edit.apply()
        BatteryAnalytics.trackOptimizationPopupClick(false)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun clickConfirm(activity: FragmentActivity?) {
        openBatterySettings(activity)
        BatteryAnalytics.trackOptimizationPopupClick(true)
    }

}
