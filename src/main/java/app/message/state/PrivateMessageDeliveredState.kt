package app.message.state

import delivery.DeliveredState

import io.rong.imlib.model.Message

/**
 * Shares DeliveredState with the group state, so MessageDeliveredState can hold either.
 */
data class PrivateMessageDeliveredState(
    val messages: List<Message> = emptyList(),
) : DeliveredState
