package chat.input

import io.rong.imlib.model.Message

/**
 * Listener of the quoted-message bar above the text input: its cancel button and a tap on the
 * quoted message.
 */
interface MessageListener {
    /** The quote was dismissed with the bar's cancel button. */
    fun onCancel()

    /** The quoted message (the bar itself) was tapped. */
    fun onMessageSent(message: Message)
}
