/*
 * Declares the conversation-info contract: StateFlows for user info and conversation state, title
 * and avatar getters, and methods that initialize from an Intent or ids, update the title and
 * clear the info.
 */
package com.qualatec.im.conversation.infomanage.viewmodel

import android.content.Intent
import chat.ui.state.ConversationState
import chat.ui.state.UserInfoState
import kotlinx.coroutines.flow.StateFlow

interface ConversationInfoProvider {
    fun getUserInfoFlow(): StateFlow<UserInfoState>
    fun getConversationStateFlow(): StateFlow<ConversationState>
    fun getTitle(): String
    fun getAvatar(): String
    fun initData(intent: Intent, extraConversationType: String)
    fun initConversationState()
    fun initConversationInfo(channelId: String, targetId: String)
    fun updateTitle(title: String)
    fun clearConversationInfo()
}
