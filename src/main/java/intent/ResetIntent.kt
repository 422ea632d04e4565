package intent

import io.rong.imlib.model.Conversation

/**
 * Resets the input of this conversation.
 */
data class ResetIntent(val targetId: String, val conversationType: Conversation.ConversationType) : ExtensionAction
