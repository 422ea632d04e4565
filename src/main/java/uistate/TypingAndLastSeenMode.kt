package uistate

/** Which of the two the title bar's second line shows. */
enum class TypingAndLastSeenMode {
    TYPING,
    LAST_SEEN
}
