package app.chat.event2

/**
 * Hides the link preview.
 */
object HideLinkPreviewEvent : EditorEvent
