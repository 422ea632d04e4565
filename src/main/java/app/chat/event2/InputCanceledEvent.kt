package app.chat.event2

/**
 * Editing in the input bar was cancelled.
 */
object InputCanceledEvent : EditorEvent
