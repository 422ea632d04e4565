/*
 * Shows a standalone virtual-background preview screen, built on AppCompatActivity rather than the
 * meeting base activity. It passes lifecycle and configuration events to a
 * BackgroundSelectionContract that it holds only as a BackgroundLifecycleHandler. On resume and on
 * pause it first checks RTCProvider. If a call exists, it returns RESULT_OK with a
 * "finish_from_call" extra and closes, so the caller can tell this from a plain back press.
 */
package com.qualatec.rtc.meetingkit.virtualbackground

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.util5.setClassLoaderForLifecycle
import com.qualatec.protocol.rtc.RTCProvider
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.ActivityVirtualBackgroundPreviewBinding
import com.qualatec.rtc.meetingkit.virtualbackground.contracts.BackgroundLifecycleHandler
import com.qualatec.rtc.meetingkit.virtualbackground.contracts.BackgroundSelectionContract

internal class VirtualPreviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVirtualBackgroundPreviewBinding
    private var presenter: BackgroundLifecycleHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setClassLoaderForLifecycle(savedInstanceState, classLoader)
        super.onCreate(savedInstanceState)
        binding = ActivityVirtualBackgroundPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyNavigationBarColor()
        bindClickListeners()
        // This contract uses the two-argument constructor, unlike the one in the meeting activity.
        presenter = BackgroundSelectionContract(this, binding).also { it.initialize() }
    }

    override fun onResume() {
        super.onResume()
        // The call check runs before the presenter resumes, so the presenter's onResume still runs
        // even on a finishing activity.
        finishIfRtcCallActive()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        finishIfRtcCallActive()
        presenter?.onPause()
    }

    override fun onStop() {
        super.onStop()
        presenter?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        presenter?.onConfigurationChanged(newConfig)
    }

    private fun applyNavigationBarColor() {
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
    }

    private fun bindClickListeners() {
        // Finishing here sets no result, so the caller receives the default RESULT_CANCELED.
        binding.llBack.setOnClickListener { finish() }
    }

    private fun finishIfRtcCallActive() {
        if (!RTCProvider.hasCall()) {
            return
        }
        // The result must be set before finish() for the caller to receive it.
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("finish_from_call", true)
        )
        finish()
    }
}
