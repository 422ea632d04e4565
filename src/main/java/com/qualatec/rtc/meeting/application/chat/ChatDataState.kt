/*
 * Immutable chat screen state; a default instance has no messages, is not ended and not joined.
 */
package com.qualatec.rtc.meeting.application.chat

import app.im.model.Message

data class ChatDataState(
    val messages: List<Message> = emptyList(),
    val meetingEnded: Boolean = false,
    val isChatRoomJoin: Boolean = false
)
