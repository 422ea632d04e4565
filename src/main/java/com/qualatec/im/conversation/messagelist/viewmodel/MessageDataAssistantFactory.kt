/*
 * Serves as the lazy initializer for the view model's repository, and each invoke creates a new
 * MessageListRepository.
 */
package com.qualatec.im.conversation.messagelist.viewmodel

import com.qualatec.im.conversation.messagelist.viewmodel.assistant.MessageListRepository

object MessageDataAssistantFactory: Function0<MessageListRepository> {
    override fun invoke(): MessageListRepository {
        return MessageListRepository()
    }

}
