/*
 * Collects ShowQuickEmoji events and sends the ShowEmoji intent through the wrapper for each one;
 * emit delegates to handleState, which ignores the event's content.
 */
package com.qualatec.im.conversation.extension.ui

import app.chat.event2.EmojiEvent
import intent.ShowEmoji
import kotlinx.coroutines.flow.FlowCollector

class StateEventCollector(private val wrapper: ExtensionViewWrapper) : FlowCollector<EmojiEvent.ShowQuickEmoji> {
    override suspend fun emit(value: EmojiEvent.ShowQuickEmoji) {
        handleState(value)
    }

    suspend fun handleState(state: EmojiEvent.ShowQuickEmoji) {
        wrapper.sendIntent(ShowEmoji)
    }

}
