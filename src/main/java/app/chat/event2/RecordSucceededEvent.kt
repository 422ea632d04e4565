package app.chat.event2

/**
 * A long-press recording started.
 */
object RecordSucceededEvent : EditorEvent
