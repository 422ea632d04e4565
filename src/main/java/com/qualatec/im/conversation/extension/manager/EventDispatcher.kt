/*
 * Broadcasts emoji events to every current collector of eventFlow; with no replay or buffer,
 * events sent while nobody collects are dropped.
 */
package com.qualatec.im.conversation.extension.manager

import app.chat.event2.EmojiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object EventDispatcher {

    private val eventChannel = MutableSharedFlow<EmojiEvent>()
    val eventFlow = eventChannel.asSharedFlow()

    fun sendEvent(scope: CoroutineScope, event: EmojiEvent) {
        scope.launch {
            eventChannel.emit(event)
        }
    }
}
