package app.location

/**
 * Where a located message is placed when the message list jumps to it.
 */
enum class JumpType {
    /** The message is scrolled to the top of the list. */
    TO_TOP
}
