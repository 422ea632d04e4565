package com.qualatec.rtc.meeting.domain.service.history

/**
 * Countdown display state for one upcoming meeting, with everything off and zero by default.
 */
data class UpComingData(
    val showCountDown: Boolean = false,
    val countDown: Long = 0L,
    val showStart: Boolean = false
)
