/*
 * Shows one category of storage media, bound to an activity-scoped StorageMessageListViewModel
 * shared with the activity's other fragments. setType must run before the view is set up, because
 * the type picks the layout manager, the adapter's row layout, the observed list and the index
 * getPosition uses. initData2 observes the list, the last toggled item, edit mode and the selected
 * items, and keeps the count line and select-all button in step with them. Clicks go to the
 * ViewModel, which holds the selection, while the fragment redraws rows and recounts.
 */
package com.qualatec.im.storage.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.base.BaseFragment
import com.qualatec.im.main.R
import com.qualatec.im.storage.ui.adapter.StorageMessageListAdapter
import com.qualatec.im.storage.ui.viewmodel.StorageMessageListViewModel
import com.qualatec.imkit.widget.decoration.GridSpacingItemDecoration
import com.qualatec.widget.decoration.TopBottomSpaceItemDecoration
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import ext.applyVisibility
import ext.createLazy
import ext.dpToPx
import ext.hide
import ext.orFalse
import ext.orZeroInt
import app.util5.ContextResUtils
import app.util5.FileSizeFormatter

/**
 * 存储管理 消息列表页
 */
open class StorageMessageListFragment : BaseFragment() {
    /**
     * Category set by setType; 0 makes getPosition use indexAll, and 4 switches to the
     * single-column file list.
     */
    private var mode = 0
    private val recyclerView: RecyclerView by createLazy {
        findView<RecyclerView>(R.id.recyclerView)
    }
    val emptyLayout: View by createLazy {
        findView<View>(R.id.layoutEmpty)
    }
    val emptyText: TextView by createLazy {
        findView<TextView>(R.id.tvEmpty)
    }

    val selectAllButton: TextView by createLazy {
        findView<TextView>(R.id.btnSelectAll)
    }

    val itemCountText: TextView by createLazy {
        findView<TextView>(R.id.tvItemCount)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_storage_message_list
    }

    override fun initData2(savedInstanceState: Bundle?, intent: Intent?) {
        // type 4 is a single-column file list, the rest use a three-column grid
        if (type == 4) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addItemDecoration(TopBottomSpaceItemDecoration(12.dpToPx(), false, 6.dpToPx(), true))
        } else {
            recyclerView.setPadding(16.dpToPx(), 0, 16.dpToPx(), 0)
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    6.dpToPx(),
                    false, // no spacing on the outer edges
                ),
            )
        }
        recyclerView.adapter = adapter
        // The list for this category is looked up by type, so type must be one that typedLists
        // holds.
        val mediaListLiveData =
            viewModel.typedLists[type]
        mediaListLiveData.observe(this) {
            val isEmpty = it.messages.isEmpty()
            if (!isEmpty) {
                // lastResult is updated only for non-empty results, so after the list empties it
                // still holds the last non-empty one for the count and select-all logic.
                lastResult = it
                adapter.setData(it.messages)
                itemCountText.applyVisibility()
                // The select-all button stays hidden here; setEditMode shows it when editing
                // starts.
                selectAllButton.hide()
                showItemCount(it.messages.size, it.totalSize)
                recyclerView.applyVisibility()
                emptyLayout.hide()
            } else {
                itemCountText.hide()
                selectAllButton.hide()
                recyclerView.hide()
                emptyLayout.applyVisibility()
                // The generic no-item text appears only when both the channelId and targetId
                // extras are non-empty; a missing or empty one of them shows the no-large-files
                // text.
                emptyText.setText(
                    if (intent?.getStringExtra("channelId").isNullOrEmpty())
                        R.string.beem_storage_no_large_files
                    else
                        if (intent?.getStringExtra("targetId").isNullOrEmpty())
                            R.string.beem_storage_no_large_files
                        else R.string.beem_storage_no_item
                )
            }
        }

        val messageSelectionLiveData = viewModel.lastSelectedState
        messageSelectionLiveData.observe(this) {
            // Selection changes from the shared ViewModel are ignored unless currentIndex marks
            // this fragment's category as the active one.
            if (it == null) return@observe

            if (viewModel.currentIndex != type) return@observe
            // Only the toggled row is redrawn, at the index that matches this fragment's list, as
            // chosen by getPosition.
            adapter.notifyItemChanged(getPosition(it))
            refreshSelectionState()
        }

        val editModeLiveData = viewModel.editModeState
        editModeLiveData.observe(this) {
            setEditMode(it.orFalse())
        }
        val selectedItemsLiveData = viewModel.selectedItemsState
        selectedItemsLiveData.observe(this) {
            refreshList(it)
        }

        selectAllButton.setOnClickListener { v ->
            val isAllSelected = isAllSelected()
            // Passes true while not every loaded item is selected, along with lastResult's full
            // item list, which is empty when nothing has loaded.
            viewModel.updateSelectionBatch(isAllSelected, lastResult?.messages.orEmpty())
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    fun setEditMode(isEditMode: Boolean) {
        if (isEditMode) {
            // The button appears only if the count line is showing, which the list observer does
            // only for a non-empty list.
            selectAllButton.applyVisibility(itemCountText.visibility == View.VISIBLE)
            itemCountText.setTextColor(
                ContextResUtils.getColor(
                    context,
                    R.color.color_1a1a1a_night_e6ffffff
                )
            )
            refreshSelectionState()
        } else {
            // 退出编辑模式
            adapter.notifyDataSetChanged()
            selectAllButton.hide()
            itemCountText.setTextColor(
                ContextResUtils.getColor(
                    context,
                    R.color.color_999999_night_66ffffff
                )
            )
            // Leaving edit mode brings back the whole list's count and total size in place of the
            // selection's.
            updateItemCountFromResult()
        }
    }

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance and its
     * selection state.
     */
    private val viewModel: StorageMessageListViewModel by createLazy {
        ViewModelProvider(requireActivity()).get(
            StorageMessageListViewModel::class.java
        )
    }

    fun reset() {

    }

    /**
     * Created lazily with the current type, so setType must run before the adapter is first used;
     * later type changes do not reach it.
     */
    val adapter: StorageMessageListAdapter by createLazy {
        StorageMessageListAdapter(type, itemClickListener)
    }

    private val itemClickListener = object : StorageMessageListAdapter.ItemClickListener {

        override fun onItemClick(mediaMessage: StorageMessageListViewModel.MediaItem) {
            viewModel.onItemClick(requireActivity(), mediaMessage)
        }

        override fun onItemLongClick(mediaMessage: StorageMessageListViewModel.MediaItem): Boolean {
            return viewModel.onItemLongClick(mediaMessage)
        }
    }

    /**
     * Maps an item to its adapter position: mode 0 uses indexAll, otherwise the index within the
     * item's own category is used, with any type other than 1, 2 or 3 treated as files.
     */
    fun getPosition(message: StorageMessageListViewModel.MediaItem): Int {
        if (mode == 0) {
            return message.indexAll
        }
        return when (message.type) {
            1 ->
                message.indexPhotos
            2 ->
                message.indexVideos
            3 ->
                message.indexAudios
            else ->
                message.indexFiles
        }
    }

    fun setType(type: Int) {
        mode = type
    }

    /**
     * Read-only view of mode.
     */
    val type: Int
        get() = mode

    private var lastResult: StorageMessageListViewModel.ListState? = null

    // true while the selection count differs from the item count
    fun isAllSelected(): Boolean {
        // Example: with 5 items loaded, 3 selected gives true and 5 selected gives false; with
        // nothing loaded, the item count is taken as 0.
        return viewModel.selectedMessages.size !=
                lastResult?.messages?.size.orZeroInt()
    }

    fun updateItemCountFromResult() {
        lastResult?.apply {
            showItemCount(messages.size, totalSize)
        }
    }

    fun showItemCount(
        size: Int,
        totalSize: Long
    ) {
        // Uses the singular string for 0 or 1 and the plural above 1; for example, size 2 and
        // totalSize 2048 fill the plural text with 2 and the binary-formatted size.
        itemCountText.text = getString(
            if (size > 1) {
                R.string.beem_storage_message_list_items_count
            } else {
                R.string.beem_storage_message_list_item_count
            },
            size, FileSizeFormatter.formatSizeBinary(totalSize)
        )
    }

    fun refreshSelectionState() {
        val size = viewModel.selectedMessages.size
        // The total is summed from each selected item's fileLength, so during edit mode the count
        // line shows the size of the selection.
        var totalSize = 0L
        viewModel.selectedMessages.forEach {
            totalSize += it.fileLength
        }
        showItemCount(size, totalSize)
        // The label reads select-all while isAllSelected returns true, which means some items are
        // still unselected, and deselect-all once every item is selected.
        selectAllButton.setText(
            if (isAllSelected())
                R.string.app_string_select_all
            else
                R.string.app_string_deselect_all
        )
    }

    fun refreshList(messages: List<StorageMessageListViewModel.MediaItem>?) {
        // A null selection list is ignored, so no redraw or recount happens.
        if (messages == null) {
            return
        }
        adapter.notifyDataSetChanged()
        refreshSelectionState()
    }
}
