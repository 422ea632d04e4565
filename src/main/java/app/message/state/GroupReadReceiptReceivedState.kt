/*
 * Holds a group read receipt: the conversation and message it belongs to, how many members have
 * read it, and the total count.
 */
package app.message.state

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

data class GroupReadReceiptReceivedState(
    val conversationType: Conversation.ConversationType = Conversation.ConversationType.NONE,
    val targetId: String = "",
    val channelId: String = "",
    val messageUid: String = "",
    val readCount: Int = 0,//已读了几个人
    val totalCount: Int = 0,
    val message: Message? = null,
) : ReadReceiptState
