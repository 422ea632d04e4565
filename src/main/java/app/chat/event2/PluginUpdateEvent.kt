package app.chat.event2

/**
 * Updates the plugin entry with a new value.
 */
data class PluginUpdateEvent(val value: Int) : EditorEvent
