package app.message.state

import delivery.DeliveredState

import io.rong.imlib.model.Message

/**
 * 群组消息送达状态
 * @param targetId ID
 * @param channelId 频道ID
 * @param totalCount 总数
 * @param messages 已送达的消息
 */
data class GroupMessageDeliveredState(
    val targetId: String = "",
    val channelId: String = "",
    val totalCount: Int = 0,
    val messages: List<Message> = emptyList(),
) : DeliveredState
