package io.rong.imlib.sendmessagemanager

/**
 * 消息移除监听器
 * 消息被移除时回调
 */
interface MessageRemovalListener {
    /**
     * 消息被移除时回调
     * @param msgId 被移除的消息ID
     */
    fun onMessageRemoved(msgId: String)
    
    /**
     * 批量消息被移除时回调
     * @param msgIds 被移除的消息ID列表
     */
    fun onMessagesRemoved(msgIds: List<String>)
}
