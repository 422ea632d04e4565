/*
 * Forwards to the wrapped collector only values that are EmojiEvent.HideQuickEmoji, so null and
 * every other value is dropped silently.
 */
package com.qualatec.im.conversation.extension.ui

import app.chat.event2.EmojiEvent
import kotlinx.coroutines.flow.FlowCollector

/** Wrapper class for [EmojiEvent.HideQuickEmoji] type filtering operator. */
class ActionEventFilterCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is EmojiEvent.HideQuickEmoji) {
            downstream.emit(value)
        }
    }
}
