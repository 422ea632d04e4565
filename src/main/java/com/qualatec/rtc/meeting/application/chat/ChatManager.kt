package com.qualatec.rtc.meeting.application.chat

import app.error2.ConnectionError
import app.error2.ErrorCategory
import app.error2.MessageError
import app.im.model.Message
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import com.qualatec.rtc.meeting.domain.service.MeetingSessionService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shareapi.MeetingShareApi

/**
 * The meeting's chat: the chat room is the current meeting's id. It follows the session service's
 * current session; when a meeting id appears it listens to that room on [imService], and when the
 * meeting is left or ends the room listener is removed and chatState.meetingEnded turns true.
 * Received and sent messages are appended to chatState.messages and emitted on observeMessages().
 * Send failures are reported on errors() as MessageError.SendMessageError.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class ChatManager(
    private val imService: MeetingShareApi,
    sessionService: MeetingSessionService<*>,
) : ChatViewModel {

    private val hub = InternalFlowable<ErrorCategory, MessageError>()

    private val messages = MutableSharedFlow<Message>(extraBufferCapacity = 64)

    private val state = MutableStateFlow(ChatDataState())

    private val meetingEnded = MutableStateFlow(false)

    private val pageType = MutableStateFlow(ChatPageType.CHAT)

    /** The room currently listened to; empty when none. */
    private var roomId: String = ""

    private val roomListener: (Message) -> Unit = { onMessage(it) }

    override val chatState: StateFlow<ChatDataState> = state.asStateFlow()

    init {
        sessionService.sessionFlow
            .flatMapLatest { it.getMeetingControl().sessionStateFlow }
            .map { info ->
                val ended = info.isLeaved || info.meetingState == MeetingState.Disconnected
                info.meetingId to ended
            }
            .distinctUntilChanged()
            .onEach { (meetingId, ended) -> onRoomChanged(meetingId, ended) }
            .launchIn(hub)
    }

    private fun onRoomChanged(meetingId: String, ended: Boolean) {
        val target = if (ended) "" else meetingId
        if (target != roomId) {
            if (roomId.isNotEmpty()) {
                imService.removeRoomListener(roomId, roomListener)
                // Leaves the meeting's IM chat room (ImService: quitChatRoom).
                imService.queryShareStatus(roomId, null)
            }
            roomId = target
            if (target.isNotEmpty()) {
                // A new meeting starts with an empty history.
                state.value = ChatDataState(isChatRoomJoin = true)
                meetingEnded.value = false
                imService.addRoomListener(target, roomListener)
                // Joins the meeting's IM chat room (ImService: joinChatRoom), where its members talk.
                imService.queryRoomStatus(target, null)
            }
        }
        if (ended && meetingId.isNotEmpty()) {
            meetingEnded.value = true
            state.update { it.copy(meetingEnded = true, isChatRoomJoin = false) }
        }
    }

    private fun onMessage(message: Message) {
        state.update { it.copy(messages = it.messages + message) }
        hub.launch { messages.emit(message) }
    }

    override fun observeMessages(): SharedFlow<Message> = messages.asSharedFlow()

    override fun observeMeetingEnded(): StateFlow<Boolean> = meetingEnded.asStateFlow()

    override fun changePage(pageType: ChatPageType) {
        this.pageType.value = pageType
    }

    override fun sendMessage(message: String) {
        val room = roomId
        if (room.isEmpty() || message.isBlank()) {
            return
        }
        imService.sendMessage(message, room, object : ResultCallback2<Message> {
            override fun onSuccess(data: Message) {
                onMessage(data)
            }

            override fun onError(code: Int, message: String?) {
                hub.emitError(MessageError.SendMessageError(ConnectionError.ExternalError(code, message)))
            }
        })
    }

    override fun events(): SharedFlow<ErrorCategory> = hub.events()

    override fun errors(): SharedFlow<MessageError> = hub.errors()

    override fun release() {
        if (roomId.isNotEmpty()) {
            imService.removeRoomListener(roomId, roomListener)
            roomId = ""
        }
        hub.release()
    }
}
