/*
 * Requests a message's group delivery list by uId, targetId and channelId, then suspends for the
 * result.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import io.rong.imlib.ChannelClient
import io.rong.imlib.model.GroupMessageDeliverUser
import io.rong.imlib.model.Message
import kotlinx.coroutines.channels.awaitClose

internal suspend fun kotlinx.coroutines.channels.ProducerScope<Pair<Int, List<GroupMessageDeliverUser>>>.collectDeliverUsers(
    targetMessage: Message,
    model: RecipientViewModel
) {
    ChannelClient.getInstance().getGroupMessageDeliverList(
        targetMessage.uId,
        targetMessage.targetId,
        targetMessage.channelId,
        DeliverUserListCallback(model, targetMessage, this)
    )
    // Without this the producer would return and close the channel before the callback fires.
    awaitClose()
}
