/*
 * Immutable value holding a duration as text and as seconds.
 */
package app.timer

data class MeetingTimerState(
    val durationString: String = "",
    val durationSecond: Long = 0L
)
