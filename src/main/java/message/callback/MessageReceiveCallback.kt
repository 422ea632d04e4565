package message.callback

import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.model.event.SendEvent
import com.qualatec.protocol.model.event.SendMediaEvent

import chat.position.LoadCompleteType

interface MessageReceiveCallback {
    fun onReceiveMessage(key: String, needScrollToBottom: Boolean, message: UiMessage?,updateType: LoadCompleteType)
    /**
     * normalEvent is always supplied; message and sendMediaEvent may be null.
     */
    fun onSendMessage(
        key: String,
        message: UiMessage?,
        normalEvent: SendEvent,
        sendMediaEvent: SendMediaEvent?,
        isNewMessage: Boolean,
        updateType: LoadCompleteType,
        position: Int,
    )

}
