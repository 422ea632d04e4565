/*
 * Editor event reporting a recording failure with an integer cause code.
 */
package app.chat.event2

data class RecordFailed(val cause: Int) : EditorEvent
