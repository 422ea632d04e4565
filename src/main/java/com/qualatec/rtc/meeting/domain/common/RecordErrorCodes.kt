package com.qualatec.rtc.meeting.domain.common

/**
 * Server error codes of the meeting's record requests.
 */
object RecordErrorCodes {
    /**
     * The record space is full (the record handlers turn it into RecordSpaceNotEnoughEvent).
     */
    private const val RECORD_SPACE_FULL = 42306

    fun recordSpaceFullCode(): Int = RECORD_SPACE_FULL
}
