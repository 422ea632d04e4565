package app.chat.event

/**
 * Which view of a message item was clicked, passed from the item providers to the message list's
 * click handling: the forward button in each list mode, and the two translation results.
 */
enum class MessageClickInfo {
    MessageListForward,
    MessagePinForward,
    MessageInfoForward,
    MessageStarForward,
    TextTranslation,
    SpeechToTextTranslation
}
