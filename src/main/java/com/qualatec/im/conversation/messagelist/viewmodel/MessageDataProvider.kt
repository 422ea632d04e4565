package com.qualatec.im.conversation.messagelist.viewmodel

import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Message

interface MessageDataProvider {
    fun refreshMessages(messages: List<Message>, priorityRefresh: Boolean)

    /**
     * Returns null when no UiMessage matches messageId.
     */
    fun findUiMessage(messageId: Int): UiMessage?

    fun toUiMessage(message: Message): UiMessage?
}
