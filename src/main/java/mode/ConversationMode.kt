package mode

/**
 * The mode the conversation screen is in: the plain message list, multi-select editing of
 * messages, or in-conversation search. ModeController enters and exits them.
 */
enum class ConversationMode {
    NORMAL,
    EDIT,
    SEARCH
}
