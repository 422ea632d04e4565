package com.qualatec.rtc.meeting.domain.aggregation.meetinguser

/**
 * Failures of the waiting-room list fetch (WaitingRoomUserManager).
 * EmptyError: the local user may not see the list (not connected / not host), so it is cleared;
 * ExternalError: the server's error code and message.
 */
sealed class WaitingRoomError {
    class EmptyError : WaitingRoomError() {
        override fun toString(): String = "WaitingRoomError.EmptyError"
    }

    data class ExternalError(val code: Int, val message: String?) : WaitingRoomError()
}
