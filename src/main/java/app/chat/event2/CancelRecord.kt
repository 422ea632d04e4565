/*
 * Data-less singleton editor event that asks for recording to be cancelled.
 */
package app.chat.event2

object CancelRecord : EditorEvent
