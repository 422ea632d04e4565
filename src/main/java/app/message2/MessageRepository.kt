package app.message2

import callback2.ResultCallback2
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage

/**
 * 消息仓库接口
 */
interface MessageRepository {
    /**
     * 批量删除消息
     */
    fun deleteMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        messageIds: IntArray,
        messageUids: Array<String?>,
        hasExpansion: Boolean,
        callback: ResultCallback2<Boolean?>?
    )
    
    /**
     * 撤回消息
     */
    fun recallMessage(
        message: Message, 
        pushContent: String?, 
        callback: ResultCallback2<RecallNotificationMessage?>?
    )
    
    /**
     * 获取远程历史消息
     */
    fun getRemoteHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        dateTime: Long,
        count: Int,
        callback: ResultCallback2<List<Message?>?>?
    )
    
    /**
     * 获取消息
     */
    fun getMessage(
        messageId: Int, 
        callback: ResultCallback2<Message?>?
    )
    
    /**
     * 批量获取消息
     */
    fun getMessagesByIds(
        messageIds: List<Int>, 
        callback: ResultCallback2<List<Message?>?>?
    )
    
    /**
     * 设置消息附加信息
     */
    fun setMessageExtra(
        message: Message,
        value: String?,
        callback: ResultCallback2<Boolean?>?
    )
    
    /**
     * 获取会话中第一条未读消息
     */
    fun getTheFirstUnreadMessage(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        callback: ResultCallback2<Message?>?
    )
    
    /**
     * 通过消息UID获取消息
     */
    fun getMessageByUid(
        uid: String, 
        callback: ResultCallback2<Message?>?
    )
}
