/*
 * Editor event carrying the camera's save path and its maximum record duration.
 */
package app.chat.event2

data class OpenCamera(val savePath: String, val maxRecordDuration: Int) : EditorEvent
