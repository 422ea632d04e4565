package app.chat.event

/**
 * Posted on "key_update_unread_count" when a message of the conversation [messageKey]
 * (CurrentConversation.getMessageKey) arrives or is recalled while the list is not at its bottom.
 */
data class UnreadCountEvent(val messageKey: String)
