/*
 * Serves the message list's data needs from the global MessageModuleRegistry, converting, looking
 * up and refreshing messages through whatever query store and list state are currently registered.
 */
package com.qualatec.im.conversation.messagelist.ui

import chat.state.MessageModuleRegistry
import com.qualatec.im.conversation.messagelist.viewmodel.MessageDataProvider
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Message

class MessageDataSourceImpl : MessageDataProvider {

    override fun toUiMessage(message: Message): UiMessage? {
        val messageStore = MessageModuleRegistry.queryMessageImpl
        // Yields null whenever no query store is registered.
        return messageStore?.toUiMessage(message)
    }

    override fun refreshMessages(messages: List<Message>, priorityRefresh: Boolean) {
        val listState = MessageModuleRegistry.listState

        // If no list state is registered, the refresh is dropped without error.
        listState?.updateMessages(messages, priorityRefresh)
    }

    override fun findUiMessage(messageId: Int): UiMessage? {
        val messageStore = MessageModuleRegistry.queryMessageImpl
        return messageStore?.getMessageById(messageId)
    }
}
