package app.message.state

import io.rong.imlib.model.Message

/**
 * Shares ReadReceiptState with the group receipt, so ReadReceiptReceivedState can hold either.
 */
data class PrivateReadReceiptReceivedState(
    val message: Message? = null,
) : ReadReceiptState
