/*
 * Creates a new MessageResender on every invocation, with no caching or scoping.
 */
package com.qualatec.im.conversation.messagelist.ui

import com.qualatec.im.conversation.messagelist.viewmodel.MessageResender

object SimpleViewModelInitializer : () -> MessageResender {
    override fun invoke(): MessageResender {
        return MessageResender()
    }
}
