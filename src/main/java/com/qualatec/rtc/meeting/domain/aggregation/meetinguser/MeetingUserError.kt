/*
 * Two meeting-user errors: empty, or external with code and message.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser

sealed class MeetingUserError {
    class EmptyError : MeetingUserError()
    data class ExternalError(val code: Int, val message: String?) : MeetingUserError()
}
