/*
 * Produces the delivered-user list for a group voice message: content that is not an
 * HQVoiceMessage yields one empty list, and otherwise the request goes to ChannelClient with
 * GroupDeliverUsersCallback sending the result and closing.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import io.rong.imlib.ChannelClient
import io.rong.imlib.model.GroupMessageDeliverUser
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 拉取群组中已投递的语音用户列表（仅 HQVoiceMessage 类型）。
 * @param targetMessage 目标消息
 */
suspend fun ProducerScope<List<GroupMessageDeliverUser>>.groupDeliverUsersFlow(
    targetMessage: Message
) {
    val messageContent = targetMessage.content
    if (messageContent !is HQVoiceMessage) {
        send(emptyList())
        close()
        return
    }
    ChannelClient.getInstance().getGroupVoiceMessageReader(
        targetMessage.targetId,
        targetMessage.channelId,
        targetMessage.uId,
        GroupDeliverUsersCallback(this, targetMessage)
    )
    // Keeps the producer suspended until the callback closes the channel or the collector cancels.
    awaitClose {
    }
}
