package app.chat.event2

/**
 * The link preview is loading.
 */
object LinkPreviewLoadingEvent : EditorEvent
