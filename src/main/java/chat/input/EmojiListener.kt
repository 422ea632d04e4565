package chat.input

/** Receives the emoji picked on the emoji board in quick mode, as its text. */
interface EmojiListener {
    fun onEmojiSelected(emojiChar: String)
}
