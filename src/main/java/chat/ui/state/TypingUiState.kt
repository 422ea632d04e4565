package chat.ui.state

import com.qualatec.im.conversation.model.TypingInfo

/** What the other side is doing (typing text or speaking), with the text and the action text shown. */
data class TypingUiState(
    val type: TypingInfo.Typing.Type?,
    val typingText: String?,
    val typingActionText: String?
)
