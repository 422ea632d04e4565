/*
 * Data-less singleton editor event that asks for the recording to be sent.
 */
package app.chat.event2

object SendRecord : EditorEvent
