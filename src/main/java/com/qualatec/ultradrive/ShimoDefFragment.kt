/*
 * Shows a download-progress view until BisonAssetHelper reports its assets ready, then puts a
 * ShimoWebViewFragment into R.id.container. onViewCreated records readiness and calls
 * checkBisonLib after the view is posted. checkBisonLib either shows the web fragment at once or
 * shows the prepare view and registers a DownloadListener2 callback. That callback updates
 * progress, offers retry on error, and on completion marks readiness and calls checkBisonLib
 * again. onDestroy clears the helper's callback, and the lifecycle overrides also report to the
 * Sensors Data tracker.
 */
package com.qualatec.ultradrive

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.android.ext.LazyFactory
import ext.applyVisibility
import ext.hide
import app.bison.BisonAssetHelper
import app.share2.ShareFileListener
import com.qualatec.ultradrive.databinding.BudFragementDefShimoWebViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import download.DownloadListener2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class ShimoDefFragment : Fragment() {

    /**
     * Inflated on first access with the fragment's own layoutInflater, so every onCreateView
     * returns the same root for the life of this fragment instance.
     */
    val viewBinding: BudFragementDefShimoWebViewBinding by LazyFactory.create {
        BudFragementDefShimoWebViewBinding.inflate(layoutInflater)
    }
    private var deepLinkUrl = ""
    var shimoWebViewFragment: ShimoWebViewFragment? = null
    var shareFileListener: ShareFileListener? = null
    /**
     * Starts true and is overwritten in onViewCreated with the helper's answer; it becomes true
     * again when a download completes or onResume finds the assets ready.
     */
    var isBisonSoReady = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterAssetDownloadCallback()
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // When the assets were already ready there is nothing to recheck, so only tracking runs.
        if (isBisonSoReady) {
            FragmentTrackHelper.trackFragmentResume(this)
            return
        }
        // The listener is registered before readiness is checked, so a completion that arrives
        // after the check still reaches checkBisonLib.
        registerAssetDownloadCallback()
        if (BisonAssetHelper.isBisonReady()) {
            isBisonSoReady = true
            lifecycleScope.launch(Dispatchers.Main) {
                showBisonView()
            }
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isBisonSoReady = BisonAssetHelper.isBisonReady()
        // Retry only hides itself and calls unregisterTask; progress or error text then arrives
        // through the registered listener.
        viewBinding.btnRetry.setOnClickListener {
            it.hide()
            BisonAssetHelper.unregisterTask()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Posting defers checkBisonLib until the view is attached, so the prepare view and the
        // fragment transaction run after the current layout pass.
        view.post {
            checkBisonLib()
        }
        if (isFromMeeting()) {
            forceDarkBackground()
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    fun reloadIntentUrl(url: String) {
        deepLinkUrl = url
    }

    fun checkBisonLib() {
        if (isBisonSoReady) {
            showBisonView()
        } else {
            showAssetDownloadView()
            registerAssetDownloadCallback()
        }
    }

    private fun showAssetDownloadView() {
        viewBinding.prepareView.applyVisibility()
    }

    private fun showBisonView() {
        // Inside ShimoWebViewActivity one child fragment is reused across calls. Elsewhere a new
        // one is built each time with this fragment's arguments, or, if there are none,
        // shimo_from_source = 1, which isFromMeeting does not treat as a meeting.
        if (activity is ShimoWebViewActivity) {
            if (shimoWebViewFragment == null) {
                shimoWebViewFragment = ShimoWebViewFragment()
            }
        } else {
            shimoWebViewFragment =
                ShimoWebViewFragment().apply {
                    arguments = this@ShimoDefFragment.arguments ?: bundleOf(
                        "shimo_from_source" to 1,
                    )
                }
        }
        viewBinding.prepareView.hide()
        // The listener reaches the child only if it was set before this runs.
        shareFileListener?.let {
            shimoWebViewFragment?.setShareFileListener(it)
        }
        // commitAllowingStateLoss lets the replace go through even after state is saved, for
        // example when a download completes in the background, where commit would throw
        // IllegalStateException.
        fragmentManager?.beginTransaction()?.apply {
            replace(R.id.container, shimoWebViewFragment!!)
            commitAllowingStateLoss()
        }
    }

    private fun registerAssetDownloadCallback() {
        BisonAssetHelper.setCallback(object : DownloadListener2 {

            override fun onCompleted() {
                // The callback can fire after the fragment is detached, and getString and the view
                // binding would fail then, so it returns early.
                if (!isAdded) {
                    return
                }
                // Launched on Main so that state and view changes run on the UI thread, whichever
                // thread the helper calls from.
                lifecycleScope.launch(Dispatchers.Main) {
                    isBisonSoReady = true
                    checkBisonLib()
                }
            }

            override fun onDownloading(percent: Float) {
                if (!isAdded) {
                    return
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    viewBinding.downloadStatus.text = getString(R.string.bud_asset_download)
                    viewBinding.btnRetry.hide()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // API 24 and later animate the change; the progress is truncated, so 42.7
                        // becomes 42.
                        viewBinding.progressBarDownload.setProgress(percent.toInt(), true)
                    } else {
                        viewBinding.progressBarDownload.setProgress(percent.toInt())
                    }
                    // Locale.ENGLISH keeps the digits ASCII whatever the device locale; 42.7 is
                    // shown through common_percent as 42.
                    viewBinding.tvProgressDownload.text = String.format(
                        Locale.ENGLISH,
                        getString(R.string.common_percent),
                        percent.toInt()
                    )
                }
            }

            override fun onError(code: Int) {
                if (!isAdded) {
                    return
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    // The error code is not used; every failure shows the same text and the retry
                    // button.
                    viewBinding.btnRetry.applyVisibility()
                    viewBinding.downloadStatus.text = getString(R.string.bud_asset_download_failed)
                }
            }
        })
    }

    private fun forceDarkBackground() {
        // The container and the title bar both get the same color drawable.
        viewBinding.container.background = AppCompatResources.getDrawable(
            requireContext(),
            R.color.base_lib_app_color_ff0f1c24
        )
        viewBinding.ctbTitleBar.background = AppCompatResources.getDrawable(
            requireContext(),
            R.color.base_lib_app_color_ff0f1c24
        )
    }

    // Sources 4 and 5 are treated as opened from a meeting.
    private fun isFromMeeting() =
        getArguments()?.getInt("shimo_from_source", 1) == 4 ||
                getArguments()?.getInt(
                    "shimo_from_source",
                    1
                ) == 5

    private fun unregisterAssetDownloadCallback() {
        // Clearing the callback stops the helper from calling back into a destroyed fragment.
        BisonAssetHelper.setCallback(null)
    }
}
