/*
 * Declares a chat screen's contract: message and meeting-end streams, combined state, page
 * changes, sending, and error events.
 */
package com.qualatec.rtc.meeting.application.chat

import app.error2.ErrorCategory
import app.error2.MessageError
import com.qualatec.rtc.common.extension.EventFlowSource
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.im.model.Message

interface ChatViewModel : EventFlowSource<ErrorCategory, MessageError> {

    fun observeMessages(): SharedFlow<Message>

    /**
     * A StateFlow, so a new collector gets the current value at once.
     */
    fun observeMeetingEnded(): StateFlow<Boolean>

    fun changePage(pageType: ChatPageType)

    fun sendMessage(message: String)

    val chatState: StateFlow<ChatDataState>

}
