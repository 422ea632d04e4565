package app.message.state

import io.rong.imlib.model.Message

/**
 * Shares EventInstanceDao with the group state, so MessageDeliveredState can hold either.
 */
data class PrivateMessageDeliveredState(
    val messages: List<Message> = emptyList(),
) : EventInstanceDao
