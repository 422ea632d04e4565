/*
 * Shows the virtual-background picker during a meeting and passes each lifecycle and configuration
 * event on to a BackgroundSelectionContract, which is built with an extra true flag. On every
 * resume the activity leaves floating system-window mode. On stop it enters that mode again unless
 * starting QuataLiaActivity succeeded. Both the back button and the system back launch
 * QuataLiaActivity. Resume and pause both finish the screen while RTCProvider reports a call.
 */
package com.qualatec.rtc.meetingkit.virtualbackground

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import app.hook.SafeInvoker
import app.pool.floating.FloatingWindowController
import app.util5.setClassLoaderForLifecycle
import app.util5.StatusBarUtils
import com.qualatec.protocol.rtc.RTCProvider
import com.qualatec.rtc.meetingkit.common.MeetingBaseActivity
import com.qualatec.rtc.meetingkit.databinding.ActivityVirtualBackgroundPreviewBinding
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.virtualbackground.contracts.BackgroundSelectionContract

internal class MeetingVirtualBackgroundActivity : MeetingBaseActivity() {

    private lateinit var binding: ActivityVirtualBackgroundPreviewBinding
    private var presenter: BackgroundSelectionContract? = null
    /**
     * Set only by openQuataLia. Once a launch succeeds it stays true, so later stops skip
     * re-entering system window mode.
     */
    private var poolLaunched: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setClassLoaderForLifecycle(savedInstanceState, classLoader)
        super.onCreate(savedInstanceState)
        binding = ActivityVirtualBackgroundPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindClickListeners()
        // The presenter is created only after the binding is inflated and the back listener is
        // bound. It is the only presenter here that gets the third constructor argument set to
        // true.
        presenter = BackgroundSelectionContract(this, binding, true).also { it.initialize() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        StatusBarUtils.setStatusBarDarkMode(this, false, false)
    }

    override fun onResume() {
        super.onResume()
        // This pairs with enterSystemWindowMode2 in onStop, so the floating window stays in system
        // mode only while this screen is not visible.
        FloatingWindowController.leaveSystemWindowMode2()
        presenter?.onResume()
        // This check runs after the presenter has resumed, so the presenter still sees onResume
        // even when the activity then finishes.
        abortIfRtcCallActive()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
        abortIfRtcCallActive()
    }

    override fun onStop() {
        super.onStop()
        presenter?.onStop()
        // The presenter is stopped before this decision, whichever way it goes.
        releaseUnlessPooled()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun onBackPressed() {
        // super runs first, so the default back handling finishes the activity before
        // QuataLiaActivity is started.
        super.onBackPressed()
        openQuataLia()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        presenter?.onConfigurationChanged(newConfig)
    }

    private fun bindClickListeners() {
        binding.llBack.setOnClickListener { openQuataLia() }
    }

    private fun abortIfRtcCallActive() {
        if (RTCProvider.hasCall()) {
            finish()
        }
    }

    private fun releaseUnlessPooled() {
        if (poolLaunched) return
        FloatingWindowController.enterSystemWindowMode2()
    }

    private fun openQuataLia() {
        // The flag follows the latest attempt. If a second launch throws, the flag returns to
        // false, and the next onStop calls enterSystemWindowMode2 again.
        poolLaunched = try {
            SafeInvoker.safeStartActivity(this, Intent(this, QuataLiaActivity::class.java))
            true
        } catch (error: Exception) {
            error.printStackTrace()
            false
        }
    }
}
