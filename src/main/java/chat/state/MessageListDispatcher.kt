/*
 * Holds ChatListener objects and forwards list events to each of them in registration order:
 * loaded messages, first unread, selection, list state, clicks and long clicks. Registration,
 * removal and the four state dispatches are synchronized on the instance, while the three click
 * dispatches take no lock. Only dispatchLoadMessages walks a copy of the list; the other
 * dispatches iterate the live list. When no listener is registered, dispatchListStateChanged logs
 * and uploads the full log before its loop.
 */
package chat.state

import android.view.View
import androidx.annotation.Size
import app.chat.event.MessageClickInfo
import chat2.ChatListener
import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.utils.LogUploader
import io.rong.imlib.model.Message

class MessageListDispatcher {

    private val listeners = mutableListOf<ChatListener>()

    @Synchronized
    fun addListener(listener: ChatListener) {
        // Duplicates are ignored, so each listener gets each event once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    @Synchronized
    fun removeListener(listener: ChatListener) {
        listeners.remove(listener)
    }

    @Synchronized
    fun clearListeners() {
        listeners.clear()
    }
    @Synchronized
    fun dispatchLoadMessages(key: String, messages: List<UiMessage>, type: Int) {
        val size = listeners.size
        StringBuilder().append("loadMessages.listenerSize:").append(size)
        val iterator = listeners.toList().iterator()
        while (iterator.hasNext()) {
            // The lock is reentrant, so a callback that calls addListener or removeListener does
            // not block. The loop walks a copy, so such a change does not disturb it.
            iterator.next().loadMessages(key, messages, type)
        }
    }

    @Synchronized
    fun dispatchFirstUnreadMessage(key: String, message: Message) {
        // This loop walks the live list, so a callback here must not add or remove listeners;
        // changing the list mid-loop ends with ConcurrentModificationException.
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().updateFirstUnreadMessage(key, message)
        }
    }

    @Synchronized
    fun dispatchSelectedMessagesChanged(key: String, messages: List<UiMessage>) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onSelectedMessagesChanged(key, messages)
        }
    }

    @Synchronized
    fun dispatchListStateChanged(key: String, state: Int) {
        val listcheck = listeners
        // With no listener the state change reaches no one, so it is logged under the companion's
        // class name and the full log is uploaded. Dispatch still runs afterwards.
        if (listcheck == null || listcheck.isEmpty()) {
            UmbrellaLog.d(
                1,
                Companion::class.java.simpleName,
                "desc",
                "listenerList returnResult:Empty"
            )
            LogUploader.uploadFullLog()
        }
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().listStateChanged(key, state)
        }
    }


    fun dispatchMessageLongClick(message: UiMessage, @Size(2) touchPosition: FloatArray?) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onMessageLongClick(message, touchPosition)
        }
    }

    fun dispatchPinnedMessageLongClick(message: UiMessage, @Size(2) touchPosition: FloatArray?, anchorView: View?) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onPinnedMessageLongClick(message, touchPosition, anchorView)
        }
    }

    fun dispatchMessageViewClick(message: UiMessage, itemView: View, clickType: MessageClickInfo) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onMessageViewClick(message, itemView, clickType)
        }
    }

    /**
     * The empty companion only supplies the simpleName used as the log tag in
     * dispatchListStateChanged.
     */
    companion object

}
