/*
 * Sealed emoji events: show quick emoji with a version, hide it, or select one.
 */
package app.chat.event2

sealed interface EmojiEvent {
    data class ShowQuickEmoji(val version: Long) : EmojiEvent
    object HideQuickEmoji : EmojiEvent
    data class SelectedEmoji(val emojiInfo: String) : EmojiEvent
}
