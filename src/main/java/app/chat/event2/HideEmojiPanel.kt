/*
 * Data-less singleton editor event that asks for the emoji panel to be hidden.
 */
package app.chat.event2

object HideEmojiPanel : EditorEvent
