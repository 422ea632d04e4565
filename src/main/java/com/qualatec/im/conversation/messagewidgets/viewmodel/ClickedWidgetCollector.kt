/*
 * Ends a widget click once its result flow emits: each emitted state switches loading off and,
 * when a message list state is registered, redraws the clicked message, whatever state arrived.
 */
package com.qualatec.im.conversation.messagewidgets.viewmodel

import chat.state.MessageModuleRegistry
import app.state3.MessageState
import com.qualatec.imkit.model.UiMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * widget执行结果返回后，结束loading并刷新消息，不做任何业务处理
 */
class ClickedWidgetCollector(
    private val isLoading: (Boolean) -> Unit,
    private val clickedMessage: UiMessage
) : FlowCollector<MessageState> {

    override suspend fun emit(messageState: MessageState) {
        handleClickResult(messageState)
    }

    private suspend fun handleClickResult(messageState: MessageState) {
        isLoading(false)
        MessageModuleRegistry.listState
            ?.updateMessages(listOf(clickedMessage.message))
    }
}
