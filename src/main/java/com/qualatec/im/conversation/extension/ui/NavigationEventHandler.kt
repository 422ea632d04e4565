/*
 * Responds to each InputEvent.Empty by sending the Reset intent through the wrapper; the event
 * itself is not read.
 */
package com.qualatec.im.conversation.extension.ui

import app.chat.event2.InputEvent
import intent.Reset

class NavigationEventHandler(private val wrapper: ExtensionViewWrapper) : suspend (InputEvent.Empty)->Unit {
    override suspend fun invoke(emptyEvent: InputEvent.Empty) {

        wrapper.sendIntent(Reset)
    }
}
