package app.chat.event

import io.rong.imlib.model.Message

/**
 * Posted on "key_update_read_receipt" when the open conversation's messages have been read up to
 * a point: [messages] holds the messages that bound the read range.
 */
data class ReadReceiptEvent(val messages: List<Message>)
