/*
 * Implements MessageApi by forwarding every call to a single MessageRepositoryImpl, which is
 * created on the first use of impl and kept after that. Most methods pass their arguments through
 * unchanged. getHistoryMessages goes to the remote history call, and getMessagesByIds drops null
 * ids. getMessageByUidAsync wraps the uid lookup in a CompletableDeferred so that coroutine code
 * can await it.
 */
package app.message

import app.message2.MessageRepository
import app.message2.MessageRepositoryImpl
import callback2.ResultCallback2
import com.qualatec.baselib.common.log.Logger
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage
import kotlinx.coroutines.CompletableDeferred

object MessageApiDelegate : MessageApi {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * repository.
     */
    private val implLazy: Lazy<MessageRepository> = lazy { MessageRepositoryImpl() }

    val impl: MessageRepository get() = implLazy.value

    override fun deleteMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        messageIds: IntArray,
        messageUids: Array<String?>,
        hasExpansion: Boolean,
        callback: ResultCallback2<Boolean?>?
    ) {
        impl.deleteMessages(
            conversationType,
            targetId,
            channelId,
            messageIds,
            messageUids,
            hasExpansion,
            callback
        )
    }

    override fun recallMessage(
        message: Message,
        pushContent: String?,
        callback: ResultCallback2<RecallNotificationMessage?>?
    ) {
        impl.recallMessage(message, pushContent, callback)
    }

    override fun getHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        dateTime: Long,
        count: Int,
        callback: ResultCallback2<List<Message?>?>?
    ) {
        impl.getRemoteHistoryMessages(conversationType, targetId, channelId, dateTime, count, callback)
    }

    override fun getMessageById(messageId: Int, callback: ResultCallback2<Message?>?) {
        impl.getMessage(messageId, callback)
    }

    override fun getMessagesByIds(
        messageIds: List<Int?>,
        callback: ResultCallback2<List<Message?>?>?
    ) {
        // For example, [3, null, 7] queries [3, 7], and an all-null list queries an empty list.
        impl.getMessagesByIds(messageIds.filterNotNull(), callback)
    }

    override fun setMessageExtra(message: Message, value: String?, callback: ResultCallback2<Boolean?>?) {
        impl.setMessageExtra(message, value, callback)
    }

    override fun getTheFirstUnreadMessage(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        callback: ResultCallback2<Message?>?
    ) {
        impl.getTheFirstUnreadMessage(conversationType, targetId, channelId, callback)
    }

    override fun getMessageByUid(uid: String, callback: ResultCallback2<Message?>?) {
        impl.getMessageByUid(uid, callback)
    }

    /**
     * The deferred is only ever completed normally. On success it holds the found message or null.
     * On error the code is logged and the deferred is completed with null, so an awaiting caller
     * cannot tell a missing message from a failed lookup.
     */
    fun getMessageByUidAsync(uid: String): CompletableDeferred<Message?> {
        val result = CompletableDeferred<Message?>()
        impl.getMessageByUid(uid, object : ResultCallback2<Message?> {
            override fun onSuccess(t: Message?) {
                result.complete(t)
            }

            override fun onError(errorCode: Int) {
                Logger.get().e(" getMessageByUidDeferred occur error ,code is {$errorCode}")
                result.complete(null)
            }

        })
        return result
    }

}
