/*
 * Data-less singleton editor event that asks for recording to be paused.
 */
package app.chat.event2

object PauseRecord : EditorEvent
