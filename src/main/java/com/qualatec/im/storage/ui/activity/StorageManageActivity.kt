/*
 * Shows how much device storage the app uses: a usage bar, the app cache size with a clear button,
 * up to four large-file previews and a per-conversation list. onCreate asks StorageUsageManager to
 * load, then observes its progress and cache-size LiveData. While progress is below 100 the screen
 * shows a calculating percentage and skeletons. At 100 it redraws every section from the manager's
 * fields and sends one analytics event. Clearing shows a non-cancelable loading dialog first; each
 * cache-size emission then builds the cleared-state dialog, reusing the shown one when it is still
 * added.
 */
package com.qualatec.im.storage.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import app.analytics.AnalyticsTracker

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.dialog.BeemMessageDialog
import com.qualatec.im.main.R
import com.qualatec.im.main.databinding.ActivityStorageManageBinding
import com.qualatec.im.storage.StorageUsageManager
import com.qualatec.im.storage.ui.adapter.StorageChatListAdapter
import com.qualatec.im.storage.ui.widget.StorageChatListDecoration
import com.qualatec.im.storage.ui.widget.StorageMessageItemView
import com.qualatec.widget.layout.LinearLayoutManagerWrapper

import ext.applyVisibility
import ext.createLazy
import ext.dpToPx
import ext.dpToPxFloat
import ext.hide
import ext.orFalse
import ext.orZeroFloat

import navigation.safeStartActivity

import app.ui.outline.RoundedOutlineProvider

import app.util5.FileSizeFormatter

/**
 * Registered with ARouter under this path so it can be opened by route as well as by Intent.
 */
@Route(path = "/beem_main/storage_manage_activity")
class StorageManageActivity : BaseActivity() {

    private val binding by createLazy {
        ActivityStorageManageBinding.inflate(layoutInflater)
    }
    /**
     * Guards trackStorageSettings so the event is sent once per activity instance, even if
     * progress reports 100 several times.
     */
    private var eventSent = false

    private val chatAdapter by createLazy {
        StorageChatListAdapter()
    }
    /**
     * Holds the last dialog shown so showClearStatus can either update it in place or replace it,
     * and so it can be dismissed.
     */
    private var clearingDialog: BeemMessageDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Loading is started before the observers are attached; LiveData still delivers the latest
        // value to each observer once it is registered.
        StorageUsageManager.loadStorage()
        initView()
        observeData()
    }

    private fun initView() {
        binding.apply {
            btnBack.setOnClickListener { finish() }
            btnClearCache.setOnClickListener {
                startClearCache()
            }
            largeFilesMask.setOnClickListener {
                openLargeFilesList()
            }
            rvConversations.layoutManager = LinearLayoutManagerWrapper(this@StorageManageActivity)
            rvConversations.addItemDecoration(
                StorageChatListDecoration()
            )
            rvConversations.adapter = chatAdapter
            btnSearch.setOnClickListener {
                this@StorageManageActivity.safeStartActivity(Intent(this@StorageManageActivity, StorageManageChatSearchActivity::class.java))
            }
            progressBar.clipToOutline = true
            progressBar.outlineProvider = RoundedOutlineProvider(4f.dpToPxFloat())
        }
    }

    private fun observeData() {
        StorageUsageManager.progressLiveData.observe(this) {
            onProgressChanged(it.orZeroFloat())
            if (it.orZeroFloat() >= 100) {
                trackStorageSettings()
            }
        }
        StorageUsageManager.cacheSizeLiveData.observe(this) {
            updateProgressBar()
            updateFreeSpace()
            // The cache-size LiveData is assumed never to emit null; a null value throws here.
            updateCacheSize(it!!)
            showClearStatus()
        }
    }

    /**
     * Picks between the finished render and the calculating state; for example 42.7 shows "42%"
     * because the percentage is truncated with toInt.
     */
    private fun onProgressChanged(progress: Float) {
        if (progress >= 100f) {
            updateAllViews()
        } else {
            updateLargeFiles(progress)
        }
    }

    private fun updateAllViews() {
        binding.apply {
            updateFreeSpace()
            updateProgressBar()
            updateLargeFiles()
            // Uses the manager's current cache size here rather than a LiveData value, because
            // this path is driven by progress.
            updateCacheSize(StorageUsageManager.getBeemCacheSize())
            updateChatList()
        }
    }

    /**
     * A size of zero or below shows a muted formatted zero and disables the clear button, so
     * nothing can be cleared while scanning or when empty.
     */
    private fun updateCacheSize(otherCacheSize: Long) {
        if (otherCacheSize > 0) {
            binding.tvCache.setPrimaryText(FileSizeFormatter.formatSizeBinary(otherCacheSize))
            binding.btnClearCache.setEnabled(true)
        } else {
            binding.tvCache.setMutedText(FileSizeFormatter.formatSizeBinary(0))
            binding.btnClearCache.setEnabled(false)
        }
    }

    private fun TextView.setPrimaryText(text: String) {
        setTextColor(this@StorageManageActivity.resources.getColor(R.color.color_1a1a1a_night_e6ffffff))
        setText(text)
    }

    private fun TextView.setMutedText(text: String) {
        setTextColor(this@StorageManageActivity.resources.getColor(R.color.color_999999_night_66ffffff))
        setText(text)
    }

    private fun updateLargeFiles() {
        binding.apply {
            skeletonLargeFiles.hide()
            val hasLargeFiles = !StorageUsageManager.largeFileMessages.isEmpty()
            arrowLargeFiles.applyVisibility(hasLargeFiles)
            tvLargeFilesTotal.applyVisibility(hasLargeFiles)
            tvNoLargeFiles.applyVisibility(!hasLargeFiles)
            bindLargeFileItems()
            if (hasLargeFiles) {
                tvLargeFilesTotal.setText(FileSizeFormatter.formatSizeBinary(StorageUsageManager.storageStats.beemLargeFileSize))
                // Only four tiles exist, so the fourth shows how many more remain: 10 files gives
                // "+6", and 1200 files is capped at "+999".
                val more = StorageUsageManager.largeFileMessages.size - 4
                if (more > 0) {
                    binding.imgLargeFile4.showCenterText("+${if (more > 999) 999 else more}")
                    binding.imgLargeFile4.setOnClickListener {
                        openLargeFilesList()
                    }
                } else {
                    // With four or fewer files the fourth tile shows its own preview without the
                    // count overlay.
                    imgLargeFile4.hideOverlay()
                }
            }
        }
    }

    /**
     * Calculating-state overload: the percentage replaces the used size, the free text and
     * large-file details are hidden, and updateCacheSize(0) keeps clearing disabled until the scan
     * finishes.
     */
    private fun updateLargeFiles(progress: Float) {
        binding.apply {
            tvUsed.setMutedText(getString(R.string.beem_storage_calculating_percent, "${progress.toInt()}%"))
            tvFree.hide()
            updateProgressBar()
            hideLargeFilesLoading()
            updateCacheSize(0)
            skeletonChats.applyVisibility()
        }
    }

    private fun openLargeFilesList() {
        // Does nothing when there are no large files, so taps on the empty large-files area open
        // nothing.
        if (!StorageUsageManager.largeFileMessages.isEmpty()) {
            StorageMessageListActivity.start(
                this,
                getString(R.string.beem_storage_large_files)
            )
        }
    }

    private fun hideLargeFilesLoading() {
        binding.apply {
            skeletonLargeFiles.applyVisibility()
            arrowLargeFiles.hide()
            tvLargeFilesTotal.hide()
            tvNoLargeFiles.hide()
        }
    }

    private fun updateFreeSpace() {
        binding.apply {
            tvUsed.setPrimaryText(FileSizeFormatter.formatSizeBinary(StorageUsageManager.appCacheSize))
            tvFree.setText(resources.getString(R.string.beem_storage_free, FileSizeFormatter.formatSizeDecimal(StorageUsageManager.storageStats.availableSize)))
            tvFree.applyVisibility()
        }
    }

    private fun updateProgressBar() {
        // Sets two segment widths as fractions of total storage. viewProgress is the app's share,
        // raised to at least 1% when it is non-zero so it stays visible. viewSecondaryProgress is
        // the rest of the used space. Example: total 100, available 40 and app 5 give 0.05 and 1 −
        // 0.4 − 0.05 = 0.55. A zero total collapses both segments.
        val total = StorageUsageManager.storageStats.totalSize
        val set = ConstraintSet()
        set.clone(binding.progressBar)
        if (total > 0) {
            val otherProgress =
                if (StorageUsageManager.appCacheSize != 0L) {
                    maxOf(StorageUsageManager.appCacheSize * 1f / total, 0.01f)
                } else {
                    0f
                }
            val freeProgress =
                1f - StorageUsageManager.storageStats.availableSize * 1f / total - otherProgress
            set.constrainPercentWidth(R.id.viewProgress, otherProgress)
            set.constrainPercentWidth(R.id.viewSecondaryProgress, freeProgress)
        } else {
            set.constrainPercentWidth(R.id.viewProgress, 0f)
            set.constrainPercentWidth(R.id.viewSecondaryProgress, 0f)
        }
        set.applyTo(binding.progressBar)
    }

    private fun StorageMessageItemView.bindLargeFileItems(index: Int) {
        // getOrNull hands null to bind for tiles past the end of the list, so the tiles with no
        // file are bound with no message.
        val message = StorageUsageManager.largeFileMessages.getOrNull(index)
        val outline = createItemOutline(index)
        // Items without an outline of their own keep the view's default corners.
        if (outline != null) bind(message, true, outline) else bind(message, true)
    }

    private fun bindLargeFileItems() {
        binding.imgLargeFile1.bindLargeFileItems(0)
        binding.imgLargeFile2.bindLargeFileItems(1)
        binding.imgLargeFile3.bindLargeFileItems(2)
        binding.imgLargeFile4.bindLargeFileItems(3)
    }

    // Rounds the outer corners of the first and last visible large-file item.
    private fun createItemOutline(index: Int): RoundedOutlineProvider? {
        // Worked cases: with three files, index 0 gets left corners, index 1 gets null and index 2
        // gets right corners. With one file, index 0 is both first and last, so all four corners
        // are rounded. Any index at or past the capped size returns null.
        val size = minOf(StorageUsageManager.largeFileMessages.size, 4)
        return if (index < size && (index <= 0 || index >= size - 1)) {
            val topLeftRadius = if (index == 0) {
                8f.dpToPxFloat()
            } else {
                0f
            }
            val bottomLeftRadius = if (index == 0) {
                8f.dpToPxFloat()
            } else {
                0f
            }
            val topRightRadius = if (index == size - 1) {
                8f.dpToPxFloat()
            } else {
                0f
            }
            val bottomRightRadius = if (index == size - 1) {
                8f.dpToPxFloat()
            } else {
                0f
            }
            RoundedOutlineProvider(
                topLeft = topLeftRadius,
                topRight = topRightRadius,
                bottomLeft = bottomLeftRadius,
                bottomRight = bottomRightRadius
            )
        } else {
            null
        }
    }

    private fun updateChatList() {
        binding.apply {
            skeletonChats.hide()
            btnSearch.applyVisibility(
                !StorageUsageManager.conversationUsages.isEmpty()
            )
            // An empty usage list hides both the list and the search button and shows the empty
            // text instead.
            if (StorageUsageManager.conversationUsages.isEmpty()) {
                rvConversations.hide()
                tvNoChats.applyVisibility()
            } else {
                tvNoChats.hide()
                rvConversations.applyVisibility()
                // The adapter is refilled from the manager's list on each full render.
                chatAdapter.setData(StorageUsageManager.conversationUsages)
            }
        }
    }

    private fun showClearStatus(isClearing: Boolean = false) {
        // Skips dialog work while the activity is finishing, so no fragment dialog is shown on a
        // closing screen.
        if (isFinishing) {
            return
        }
        if (isClearing) {
            // Starting a clear dismisses any earlier dialog before a new loading dialog is
            // prepared.
            dismissClearingDialog()
        }
        val dialogBuilder: BeemMessageDialog.Builder
        if (isClearing) {
            dialogBuilder = BeemMessageDialog.Builder(this).apply {
                useDefaultLoadingView()
                message = getString(R.string.beem_storage_clearing)
                isCancelable = false
            }
        } else {
            dialogBuilder = BeemMessageDialog.Builder(this).apply {
                customView = ImageView(this@StorageManageActivity).apply {
                    setImageResource(R.drawable.cm_item_media_icon_selected_tag)
                }
                customViewLayoutParams = FrameLayout.LayoutParams(48.dpToPx(), 48.dpToPx())
                message = getString(R.string.beem_storage_cache_cleared)
                autoDismissDelay = 1000
            }
        }
        // Both states get the same two message lines, whichever state is shown.
        dialogBuilder.messageLines = arrayOf(
            getString(R.string.beem_storage_clearing),
            getString(R.string.beem_storage_cache_cleared)
        )
        // Check if dialog is already added
        val existingDialog = clearingDialog
        // orFalse treats a missing dialog as not added, so a fresh dialog is built and shown with
        // the tag "clearing"; otherwise the new builder's state is applied to the existing dialog
        // through showIn.
        if (!existingDialog?.isAdded.orFalse()) {
            val dialogToShow = dialogBuilder.build().apply {
                show(supportFragmentManager, "clearing")
            }
            clearingDialog = dialogToShow
        } else {
            clearingDialog?.let {
                dialogBuilder.showIn(it)
            }
        }
    }

    /**
     * Dismiss the clearing dialog if it exists
     */
    private fun dismissClearingDialog() {
        // dismissAllowingStateLoss avoids the exception that a plain dismiss would throw once the
        // activity state has been saved.
        clearingDialog?.dismissAllowingStateLoss()
    }

    private fun trackStorageSettings() {
        if (eventSent) {
            return
        }
        eventSent = true
        // Sizes are sent as the manager holds them, without formatting.
        AnalyticsTracker.getInstance().getTracker().track(
            "Settings_DataAndStorage",
            mapOf(
                "storage_capacity" to StorageUsageManager.storageStats.totalSize,
                "remaining_capacity" to StorageUsageManager.storageStats.availableSize,
                "beem_used" to StorageUsageManager.appCacheSize
            )
        )
    }

    private fun startClearCache() {
        // The loading dialog is shown before clearing starts, so it is visible while the cache is
        // cleared; the following cache-size emission switches it to the cleared state.
        showClearStatus(true)
        StorageUsageManager.clearCache()
    }
}
