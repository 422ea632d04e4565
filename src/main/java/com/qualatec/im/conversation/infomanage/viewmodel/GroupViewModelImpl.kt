/*
 * Holds one group's info as UI state in a StateFlow, paired with a joined flag. getGroupInfo
 * cancels any running collection and starts a new one that turns each non-null service result into
 * new state. resetTitleBarState restores the default state and stops that collection.
 */
package com.qualatec.im.conversation.infomanage.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import chat.ui.state.GroupInfoUiState
import com.qualatec.im.conversation.infomanage.service.GroupInfoService
import com.qualatec.im.conversation.infomanage.service.GroupInfoServiceImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GroupViewModelImpl(application: Application) : AndroidViewModel(application),
    GroupInfoProvider2 {
    /**
     * The one collection job in flight; each call replaces it.
     */
    var launch: Job? = null
    private val mGroupService: GroupInfoService by lazy { GroupInfoServiceImpl() }

    /**
     * Default state: joined true, info null. It shows until the first result arrives and is
     * restored on reset.
     */
    private val mGroupInfoFlowState = MutableStateFlow(GroupInfoUiState(true, null))
    override val groupUiStateFlow: StateFlow<GroupInfoUiState> = mGroupInfoFlowState.asStateFlow()

    override fun getGroupInfo(groupId: String) {
        // Cancelling first means only the latest group id's results write state.
        launch?.cancel()
        launch = viewModelScope.launch {
            mGroupService.getGroupInfo(groupId)
                .map { it.data }
                .collect {
                    // Null data is skipped, so the previous state stays.
                    it?.apply {
                        // statuses below 3 count as joined
                        val isJoined = this.status < 3
                        // For example, status 2 gives joined true, and status 3 gives false.
                        mGroupInfoFlowState.value = GroupInfoUiState(isJoined, this)
                    }
                }
        }
    }

    override fun initGroupInfo(groupId: String) {
        getGroupInfo(groupId)
    }

    override fun resetTitleBarState() {
        viewModelScope.launch {
            mGroupInfoFlowState.emit(GroupInfoUiState(true, null))
        }
        // Stopping the job keeps later results from overwriting the restored default.
        launch?.cancel()
    }
}
