/*
 * Suspend callback that answers each HideQuickEmoji event by sending the HideEmoji intent through
 * the wrapper, without reading the event itself.
 */
package com.qualatec.im.conversation.extension.ui

import app.chat.event2.EmojiEvent
import intent.HideEmoji

class ActionEventHandler(private val wrapper: ExtensionViewWrapper) :
    suspend (EmojiEvent.HideQuickEmoji) -> Unit {
    override suspend fun invoke(
        hideEvent: EmojiEvent.HideQuickEmoji
    ) {
        wrapper.sendIntent(HideEmoji)
    }


}
