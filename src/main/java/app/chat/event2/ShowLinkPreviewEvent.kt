package app.chat.event2

/**
 * Shows the loaded link preview.
 */
data class ShowLinkPreviewEvent(val text: String?, val url: String?, val title: String?) : EditorEvent
