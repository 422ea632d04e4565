package com.qualatec.im.conversation.messagelist.viewmodel

import io.rong.message.TextMessage

/**
 * The defaults mean no re-edit is pending: empty content, messageId -1, no message.
 */
data class ReEditState(
    val content: String = "",
    val messageId: Int = -1,
    val textMessage: TextMessage? = null,
    val version: Long = 0L
)
