/*
 * Declares message operations on conversations identified by type, target id and channel id:
 * delete, recall, history, lookup by id, ids or uid, and setting an extra. Each result arrives
 * through a nullable ResultCallback2, so a caller may pass null when it needs no answer.
 */
package app.message

import callback2.ResultCallback2
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage

interface MessageApi {
    fun deleteMessages(conversationType: Conversation.ConversationType, targetId: String, channelId: String, messageIds: IntArray, messageUids: Array<String?>, hasExpansion: Boolean, callback: ResultCallback2<Boolean?>?)
    fun recallMessage(message: Message, pushContent: String?, callback: ResultCallback2<RecallNotificationMessage?>?)
    /**
     * MessageApiDelegate answers this through the repository's remote history call.
     */
    fun getHistoryMessages(conversationType: Conversation.ConversationType, targetId: String, channelId: String, dateTime: Long, count: Int, callback: ResultCallback2<List<Message?>?>?)
    fun getMessageById(messageId: Int, callback: ResultCallback2<Message?>?)
    /**
     * Ids may be null here; MessageApiDelegate drops the nulls before querying.
     */
    fun getMessagesByIds(messageIds: List<Int?>, callback: ResultCallback2<List<Message?>?>?)
    fun setMessageExtra(message: Message, value: String?, callback: ResultCallback2<Boolean?>?)
    /** The conversation's first unread message; null when all is read. */
    fun getTheFirstUnreadMessage(conversationType: Conversation.ConversationType, targetId: String, channelId: String, callback: ResultCallback2<Message?>?)
    fun getMessageByUid(uid: String, callback: ResultCallback2<Message?>?)
}
