/*
 * Callback that redraws the given message in the registered list state, when one exists, whatever
 * the two arguments hold.
 */
package com.qualatec.im.conversation.messagewidgets.viewmodel

import chat.state.MessageModuleRegistry
import com.qualatec.imkit.model.UiMessage

class ForwardMessageAction(
    private val uiMessage: UiMessage
) : (Int?, String?) -> Unit {
    override fun invoke(s: Int?, u: String?) {
        MessageModuleRegistry.listState?.updateMessages(listOf(uiMessage.message))
    }
}
