/*
 * Tracks list-wide edit mode and the set of selected broadcasts. The selection lives in the
 * BroadcastManager singleton and the edit flag lives in this object, while the view model's live
 * data mirrors the count and the mode for the UI. enterEditMode flags every row and selects the
 * pressed one. updateSelection adds or drops one row and republishes the count. exitEditMode
 * clears the selection, the flag and the row state.
 */
package com.qualatec.im.broadcast.rule

import app.broadcast3.BroadcastManager
import com.qualatec.im.broadcast.bean.BroadcastInfo
import com.qualatec.im.broadcast.viewmodel.BroadcastListViewModel

object BroadcastSelectionRule {
    private var editMode = false

    fun resetSelectCount(broadcastListViewModel: BroadcastListViewModel) {
        broadcastListViewModel.mSelectCount.postValue(0)
    }

    fun enterEditMode(
        broadcastInfo: BroadcastInfo,
        broadcastInfoList: MutableList<BroadcastInfo>,
        broadcastListViewModel: BroadcastListViewModel
    ) {
        // With no rows, edit mode stays off and nothing is selected.
        if (broadcastInfoList.isNullOrEmpty()) return
        broadcastInfoList.forEach {
            it.isEditMode = true
            it.isSelected = isSameBroadcast(it, broadcastInfo)
        }
        updateSelection(true, broadcastInfo, broadcastListViewModel)
        editMode = true
        broadcastListViewModel.mIsEditMode.value = true
    }

    fun exitEditMode(broadcastInfoList: MutableList<BroadcastInfo>) {
        // The manager's selection and the edit-mode flag are cleared even when no rows are left.
        BroadcastManager.getInstance().clearBroadcasts()
        editMode = false
        if (broadcastInfoList.isNullOrEmpty()) return

        broadcastInfoList.forEach {
            it.isEditMode = false
            it.isSelected = false
        }
    }

    fun isSameBroadcast(broadcastInfoOne: BroadcastInfo, broadcastInfoTwo: BroadcastInfo): Boolean {
        // Two rows without a broadcast compare equal, since both ids are null.
        return broadcastInfoOne.broadcast?.getId() == broadcastInfoTwo.broadcast?.getId()
    }

    fun isEditModeActive(): Boolean {
        return editMode
    }

    fun updateSelection(
        isAdd: Boolean,
        broadcastInfo: BroadcastInfo,
        broadcastListViewModel: BroadcastListViewModel
    ) {
        if (isAdd) {
            BroadcastManager.getInstance().addBroadcast(broadcastInfo)
        } else {
            BroadcastManager.getInstance().removeBroadcast(broadcastInfo)
        }

        // The count is read back from the manager, so it reflects every earlier add and remove.
        broadcastListViewModel.mSelectCount.postValue(BroadcastManager.getInstance().getCount())
    }
}
