/*
 * Keeps an ordered list of UiMessage items with a map from message id to list position, so lookups
 * by id need no scan. A MessageCluster puts its own id and every contained message id in the map
 * at the cluster's single position. Each method that changes the list rewrites the map entries for
 * every position that moved, keeping the two in step; lookups by uId still scan the list in order.
 * Most methods lock on the synchronized list; removeById and insertAllAt take no lock of their
 * own, and replaceById and getMessageData call them inside that lock.
 */
package app.messagelist

import android.text.TextUtils
import cluster.MessageCluster
import com.qualatec.imkit.model.UiMessage
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class MessageList {
    /**
     * The synchronized list's own monitor also serves as the lock for the compound list-plus-map
     * updates below.
     */
    private val messagesList = Collections.synchronizedList(ArrayList<UiMessage>())
    /**
     * Several ids can point to one position when that position holds a cluster.
     */
    private val messageIndexById = HashMap<Int, Int>()

    /**
     * Always returns true. Example: with 3 items, adding a cluster with id 10 and messageIds [4,
     * 5] maps 10, 4 and 5 all to index 3.
     */
    fun add(uiMessage: UiMessage): Boolean {
        synchronized(messagesList) {
            messagesList.add(uiMessage)
            val index = messagesList.size - 1
            messageIndexById[uiMessage.id] = index
            // A cluster also maps every contained message id to its position
            if (uiMessage is MessageCluster) {
                uiMessage.messageIds.forEach { messageId ->
                    messageIndexById[messageId] = index
                }
            }
        }
        return true
    }

    // append to end of messagesList
    fun addAll(messageList: List<UiMessage>): Boolean {
        if (messageList.isEmpty()) {
            return false
        }
        synchronized(messagesList) {
            val startIndex = messagesList.size
            messagesList.addAll(messageList)
            val endIndex = messagesList.size

            for (index in startIndex until endIndex) {
                val message = messagesList[index]
                messageIndexById[message.id] = index
                if (message is MessageCluster) {
                    message.messageIds.forEach { messageId ->
                        messageIndexById[messageId] = index
                    }
                }
            }
        }
        return true
    }

    // add to the head of messages list
    fun prependAll(messageList: List<UiMessage>): Boolean {
        if (messageList.isEmpty()) {
            return false
        }

        synchronized(messagesList) {
            messagesList.addAll(0, messageList)

            for (index in messagesList.indices) {
                val message = messagesList[index]
                messageIndexById[message.id] = index
                if (message is MessageCluster) {
                    message.messageIds.forEach { messageId ->
                        messageIndexById[messageId] = index
                    }
                }
            }
        }
        return true
    }

    fun clear() {
        synchronized(messagesList) {
            messagesList.clear()
            messageIndexById.clear()
        }
    }

    /**
     * Because cluster members map to the cluster's position, passing a member id removes the whole
     * cluster. The returned MessageData carries the old position and a cluster index of -1.
     */
    fun removeById(id: Int): MessageData? {
        val index = messageIndexById[id]
        if (!isValidIndex(index)) {
            return null
        }
        val removedMessage = messagesList.removeAt(index!!)

        // Nothing is left to reindex, so the map is emptied in one step.
        if (messagesList.isEmpty()) {
            messageIndexById.clear()
            return MessageData(removedMessage, index, -1)
        }

        when (removedMessage) {
            is MessageCluster -> {
                // Drop every id the removed cluster registered, so none of them resolves to a
                // position now held by another item.
                removedMessage.messageIds.forEach { messageId ->
                    messageIndexById.remove(messageId)
                }
                messageIndexById.remove(removedMessage.id)
            }
            else -> {
                messageIndexById.remove(removedMessage.id)
            }
        }
        if (index == messagesList.size) {
            // The last element was removed, so no later positions need reindexing
            return MessageData(removedMessage, index, -1)
        }
        // Items after the removed one moved left by one. Example: removing index 1 from 4 items
        // moves the old indexes 2 and 3 to 1 and 2.
        for (position in index until messagesList.size) {
            val uiMessage = messagesList[position]
            when (uiMessage) {
                is MessageCluster -> {
                    messageIndexById[uiMessage.id] = position
                    uiMessage.messageIds.forEach { messageId ->
                        messageIndexById[messageId] = position
                    }
                }

                else -> {
                    messageIndexById[uiMessage.id] = position
                }
            }
        }
        return MessageData(removedMessage, index, -1)
    }

    /**
     * Puts newList at the position the removed item held and returns that position; returns -1
     * when the id is not found.
     */
    fun replaceById(id: Int, newList: List<UiMessage>): Int {
        synchronized(messagesList) {
            val messageData = removeById(id)
            if (messageData != null) {
                return insertAllAt(messageData.positionInList, newList)
            }
        }
        return -1
    }

    // Removes the message with this id while holding the list lock
    fun getMessageData(id: Int): MessageData? {
        synchronized(messagesList) {
            return removeById(id)
        }
    }

    fun getMessageById(id: Int): UiMessage? {
        synchronized(messagesList) {
            val index = messageIndexById[id]
            if (isValidIndex(index)) {
                return messagesList[index!!]
            }
            return null
        }
    }

    fun getMessageAt(index: Int): UiMessage? {
        synchronized(messagesList) {
            if (isValidIndex(index)) {
                return messagesList[index]
            }
            return null
        }
    }

    /**
     * For a cluster, the cluster index is the id's place in messageIds. Example: messageIds [7, 8,
     * 9] and id 8 give 1; the cluster's own id is not in that list and gives -1.
     */
    fun getMessageDataById(id: Int): MessageData? {
        synchronized(messagesList) {
            val index = messageIndexById[id]
            if (isValidIndex(index)) {
                val uiMessage = messagesList[index!!]
                val clusterPosition = if (uiMessage is MessageCluster) {
                    uiMessage.messageIds.indexOf(id)
                } else {
                    -1
                }
                return MessageData(uiMessage, index, clusterPosition)
            }
            return null
        }
    }

    // Get the copy of messagesList
    fun getMessagesCopy(): List<UiMessage>? {
        if (messagesList.isEmpty()) {
            return null
        }
        synchronized(messagesList) {
            return ArrayList(messagesList)
        }
    }

    fun getLastMessage(): UiMessage? {
        synchronized(messagesList) {
            if (messagesList.isNotEmpty()) {
                return messagesList[messagesList.size - 1]
            }
            return null
        }
    }

    /**
     * A null or empty uId returns null without scanning; otherwise the first item in list order
     * whose uId matches wins, with clusters searched through indexOfUId.
     */
    fun getMessageByUId(uId: String?): UiMessage? {
        if (uId.isNullOrEmpty()) {
            return null
        }
        synchronized(messagesList) {
            messagesList.forEach { uiMessage ->
                when (uiMessage) {
                    is MessageCluster -> {
                        if (uiMessage.indexOfUId(uId) != -1) {
                            return uiMessage
                        }
                    }

                    else -> {
                        if (TextUtils.equals(uId, uiMessage.message.uId)) {
                            return uiMessage
                        }
                    }
                }
            }
            return null
        }
    }

    /**
     * The same first-match scan as getMessageByUId, but it also reports the position and, for a
     * cluster, the index returned by indexOfUId.
     */
    fun getMessageDataByUId(uId: String?): MessageData? {
        if (uId.isNullOrEmpty()) {
            return null
        }
        synchronized(messagesList) {
            for (index in messagesList.indices) {
                val uiMessage = messagesList[index]
                if (uiMessage is MessageCluster) {
                    val clusterPostion = uiMessage.indexOfUId(uId)
                    if (clusterPostion != -1) {
                        return MessageData(uiMessage, index, clusterPostion)
                    }
                } else {
                    if (TextUtils.equals(uId, uiMessage.message.uId)) {
                        return MessageData(uiMessage, index)
                    }
                }
            }
            return null
        }
    }

    /**
     * For an id inside a cluster this returns the cluster's position; an unknown or null id gives
     * -1.
     */
    fun indexOfId(id: Int?): Int {
        if (id == null) {
            return -1
        }
        synchronized(messagesList) {
            return messageIndexById[id] ?: -1
        }
    }

    /**
     * Returns the live synchronized list rather than a copy, so iterating it needs a lock on it,
     * and changes made through it do not update the id map.
     */
    fun getMessagesList(): List<UiMessage> {
        return messagesList;
    }

    /**
     * end is inclusive. Example: start 1 and end 3 copy three items, and end must be less than the
     * size.
     */
    fun getSubList(start: Int, end: Int): List<UiMessage>? {
        synchronized(messagesList) {
            if (start < 0 || end >= messagesList.size || start > end) {
                return null
            }
            return ArrayList(messagesList.subList(start, end + 1))
        }
    }

    /**
     * A null index, such as one from a missing map entry, counts as invalid.
     */
    fun isValidIndex(index: Int?): Boolean {
        return index != null && index >= 0 && index < messagesList.size
    }

    /**
     * Replaces all contents and rebuilds the map from scratch in one locked step.
     */
    fun setMessages(messages: List<UiMessage>) {
        synchronized(messagesList) {
            messagesList.clear()
            messageIndexById.clear()
            messagesList.addAll(messages)
            for (index in messagesList.indices) {
                val uiMessage = messagesList[index]
                messageIndexById[uiMessage.id] = index
                if (uiMessage is MessageCluster) {
                    uiMessage.messageIds.forEach { messageId ->
                        messageIndexById[messageId] = index
                    }
                }
            }
        }
    }

    /**
     * Items from insertIndex onward shift right, so every position from insertIndex to the end is
     * reindexed. Example: inserting 2 items at 1 into 4 items rewrites positions 1 to 5. Returns
     * insertIndex, or -1 for an empty input.
     */
    fun insertAllAt(insertIndex: Int, messageList: List<UiMessage>): Int {
        if (messageList.isEmpty()) {
            return -1
        }
        messagesList.addAll(insertIndex, messageList)
        for (index in insertIndex until messagesList.size) {
            val uiMessage = messagesList[index]
            messageIndexById[uiMessage.id] = index
            if (uiMessage is MessageCluster) {
                uiMessage.messageIds.forEach { messageId ->
                    messageIndexById[messageId] = index
                }
            }
        }
        return insertIndex;
    }
}
