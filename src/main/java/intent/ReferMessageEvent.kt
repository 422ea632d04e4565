package intent

import io.rong.imlib.model.Message

/**
 * A message to refer to.
 */
data class ReferMessageEvent(val message: Message) : ExtensionAction
