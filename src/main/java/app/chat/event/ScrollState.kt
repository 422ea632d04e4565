package app.chat.event

/**
 * Direction of the message list's scroll as the list listener reports it: the list came to rest,
 * or the finger pulls it down towards older messages (down) or pushes it up towards newer ones (up).
 */
enum class ScrollState {
    IDLE,
    SCROLL_UP,
    SCROLL_DOWN
}
