/*
 * Pairs a UI message with a conversation type as a MessageEvent.
 */
package app.message.event

import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Conversation

class ConversationEvent(
    val conversationType: Conversation.ConversationType,
    val uiMessage: UiMessage) : MessageEvent {
}
