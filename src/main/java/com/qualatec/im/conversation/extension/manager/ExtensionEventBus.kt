/*
 * Hands each input event to exactly one collector of eventFlow over a rendezvous channel, so the
 * launched sender waits until a collector takes it.
 */
package com.qualatec.im.conversation.extension.manager

import app.chat.event2.InputEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

object ExtensionEventBus {
    private val eventChannel = Channel<InputEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    fun sendEvent(scope: CoroutineScope, event: InputEvent) {
        scope.launch {
            eventChannel.send(event)
        }
    }
}
