/*
 * Exposes an org info UI state flow, initialized from a channel id, target id and conversation
 * type, plus a reset of the title-bar state.
 */
package com.qualatec.im.conversation.infomanage.viewmodel

import chat.ui.state.OrgInfoUiState
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.flow.StateFlow

interface OrgInfoProvider2 {
    val orgInfoUiStateFlow: StateFlow<OrgInfoUiState>

    fun initOrgInfo(
        channelId: String,
        targetId: String,
        conversationType: Conversation.ConversationType
    )

    fun resetTitleBarState()
}
