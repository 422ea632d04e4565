/*
 * Forwards only EmojiEvent.ShowQuickEmoji values to the downstream collector; null and all other
 * values are dropped without any signal.
 */
package com.qualatec.im.conversation.extension.ui

import app.chat.event2.EmojiEvent
import kotlinx.coroutines.flow.FlowCollector

class StateEventFilterCollector(private val downstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is EmojiEvent.ShowQuickEmoji) {
            downstream.emit(value)
        }
    }
}
