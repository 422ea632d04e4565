package uievent

import io.rong.imlib.model.Message
import intent.ExtensionAction

/**
 * The input bar sent this message.
 */
data class MessageSent(val message: Message) : ExtensionAction
