/*
 * Exposes typing and last-seen UI state as a Flow, initialized per channel, target, user id and
 * conversation type, plus a formatter from milliseconds to a last-seen string.
 */
package com.qualatec.im.conversation.infomanage.viewmodel

import chat.ui.state.TypingAndLastSeenUiState
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.flow.Flow

interface TypingAndLastSeenProvider {

    fun initTypingAndLastSeenStatus(
        channelId: String,
        targetId: String,
        uid: String,
        conversationType: Conversation.ConversationType
    )

    fun resetTitleBarState()

    fun getLastSeenTime(millis: Long): String

    val typingAndLastSeenUiState: Flow<TypingAndLastSeenUiState>
}
