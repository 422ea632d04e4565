/*
 * Exposes a group UI state flow and methods to fetch or initialize group info by id and reset
 * title-bar state.
 */
package com.qualatec.im.conversation.infomanage.viewmodel

import chat.ui.state.GroupInfoUiState
import kotlinx.coroutines.flow.StateFlow

interface GroupInfoProvider2 {
    fun getGroupInfo(groupId: String)
    fun initGroupInfo(groupId: String)
    fun resetTitleBarState()
    val groupUiStateFlow: StateFlow<GroupInfoUiState>
}
