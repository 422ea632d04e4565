/*
 * Error value carrying a failure code and optional message, usable as a Throwable.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser

data class GetWaitError(val code: Int, val errorMessage: String?) : Throwable()
