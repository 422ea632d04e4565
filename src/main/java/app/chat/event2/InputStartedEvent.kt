package app.chat.event2

/**
 * The input bar started editing.
 */
object InputStartedEvent : EditorEvent
