/*
 * Drives the virtual background picker screen by wiring a background list, a camera preview and a
 * gallery picker to a VirtualBackgroundViewModel shared through the hosting activity. initialize
 * must run first: it registers the activity-result launcher and starts the flows that feed the
 * list and the Done button. Each emitted BackgroundMeta then mirrors the preview, resubmits the
 * items while keeping the scroll position, and may end removing mode. Clicks are routed by item
 * kind into view-model calls and tracking events. Lifecycle callbacks reapply
 * orientation-dependent layouts, rebind the preview on resume, and lock or unlock camera access.
 */
package com.qualatec.rtc.meetingkit.virtualbackground.contracts

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.core.RendererCommon
import com.qualatec.baselib.common.log.Logger
import com.qualatec.rtc.meeting.domain.aggregation.background.BackgroundDownloadState
import com.qualatec.rtc.meeting.domain.aggregation.background.BackgroundLoadState
import com.qualatec.rtc.meetingkit.databinding.ActivityVirtualBackgroundPreviewBinding
import com.qualatec.rtc.meetingkit.utils.isContextAlive
import com.qualatec.rtc.meetingkit.virtualbackground.adapters.BackgroundSelectionAdapter
import com.qualatec.rtc.meetingkit.virtualbackground.adapters.decorations.ObdeFenGridItemDecoration
import com.qualatec.rtc.meetingkit.virtualbackground.adapters.decorations.ObdeFenLinearItemDecoration
import com.qualatec.rtc.meetingkit.virtualbackground.viewmodels.VirtualBackgroundViewModel
import com.qualatec.rtc.meetingkit.virtualbackground.widgets.BottomSheetHelper
import com.qualatec.rtc.meetingkit.pool.rule.SystemWindowRule
import app.util5.AppContext
import app.util5.ClickThrottle
import app.util5.DensityUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import meeting.background.BackgroundItem
import meeting.background.BackgroundItem.AddBackgroundItem
import meeting.background.BackgroundItem.BlurBackgroundItem
import meeting.background.BackgroundItem.ImageBackgroundItem
import meeting.background.BackgroundItem.NoneBackgroundItem
import meeting.background.BackgroundMeta

/**
 * Centralizes UI orchestration for the virtual background picker Activity.
 *
 * @param activity Hosting [AppCompatActivity].
 * @param binding ViewBinding for the layout.
 * @param fromMeeting true when launched during a meeting.
 */
class BackgroundSelectionContract(
    private val activity: AppCompatActivity,
    private val binding: ActivityVirtualBackgroundPreviewBinding,
    private val fromMeeting: Boolean = false
) : BackgroundLifecycleHandler {

    /**
     * Passed as the first argument of every trackSelectionEvent call in this class; which of the
     * two fixed strings is used depends only on fromMeeting.
     */
    private val title by lazy { if (fromMeeting) "会中" else "会前设置" }

    private val bottomSheetController by lazy { BottomSheetHelper() }
    /**
     * Both adapter callbacks point at the dispatch methods below, so all taps and long presses on
     * list items go through them.
     */
    private val adapter by lazy {
        BackgroundSelectionAdapter(
            onClick = ::dispatchItemClick,
            onLongClick = ::dispatchItemLongClick
        )
    }
    /**
     * Created once on first use, so each resume adds the same instance back to the container
     * instead of building a new one.
     */
    private val videoView by lazy { createVideoView() }
    /**
     * Scoped to the activity's ViewModelStore, so it survives configuration changes and is shared
     * with any other lookup of this ViewModel class on the same activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity).get(VirtualBackgroundViewModel::class.java)
    }

    /**
     * Assigned by registerPicker; launchImagePicker does nothing while it is still null.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so this method
     * has to run during activity creation; the flow observers also start here.
     */
    fun initialize() {
        registerPicker()
        updateBottomSheetHeight()
        bindCameraSwitch()
        observeDoneVisibility()
        observeBackgroundMeta()
    }

    /**
     * Landscape puts the actions in a row; any other orientation value, including undefined, puts
     * them in a column. The blur overlay is then switched to match.
     */
    fun applyActionsOrientation(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.llActions.orientation = LinearLayout.HORIZONTAL
        } else {
            binding.llActions.orientation = LinearLayout.VERTICAL
        }
        updateBlurViews(orientation)
    }

    /**
     * The offsets are read before the list is swapped. If the list sat at a vertical offset of
     * 120px and the diff leaves it at 40px, the commit callback scrolls by 80px so the same items
     * stay in view.
     */
    fun submitBackgrounds(background: BackgroundMeta) {
        val list = background.backgrounds
        // Scroll offsets are read before the new list is submitted. The commit callback then
        // restores them with scrollBy once the diff is applied.
        val scrollSize = binding.obdeFenSelectionContainer.rvVbList.let {
            it.computeHorizontalScrollOffset() to it.computeVerticalScrollOffset()
        }
        val (dx, dy) = scrollSize
        adapter.submitList(list) {
            val rv = binding.obdeFenSelectionContainer.rvVbList
            scrollRecyclerBy(rv, dx - rv.computeHorizontalScrollOffset(), dy - rv.computeVerticalScrollOffset())
        }
        // Diff updates are applied without item animations; this is reassigned on every submit.
        binding.obdeFenSelectionContainer.rvVbList.itemAnimator = null
        // The adapter is attached only on the first submit; later calls only hand it a new list.
        if (binding.obdeFenSelectionContainer.rvVbList.adapter == null) {
            binding.obdeFenSelectionContainer.rvVbList.adapter = adapter
        }
    }

    private fun scrollRecyclerBy(rv: RecyclerView, dx: Int, dy: Int) {
        rv.scrollBy(dx, dy)
        Logger.get().d(TAG, "Scroll by ${dx}x${dy}")
    }

    /**
     * A fresh LayoutParams replaces whatever the view had; landscape gets 24dp start and end
     * margins, every other orientation gets none.
     */
    fun layoutBottomSheet(orientation: Int) {
        val view = binding.obdeFenSelectionContainer.clBottomSheetRoot
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val margin = DensityUtils.dpToPx(24f)
            layoutParams.marginStart = margin
            layoutParams.marginEnd = margin
        } else {
            layoutParams.marginStart = 0
            layoutParams.marginEnd = 0
        }
        view.layoutParams = layoutParams
        view.requestLayout()
    }

    /**
     * Order of application: bottom sheet helper, action layout and blur views, list layout
     * manager, then bottom sheet margins.
     */
    fun applyOrientation(orientation: Int) {
        bottomSheetController.setOrientation(orientation)
        applyActionsOrientation(orientation)
        configureRecyclerLayout(orientation)
        layoutBottomSheet(orientation)
    }

    /**
     * For an Idle item, a tap in removing mode selects it by id; outside removing mode it calls
     * removeBackground and logs the custom event. For Downloading, Failed or Downloaded items,
     * taps are ignored in removing mode; otherwise they call removeBackground, and only Downloaded
     * items log their id. Any other state does nothing.
     */
    fun handleSelectedItem(item: ImageBackgroundItem) {
        when (item.data.downloadState) {
            is BackgroundDownloadState.Idle -> {
                if (item.isRemoving) {
                    viewModel.selectBackground(item.data.id)
                    return
                }
                viewModel.removeBackground(item.data.id)
                viewModel.trackSelectionEvent(title, EVENT_CUSTOM_RECCURRENCE)
            }
            is BackgroundDownloadState.Downloading,
            is BackgroundDownloadState.Failed,
            is BackgroundDownloadState.Downloaded -> {
                if (item.isRemoving) return
                viewModel.removeBackground(item.data.id)
                if (item.data.downloadState is BackgroundDownloadState.Downloaded) {
                    viewModel.trackSelectionEvent(title, item.data.id)
                }
            }
            else -> {}
        }
    }

    /**
     * Turns removing mode off once no image item with an Empty load state is left; nothing happens
     * when removing mode is already off.
     */
    fun onItemsUpdated(items: List<BackgroundItem>, isRemoving: Boolean) {
        if (isRemoving && !hasActiveItem(items)) {
            viewModel.setRemoving(false)
        }
    }

    fun updateBlurViews(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.blurBgHorizontalView.isVisible = true
            binding.blurBgVerticalView.isVisible = false
        } else {
            binding.blurBgHorizontalView.isVisible = false
            binding.blurBgVerticalView.isVisible = true
        }
    }

    /**
     * Checked on every resume; onResume asks the activity to finish when this returns false.
     */
    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True when at least one ImageBackgroundItem has backgroundType Empty; an empty list gives
     * false.
     */
    fun hasActiveItem(items: List<BackgroundItem>): Boolean {
        return items.any { it is ImageBackgroundItem && it.data.backgroundType == BackgroundLoadState.Empty }
    }

    fun applyCurrentOrientation() {
        applyOrientation(activity.resources.configuration.orientation)
    }

    /**
     * Picker mode is set after the gallery is launched and cleared in the result callback, so it
     * blocks a second launch while one is still open.
     */
    private fun isBusy(): Boolean = viewModel.isPickerMode()

    private fun dispatchItemClick(item: BackgroundItem) {
        // When ClickThrottle reports a fast click within 300, the tap is dropped before any item
        // handling.
        if (ClickThrottle.isFastClickWithin(300)) return
        when (item) {
            is AddBackgroundItem -> {
                if (item.isRemoving) return
                launchImagePicker()
            }
            is ImageBackgroundItem -> handleSelectedItem(item)
            is BlurBackgroundItem -> {
                // Blur and none items ignore taps while already selected or in removing mode; only
                // the blur tap is tracked.
                if (item.isSelected || item.isRemoving) return
                viewModel.removeBackground(item.data.id)
                viewModel.trackSelectionEvent(title, EVENT_BLUR_BACKGROUND)
            }
            is NoneBackgroundItem -> {
                if (item.isSelected || item.isRemoving) return
                viewModel.removeBackground(item.data.id)
            }
        }
    }

    /**
     * A long press on an image item that is not in removing mode turns removing mode on for the
     * whole list; other item kinds are ignored.
     */
    private fun dispatchItemLongClick(item: BackgroundItem) {
        when (item) {
            is ImageBackgroundItem -> if (!item.isRemoving) {
                setPendingSelection(item)
            }
            else -> {}
        }
    }

    private fun registerPicker() {
        resultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            viewModel.setPickerMode(false)
            // Picker mode is cleared before this check, so it resets even when the activity is no
            // longer alive.
            if (!isContextAlive(activity)) return@registerForActivityResult
            with(result.data) {
                if (result.resultCode == Activity.RESULT_OK && this != null) {
                    val imageUri = this.data
                    // A result without a URI, or with a URI whose path is null, is dropped with no
                    // import and no tracking.
                    if (imageUri == null || imageUri.path == null) return@with
                    viewModel.importImageFromUri(activity, imageUri)
                    viewModel.trackSelectionEvent(title, EVENT_CUSTOM_RECCURRENCE)
                }
            }
        }
    }

    private fun launchImagePicker() {
        if (isBusy()) return
        try {
            val galleryIntent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            // The MIME list narrows the choice to PNG and JPEG images for targets that honour this
            // extra.
            galleryIntent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf("image/png", "image/jpeg", "image/jpg")
            )
            galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            val chooserIntent = Intent.createChooser(galleryIntent, "Select picture")
            // Picker mode is set only after launch returns; if building or launching the intent
            // throws, the catch resets it to false and logs the message.
            resultLauncher?.launch(chooserIntent)
            viewModel.setPickerMode(true)
        } catch (e: Exception) {
            viewModel.setPickerMode(false)
            Logger.get().d(TAG, e.message)
        }
    }

    private fun configureRecyclerLayout(orientation: Int) {
        val recyclerView = binding.obdeFenSelectionContainer.rvVbList
        val decorationCount = recyclerView.itemDecorationCount
        for (idx in 0 until decorationCount) {
            recyclerView.removeItemDecorationAt(idx)
        }
        // Landscape shows one horizontal row with the linear decoration; every other orientation
        // shows a grid of MAX_SPAN_COUNT columns with the matching grid decoration.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recyclerView.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.addItemDecoration(ObdeFenLinearItemDecoration())
        } else {
            recyclerView.layoutManager = GridLayoutManager(activity, MAX_SPAN_COUNT)
            recyclerView.addItemDecoration(ObdeFenGridItemDecoration(MAX_SPAN_COUNT))
        }
    }

    /**
     * Only image items turn on removing mode; any other item returns without a change.
     */
    private fun setPendingSelection(item: BackgroundItem) {
        when (item) {
            is ImageBackgroundItem -> viewModel.setRemoving(true)
            else -> return
        }
    }

    /**
     * The layout manager is set before collection starts, so the first list arrives in the right
     * layout. Collection runs only while RESUMED and restarts on each resume; equal consecutive
     * values are skipped, and collectLatest cancels an unfinished block when a newer value
     * arrives.
     */
    private fun observeBackgroundMeta() {
        configureRecyclerLayout(activity.resources.configuration.orientation)
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.backgrounds()
                    .distinctUntilChanged { old, new -> old == new }
                    .collectLatest { background ->
                        videoView.setMirror(background.isCameraFront)
                        // Mirroring happens before the list is submitted, and the removing check
                        // runs last against the same emission.
                        submitBackgrounds(background)
                        onItemsUpdated(background.backgrounds, background.isRemoving)
                    }
            }
        }
    }

    /**
     * The button is always shown here, and tapping it only calls clearSelection on the view model.
     */
    private fun bindCameraSwitch() {
        binding.ivCameraSwitch.visibility = View.VISIBLE
        binding.ivCameraSwitch.setOnClickListener {
            viewModel.clearSelection()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyOrientation(newConfig.orientation)
    }

    override fun onDestroy() {
        bottomSheetController.release()
    }

    /**
     * Resources released here are taken up again by bindCameraView on the next resume.
     */
    override fun onPause() {
        viewModel.release()
    }

    /**
     * finish is requested without returning, so orientation, camera unlock and preview binding
     * still run during this call.
     */
    override fun onResume() {
        if (!hasCameraPermission()) {
            activity.finish()
        }
        applyCurrentOrientation()
        viewModel.unlockCameraAccess()
        bindCameraView()
    }

    override fun onStop() {
        // Camera access stays unlocked when launched from a meeting while SystemWindowRule reports
        // showing; otherwise it is locked once AppContext is initialized.
        val isMeetingActive = fromMeeting && SystemWindowRule.isShowing()
        if (AppContext.getInstance().isInitialized && !isMeetingActive
        ) {
            viewModel.lockCameraAccess()
        }
    }

    /**
     * The indexOfChild check keeps the single video view from being added to the container again
     * on later resumes; the view model gets the preview view each time.
     */
    fun bindCameraView() {
        Logger.get().d(TAG, "bindCameraView")
        val container = binding.flVideoContainer
        if (container.indexOfChild(videoView) == -1) {
            container.addView(videoView)
        }
        viewModel.setPreviewView(videoView)
    }

    /**
     * Done is visible only while removing mode is on. Each emission replaces the click listener,
     * which captures that emission's value. Collection lasts for the activity's lifecycleScope.
     */
    private fun observeDoneVisibility() {
        viewModel.observeRemoving()
            .onEach { isRemoving ->
                binding.obdeFenSelectionContainer.tvDone.visibility = if (isRemoving) View.VISIBLE else View.GONE
                binding.obdeFenSelectionContainer.tvDone.setOnClickListener {
                    if (isRemoving) {
                        viewModel.setRemoving(false)
                    }
                }
            }
            .launchIn(activity.lifecycleScope)
    }

    /**
     * Runs once; later calls return as soon as the helper reports a height already applied. With a
     * portrait screen height of 2400px at density 3, 80dp is 240px and 16dp is 48px, giving ((2400
     * - 240) / 4 + 48) * 3 = 1764px. Landscape uses screen width instead.
     */
    private fun updateBottomSheetHeight() {
        if (bottomSheetController.isHeightApplied()) return
        val recyclerView = binding.obdeFenSelectionContainer.rvVbList
        val configuration = activity.resources.configuration
        val targetHeight = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DensityUtils.screenWidth()
        } else {
            DensityUtils.screenHeight()
        }
        val fullScreenRecyclerHeight =
            ((targetHeight - DensityUtils.dpToPx(80f)) / MAX_SPAN_COUNT + DensityUtils.dpToPx(16f)) * 3f
        val layout = binding.obdeFenSelectionContainer.flBottomSelection
        bottomSheetController.applyHeight(layout, fullScreenRecyclerHeight)
    }

    /**
     * The preview is not drawn on top of other windows, fills its container by cropping to keep
     * the aspect ratio, and is clipped to its outline.
     */
    private fun createVideoView(): RCRTCVideoView = RCRTCVideoView(activity).apply {
        setZOrderOnTop(false)
        setZOrderMediaOverlay(false)
        setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        clipToOutline = true
    }

    private companion object {
        private const val TAG = "BackgroundSelectionContract"
        /**
         * Used for the grid column count, the grid decoration and the bottom sheet height formula.
         */
        private const val MAX_SPAN_COUNT = 4
        private const val EVENT_CUSTOM_RECCURRENCE = "custom_recurrence"
        private const val EVENT_BLUR_BACKGROUND = "blur_background"
    }
}
