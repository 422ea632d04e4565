/*
 * Sends the snap start time stored for a message's uId, or 0 when no snap info exists, then closes
 * the producer.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import com.qualatec.im.destruct.SnapMessageManager
import io.rong.imlib.model.Message

internal suspend fun kotlinx.coroutines.channels.ProducerScope<Long>.emitSnapStartTime(
    targetMessage: Message
) {
    val time = SnapMessageManager
        .getSnapMessageInfo(targetMessage.uId)?.snapStartTime ?: 0L
    send(time)
    close()
}
