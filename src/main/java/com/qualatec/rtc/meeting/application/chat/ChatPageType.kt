package com.qualatec.rtc.meeting.application.chat

/**
 * Which meeting chat page the user has open, as the UI reports it to the chat service through
 * changePage.
 */
enum class ChatPageType {
    CHAT,
}
