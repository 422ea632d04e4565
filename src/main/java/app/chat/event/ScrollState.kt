package app.chat.event

/**
 * Direction of the message list's scroll as the list listener reports it: the list came to rest,
 * or it moves towards older (up) or newer (down) messages.
 */
enum class ScrollState {
    IDLE,
    SCROLL_UP,
    SCROLL_DOWN
}
