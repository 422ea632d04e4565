/*
 * Sends a zero count and an empty list, then closes the producer; used when the delivery request
 * fails.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import io.rong.imlib.model.GroupMessageDeliverUser

internal suspend fun kotlinx.coroutines.channels.ProducerScope<Pair<Int, List<GroupMessageDeliverUser>>>.emitEmptyDeliverUsers() {
    send(Pair(0, arrayListOf()))
    close()
}
