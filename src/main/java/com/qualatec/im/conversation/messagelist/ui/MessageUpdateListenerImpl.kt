/*
 * Copies UI-side changes of single messages into the registered message store and asks the list
 * state to refresh them. Both callbacks launch on the main dispatcher in the lifecycle's coroutine
 * scope, so pending work is cancelled once the lifecycle is destroyed.
 */
package com.qualatec.im.conversation.messagelist.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import chat.state.MessageModuleRegistry
import com.qualatec.im.conversation.messagelist.viewmodel.RefreshListener
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageUpdateListenerImpl(private val lifecycle: Lifecycle) : RefreshListener {
    override fun onUiMessageRefresh(uiMessage: UiMessage) {
        lifecycle.coroutineScope.launch(Dispatchers.Main) {

            val messageStore = MessageModuleRegistry.queryMessageImpl
            // Updates the stored UiMessage in place with the caller's playback state. Skipped when
            // the store or the id is absent.
            messageStore?.getMessageById(uiMessage.message.messageId)?.let {
                it.forceRefresh = true
                it.isPlaying = uiMessage.isPlaying
                it.progress = uiMessage.progress
                it.setSlideSeekBar(uiMessage.isSlideSeekBar)

                val listState = MessageModuleRegistry.listState
                listState?.updateMessages(listOf(it.message))
            }
        }
    }

    override fun onVoiceMessageListened(message: Message) {
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            val messageStore = MessageModuleRegistry.queryMessageImpl

            // Matched by uId rather than messageId. The incoming extra and a listened status are
            // written onto the stored message.
            messageStore?.getMessageByUid(message.uId)?.let {
                val data = it.message
                data.extra = message.extra
                data.receivedStatus.setListened()

                val listState = MessageModuleRegistry.listState

                listState?.updateMessages(listOf(it.message))
            }
        }
    }
}
