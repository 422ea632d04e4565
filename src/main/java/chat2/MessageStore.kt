/*
 * Read access to a message list: lookup by position, id or uid, range extraction, count, last
 * message, and conversion of a raw Message into a UiMessage; getAllMessages hands back a mutable
 * list.
 */
package chat2

import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Message
import app.messagelist.MessageData

interface MessageStore {

    fun getMessageAt(index: Int): UiMessage?

    fun toUiMessage(message: Message): UiMessage

    fun getLastMessage(): UiMessage?

    fun getAllMessages(): MutableList<UiMessage>

    fun indexOfMessage(messageId: Int): Int

    fun findItemById(id: Int): MessageData?

    fun getMessageById(id: Int): UiMessage?

    fun getCount(): Int

    fun findItemByUid(messageUid: String): MessageData?

    fun getMessageByUid(uId: String): UiMessage?

    fun getMessagesInRange(start: Int, end: Int): List<UiMessage>
}
