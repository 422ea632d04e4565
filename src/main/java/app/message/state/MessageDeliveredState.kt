package app.message.state

import delivery.DeliveredState

/**
 * 消息送达状态
 */
data class MessageDeliveredState(
    val isPrivateMessageDelivered: Boolean = false,
    val isGroupMessageDelivered: Boolean = false,
    val messageDeliveredState: DeliveredState,
)
