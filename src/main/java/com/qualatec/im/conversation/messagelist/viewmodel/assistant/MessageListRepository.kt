package com.qualatec.im.conversation.messagelist.viewmodel.assistant

import androidx.annotation.MainThread
import chat2.MessageStore
import chat.state.MessageModuleRegistry
import cluster.MessageCluster
import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.utils.LogUploader
import app.conversation.state.CurrentConversation
import io.rong.imlib.model.Message
import app.conversation.location.MessageListHelper
import app.messagelist.MessageData
import app.messagelist.MessageList

/**
 * 聊天窗消息列表的数据仓库，负责维护内存中的消息存储并注册到MessageModuleRegistry。
 *
 * Data repository for the chat message list, responsible for maintaining in-memory message storage
 * and registering with MessageModuleRegistry.
 *
 * [messageStore] 是消息的内存持有者，提供查询和写入等操作。
 * [messageStore] is the in-memory holder of messages, providing query and write operations.
 */
class MessageListRepository : MessageStore {
    /**
     * This is a var because resetStore swaps in a new MessageList. Every method reads the field,
     * so the registered instance follows the swap.
     */
    private var messageStore = MessageList()

    /**
     * 返回指定索引位置的消息对象。
     *
     * Returns the message object at the specified index position.
     */
    override fun getMessageAt(index: Int): UiMessage? {
        return messageStore.getMessageAt(index)
    }

    /**
     * 将数据库消息转换为UiMessage，兼容集群消息。
     *
     * Converts a database message to UiMessage, supporting cluster messages.
     */
    override fun toUiMessage(message: Message): UiMessage {
        var uiMessage: UiMessage?
        val messageId = message.getMessageId()
        uiMessage = messageStore.getMessageById(messageId)
        if (uiMessage == null) {
            val uId = message.getUId()
            uiMessage = messageStore.getMessageByUId(uId)
        }
        if (uiMessage == null) {
            return MessageListHelper.toUiMessage(message)
        } else if (uiMessage is MessageCluster) {
            val clusterMessage = uiMessage.findMessage(message.getMessageId())
            if (clusterMessage == null) {
                uiMessage = MessageListHelper.toUiMessage(message)
            } else {
                uiMessage = MessageListHelper.toUiMessage(clusterMessage)
            }
        }
        return uiMessage
    }

    /**
     * 返回内存中的消息总数。
     *
     * Returns the total number of messages in memory.
     */
    override fun getCount(): Int {
        return messageStore.getMessagesList().size
    }

    /**
     * 返回消息列表中的最后一条消息。
     *
     * Returns the last message in the message list.
     */
    override fun getLastMessage(): UiMessage? {
        return messageStore.getLastMessage()
    }

    /**
     * 返回消息列表的副本。
     *
     * Returns a copy of the message list.
     */
    override fun getAllMessages(): MutableList<UiMessage> {
        return messageStore.getMessagesCopy()?.toMutableList() ?: mutableListOf()
    }

    /**
     * 根据消息ID查找消息在数据存储中的封装数据。
     *
     * Finds the wrapped message data in the data store by message ID.
     */
    override fun findItemById(id: Int): MessageData? {
        return messageStore.getMessageDataById(id)
    }

    /**
     * 查询指定消息在列表中的索引位置。
     *
     * Queries the index position of a specified message in the list.
     */
    override fun indexOfMessage(id: Int): Int {
        return messageStore.indexOfId(id)
    }

    /**
     * 根据消息ID获取消息内容。
     *
     * Gets message content by message ID.
     */
    override fun getMessageById(id: Int): UiMessage? {
        return messageStore.getMessageById(id)
    }

    /**
     * 根据消息唯一标识查找消息在数据存储中的封装数据。
     *
     * Finds the wrapped message data in the data store by message unique identifier.
     */
    override fun findItemByUid(messageUid: String): MessageData? {
        return messageStore.getMessageDataByUId(messageUid)
    }

    /**
     * 根据消息唯一标识获取消息内容。
     *
     * Gets message content by message unique identifier.
     */
    override fun getMessageByUid(uId: String): UiMessage? {
        return messageStore.getMessageByUId(uId)
    }

    /**
     * 返回指定区间内的消息子列表。
     *
     * Returns a sub-list of messages within the specified range.
     */
    override fun getMessagesInRange(start: Int, end: Int): List<UiMessage> {
        return messageStore.getSubList(start, end).orEmpty()
    }

    /**
     * 添加一条消息，并通知加载状态变化。
     *
     * Adds a message and notifies the load state change.
     */
    @MainThread
    fun removeMessage(uiMessage: UiMessage): Boolean {
        val added = messageStore.add(uiMessage)
        // Load state is recomputed after each write, so listeners see state 5 once the first item
        // lands.
        notifyLoadState()
        return added
    }

    /**
     * 添加多条消息，并通知加载状态变化。
     *
     * Adds multiple messages and notifies the load state change.
     */
    @MainThread
    fun removeMessages(list: List<UiMessage>?): Boolean {
        // A null or empty list returns false and sends no state.
        if (list != null && !list.isEmpty()) {
            val added = messageStore.addAll(list)
            notifyLoadState()
            return added
        } else {
            return false
        }
    }

    /**
     * 添加一批消息，并通知加载状态变化。
     *
     * Adds a batch of messages and notifies the load state change.
     */
    @MainThread
    fun removeMessageList(list: List<UiMessage>?): Boolean {
        if (list != null && !list.isEmpty()) {
            val added = messageStore.prependAll(list)
            notifyLoadState()
            return added
        } else {
            return false
        }
    }

    /**
     * 通知数据加载状态变化，根据消息数量决定加载成功或空状态。
     *
     * Notifies load state changes, determining success or empty state
     * based on the number of messages.
     */
    fun notifyLoadState() {
        // State 4 means empty and 5 means non-empty, by count after the write.
        val messageCount = getCount()
        // 4 when the list is empty, 5 otherwise
        val state = if (messageCount == 0)
            4
        else
            5
        // With no dispatcher the state cannot be delivered, so the conversation key and state are
        // logged and logs are uploaded. The dispatch below is then a no-op.
        if (MessageModuleRegistry.listenerDispatcher == null) {
            UmbrellaLog.d(
                1,
                MessageListRepository::class.java.getSimpleName(),
                "desc",
                "LoadDataNotifier returnResult:Empty,ConversationKey()" + CurrentConversation.conversationKey + ",State" + state
            )
            LogUploader.uploadFullLog()
        }
        val dispatcher = MessageModuleRegistry.listenerDispatcher
        dispatcher?.dispatchListStateChanged(
            CurrentConversation.conversationKey,
            state
        )
    }

    /**
     * 清空内存中的消息列表，若清空前有消息则通知空状态。
     *
     * Clears the message list in memory; notifies empty state if it held messages.
     */
    fun clearMessages() {
        // Sends state 4 only if something was held, so clearing an empty store sends nothing. This
        // path never sends 5 and never uploads logs.
        val oldCount = getCount()
        messageStore.clear()
        if (oldCount > 0) {
            MessageModuleRegistry.listenerDispatcher
                ?.dispatchListStateChanged(
                    CurrentConversation.conversationKey,
                    4
                )
        }
    }

    /**
     * 根据消息ID替换消息组，若列表为空则移除该消息。
     *
     * Replaces the message group by message ID; removes the message if the list is empty.
     */
    fun replaceMessagesById(messageId: Int, messages: List<UiMessage>?): Int {
        // A null or empty replacement goes to removeMessageById and returns -1 whether or not the
        // id was found.
        if (messages == null || messages.isEmpty()) {
            removeMessageById(messageId)
            return -1
        }
        return messageStore.replaceById(messageId, messages)
    }

    /**
     * 根据消息ID移除消息，若移除后列表为空则通知空状态。
     *
     * Removes the message by message ID; notifies empty state if the list is empty after removal.
     */
    fun removeMessageById(messageId: Int): MessageData? {
        val removedMessageData = messageStore.getMessageData(messageId)
        // State 4 is sent only when data was found for the id and the count is 0 afterwards.
        if (removedMessageData != null && getCount() == 0) {
            MessageModuleRegistry.listenerDispatcher
                ?.dispatchListStateChanged(
                    CurrentConversation.conversationKey,
                    4
                )
        }
        return removedMessageData
    }

    /**
     * 创建全新消息存储实例。
     *
     * Creates a new message store instance.
     */
    fun resetStore() {
        // Unlike clearMessages, this sends no state change.
        this.messageStore = MessageList()
    }

    /**
     * 将给定的消息列表重新加载到内部存储中。
     *
     * Reloads the given message list into internal storage.
     */
    fun reloadMessages(reloadMessages: List<UiMessage>) {
        // No load state is sent here; callers call notifyLoadState if listeners need it.
        messageStore.clear()
        messageStore.setMessages(reloadMessages)
    }

    /**
     * 向MessageModuleRegistry注册当前MessageListRepository。
     *
     * Registers the current MessageListRepository with MessageModuleRegistry.
     */
    fun registerListener() {
        // Makes this instance what MessageModuleRegistry.queryMessageImpl returns, which
        // VoiceMessageViewModel and MessageEditPresenter read getAllMessages from.
        MessageModuleRegistry.queryMessageImpl = this
    }
}
