/*
 * Creates a new, stateless MessageDataSourceImpl on every invocation.
 */
package com.qualatec.im.conversation.messagelist.ui

object MessageDataSourceProvider : () -> MessageDataSourceImpl {
    override fun invoke(): MessageDataSourceImpl {
        return MessageDataSourceImpl()
    }
}
