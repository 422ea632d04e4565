/*
 * Holds the chat screen's UI state, wrapping a default ChatDataState.
 */
package com.qualatec.rtc.meetingkit.chatold

import com.qualatec.rtc.meeting.application.chat.ChatDataState

data class ChatUIState(
    val chatDataState: ChatDataState = ChatDataState()
)
