/*
 * Data-less singleton editor event that asks for recording to be stopped.
 */
package app.chat.event2

object StopRecord : EditorEvent
