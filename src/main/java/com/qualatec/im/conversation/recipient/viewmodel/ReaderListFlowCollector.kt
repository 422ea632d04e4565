/*
 * Asks the read receipt manager for a message's group reader list, handing this producer to
 * ReadReceiptCallback, then suspends until the producer is closed.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import io.rong.imlib.ReadReceiptV2Manager
import io.rong.imlib.model.GroupMessageReader
import io.rong.imlib.model.Message
import kotlinx.coroutines.channels.awaitClose

internal suspend fun kotlinx.coroutines.channels.ProducerScope<List<GroupMessageReader>>.collectReaderList(
    targetMessage: Message
) {
    ReadReceiptV2Manager.getInstance().getGroupMessageReaderList(
        targetMessage,
        ReadReceiptCallback(this, targetMessage)
    )
    awaitClose()
}
