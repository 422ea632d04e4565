/*
 * Message-list callbacks, each with an empty default body so implementers override only the events
 * they need; most carry a key string alongside the messages.
 */
package chat2

import android.view.View
import androidx.annotation.Size
import com.qualatec.imkit.model.UiMessage
import app.chat.event.MessageClickInfo
import io.rong.imlib.model.Message

/**
 * Callbacks for message list events.
 */
interface ChatListener {

    fun listStateChanged(key: String, state: Int) {
    }

    fun loadMessages(key: String, messages: List<UiMessage>, type: Int) {
    }

    fun onSelectedMessagesChanged(key: String, messages: List<UiMessage>) {
    }

    fun onMessageViewClick(uiMessage: UiMessage, clickedView: View, viewType: MessageClickInfo) {
    }

    fun updateFirstUnreadMessage(key: String, message: Message) {
    }

    fun onPinnedMessageLongClick(uiMessage: UiMessage, @Size(2) touchPosition: FloatArray?, anchor: View?) {

    }

    fun onMessageLongClick(uiMessage: UiMessage, @Size(2) touchPosition: FloatArray?) {
    }

}
