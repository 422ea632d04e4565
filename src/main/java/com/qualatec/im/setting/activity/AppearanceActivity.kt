/*
 * Shows a screen for choosing light, dark or system-following ("default") appearance and applies
 * the chosen mode. On create, initView marks the current mode and wires the three rows. A click on
 * a row that is not already the current mode logs an attribution event and calls applyAppearance.
 * applyAppearance updates the marks, applies the theme through AppThemeDarkManager, raises its
 * flags and recreates this screen. When the screen finishes, the isChangeAppearance flag decides
 * whether the main activity is recreated too.
 */
package com.qualatec.im.setting.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.attribution.AttributionManager
import app.hook.SafeInvoker
import app.im2.CrashReporter
import voiceplayer.AudioPlayerManager
import stack.ActivityStack
import clientholder.ServiceRegistry
import com.qualatec.baselib.common.AppThemeDarkManager
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.main.databinding.ActivityAppearanceBinding
import com.qualatec.protocol.router.BeemRouterUtils
import com.qualatec.protocol.utils.ViewPreloader

/**
 * Android 外观设置页
 */
class AppearanceActivity : BaseActivity() {
    val tag = AppearanceActivity::class.java.simpleName
    val binding by lazy {
        ActivityAppearanceBinding.inflate(
            layoutInflater
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.get().e(tag, " +++!!! Appearance onConfigurationChanged")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // The initial marks come from getNightMode, but the click handlers compare against
        // getCurrentMode.
        val currentMode = AppThemeDarkManager.getNightMode()
        updateCheckMarks(currentMode)

        binding.itemLight.setOnClickListener {
            // Clicking the mode that is already current does nothing: no event is logged and there
            // is no recreate.
            if (!TextUtils.equals(AppThemeDarkManager.getCurrentMode(), "light")) {
                Logger.get().e(tag, " +++!!! itemLight")

                AttributionManager.getInstance()
                    .logEvent(AttributionManager.getInstance().events.lightClickEvent)

                applyAppearance("light")
            }
        }

        binding.itemDark.setOnClickListener {
            if (!TextUtils.equals(AppThemeDarkManager.getCurrentMode(), "dark")) {
                Logger.get().e(tag, " +++!!! itemDark")

                AttributionManager.getInstance()
                    .logEvent(AttributionManager.getInstance().events.darkClickEvent)

                applyAppearance("dark")
            }
        }

        binding.itemAuto.setOnClickListener {
            // 已经是 Auto 模式，直接返回
            if (!TextUtils.equals(AppThemeDarkManager.getCurrentMode(), "default")) {
                AttributionManager.getInstance()
                    .logEvent(AttributionManager.getInstance().events.autoClickEvent)

                applyAppearance("default")
            }
        }
    }

    fun applyAppearance(uiMode: String) {
        updateCheckMarks(uiMode)

        // The mention bitmap is cleared before the theme switches.
        ServiceRegistry.userInfoManager?.setMentionBitmap(null)
        AppThemeDarkManager.applyTheme(uiMode)
        // These flags live on the manager, not on this instance, so they survive the recreate
        // below. finish reads isChangeAppearance later.
        AppThemeDarkManager.CHANGE_CURRENT_MODE = true
        AppThemeDarkManager.isChangeAppearance = true

        // 外观切换重启 Activity
        recreate()
        // recreate only schedules the relaunch, so this call still runs on the current instance.
        AudioPlayerManager.getInstance().resumeView(this)
    }

    override fun finish() {
        super.finish()
        // Recreating this screen does not go through finish, so the flag stays raised until the
        // user leaves. The main activity is then rebuilt once, and the flag is reset so later
        // finishes skip it.
        if (AppThemeDarkManager.isChangeAppearance) {
            recreateMainActivity()
            AppThemeDarkManager.isChangeAppearance = false
        }
    }

    fun recreateMainActivity() {
        // The main activity is looked up by its route path. If it is not on the stack, the result
        // is null and nothing is recreated.
        val mainActivity = ActivityStack.getInstance().findActivity(BeemRouterUtils.getClass("/main_app/main_activity"))
        mainActivity?.recreate()
    }

    /**
     * 根据选中值更新三个图标显隐
     */
    fun updateCheckMarks(uiMode: String) {
        // Any value other than these three hides all the marks.
        val isLight = TextUtils.equals(uiMode, "light")
        val isDark = TextUtils.equals(uiMode, "dark")
        val isAuto = TextUtils.equals(uiMode, "default")

        binding.itemLight.valueImageView.visibility = if (isLight) View.VISIBLE else View.GONE
        binding.itemDark.valueImageView.visibility = if (isDark) View.VISIBLE else View.GONE
        binding.itemAuto.valueImageView.visibility = if (isAuto) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // View preloading happens on every resume, and its cache is cleared in onDestroy.
        ViewPreloader.getInstance().preloadViews(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewPreloader.getInstance().clear()
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            try {
                val intent = Intent(context, AppearanceActivity::class.java)
                // Any exception from building or starting the intent is logged with its stack
                // trace through CrashReporter instead of reaching the caller.
                SafeInvoker.safeStartActivity(context, intent)
            } catch (e: Exception) {
                CrashReporter.log(Log.getStackTraceString(e))
            }
        }
    }
}
