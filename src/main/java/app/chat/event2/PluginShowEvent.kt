package app.chat.event2

/**
 * Shows the plugin entry (encryption hint) of the extension area.
 */
object PluginShowEvent : EditorEvent
