package app.chat.event2

/**
 * The input bar stopped editing.
 */
object InputStoppedEvent : EditorEvent
