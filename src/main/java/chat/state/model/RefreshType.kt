package chat.state.model

/**
 * Why the message list was reloaded: first load, the first page of history, or a page added
 * below (pull up) or above (pull down).
 */
enum class RefreshType {
    INIT,
    INIT_HISTORY_MESSAGES,
    PULL_UP_MORE,
    PULL_DOWN_MORE
}
