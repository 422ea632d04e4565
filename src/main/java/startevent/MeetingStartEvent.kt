package startevent

import meeting.event.MeetingErrorCode

/**
 * Errors StartMeetingService sends to the start/join page: Failure when starting a meeting
 * failed, Error when joining one failed.
 */
sealed class MeetingStartEvent(open val errorCode: MeetingErrorCode) {
    data class Failure(override val errorCode: MeetingErrorCode) : MeetingStartEvent(errorCode)

    data class Error(override val errorCode: MeetingErrorCode) : MeetingStartEvent(errorCode)
}
