/*
 * Stores and deletes pinned-message records for conversations through the shared database
 * manager's group-info DAO. Pinning turns each chat Message into a PinnedMessageEntity, copying
 * its uid, channel, target and sent time and deriving a conversation key, so that queries and
 * observers using the same key see the record.
 */
package app.pinned

import androidx.lifecycle.LiveData

import com.qualatec.im.db.dbentity.PinnedMessageEntity

import io.rong.imlib.model.Message

import app.db.converter.WorkDatabaseManager

class PinnedMessageRepository {
    /**
     * Deletes the record that matches both the conversation key and the message uid. A null key is
     * passed to the DAO unchanged.
     */
    fun unpinMessage(conversationKey: String?, msgUid: String) {
        WorkDatabaseManager.getInstance().groupInfoDao.deletePinnedMessage(conversationKey,msgUid)
    }

    fun unpinMessages(conversationKey: String, msgUidList: List<String>) {
        WorkDatabaseManager.getInstance().groupInfoDao.deletePinnedMessages(conversationKey,msgUidList)
    }

    fun observePinnedMessages(conversationKey: String?): LiveData<List<PinnedMessageEntity>> = WorkDatabaseManager.getInstance().groupInfoDao.observePinnedMessages(conversationKey)

    /**
     * When the DAO returns null, this returns a new empty list, so callers never receive null.
     */
    fun getPinnedMessages2(conversationKey: String?): List<PinnedMessageEntity> = WorkDatabaseManager.getInstance().groupInfoDao.getPinnedMessages(conversationKey) ?: ArrayList()

    fun pinMessage(message: Message) {
        val entity = PinnedMessageEntity().apply {
            messageUid = message.uId
            channelId = message.channelId
            targetId = message.targetId
            datetime = message.sentTime
            // The key is built from channel, target and conversation type. The unpin and query
            // methods must be given this same string to match the row.
            conversationKey = PinnedMessageEntity.conversationKey(message.channelId, message.targetId, message.conversationType.value)
        }
        WorkDatabaseManager.getInstance().groupInfoDao.insertPinnedMessage(entity)
    }

    /**
     * Builds every entity first, then passes them to the DAO in one insert call. An empty input
     * sends an empty list.
     */
    fun pinMessages(messages: List<Message>) {
        val list = ArrayList<PinnedMessageEntity>()
        messages.forEach { message ->
            val entity = PinnedMessageEntity().apply {
                messageUid = message.uId
                channelId = message.channelId
                targetId = message.targetId
                datetime = message.sentTime
                conversationKey = PinnedMessageEntity.conversationKey(message.channelId, message.targetId, message.conversationType.value)
            }
            list.add(entity)
        }
        WorkDatabaseManager.getInstance().groupInfoDao.insertPinnedMessages(list)
    }
}
