package app.conversation

import app.broadcast2.Broadcast
import io.rong.imlib.model.Conversation

/**
 * 会话信息事件
 */
data class ConversationInfoEvent(
    val targetId: String = "",
    val channelId: String = "",
    val conversationType: Conversation.ConversationType = Conversation.ConversationType.NONE,
    val conversationTitle: String = "",
    val conversationKey: String = "",
    val version: Long = 0L,
    val officialAccount: Broadcast? = null
)
