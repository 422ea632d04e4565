/*
 * Data-less singleton editor event that asks for a paused recording to resume.
 */
package app.chat.event2

object ResumeRecord : EditorEvent
