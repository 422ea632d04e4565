/*
 * Data-less singleton editor event that asks for playback to be cancelled.
 */
package app.chat.event2

object CancelPlayback : EditorEvent
