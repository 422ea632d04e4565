/*
 * Wraps the private-message delivery-time query for one message, keyed by its uId and channelId,
 * in a cold Flow. The flow emits one Long: the time, or 0L on error.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import io.rong.imlib.ChannelClient
import io.rong.imlib.model.Message
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun DeliveryTimeCallbackFlow(targetMessage: Message): Flow<Long> = callbackFlow {

    ChannelClient.getInstance()
        .getPrivateMessageDeliverTime(
            targetMessage.uId,
            targetMessage.channelId,
            DeliveryTimeCallback(this)
        )

    // Keeps the flow open until the callback closes the channel.
    awaitClose()
}
