/*
 * Adapts the meeting chat service for the chat screen. The service's chatState flow is copied into
 * ChatUIState and exposed read-only as state. Event and error plumbing is delegated to the
 * injected hub. Sending messages and changing pages go straight to the service.
 */
package com.qualatec.rtc.meetingkit.chatold

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.im.model.Message
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.meeting.MeetingManager2
import com.qualatec.rtc.meeting.application.chat.ChatPageType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ChatViewModel(
    val chatService: com.qualatec.rtc.meeting.application.chat.ChatViewModel= MeetingManager2.getChatService(),
    private val hub: InternalFlowable<ChatEvent, ChatError> = InternalFlowable(),
) : ViewModel(),
FlowHub<ChatEvent, ChatError> by hub {

    //  1. data of states;
    private val mutableState = MutableStateFlow(ChatUIState())

    @SuppressWarnings("PropertyName")
    val state = mutableState.asStateFlow()

    private val messages = chatService.observeMessages()

    //  4. manage lifecycle;
    init {
        // Collected in viewModelScope, so mirroring stops when the view model is cleared.
        chatService.chatState.onEach {
            mutableState.update { current ->
                current.copy(chatDataState = it)
            }
        }.launchIn(viewModelScope)

        // The hub's release action is tied to releasing the chat service.
        hub.releaseAction = {
            chatService.release()
        }
    }

    fun sendMessage(message: String) = chatService.sendMessage(message)

    fun onMessageSelected(item: Message?) {

    }

    fun openChat() {
        chatService.changePage(ChatPageType.CHAT)
    }
}
