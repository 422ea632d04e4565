package message.callback

import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.model.event.SendEvent
import com.qualatec.protocol.model.event.SendMediaEvent

import chat.position.LoadCompleteType

interface MessageReceiveCallback {
    fun onReceiveMessage(key: String, needScrollToBottom: Boolean, message: UiMessage, updateType: LoadCompleteType)
    /**
     * One of normalEvent (a plain send) and sendMediaEvent (a media send) is supplied.
     */
    fun onSendMessage(
        key: String,
        message: UiMessage,
        normalEvent: SendEvent?,
        sendMediaEvent: SendMediaEvent?,
        isNewMessage: Boolean,
        updateType: LoadCompleteType,
        position: Int,
    )

}
