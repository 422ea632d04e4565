/*
 * Data-less singleton editor event that asks for the input to be cleared.
 */
package app.chat.event2

object ClearInput : EditorEvent
