package com.qualatec.rtc.meetingkit.start

import meeting.event.MeetingErrorCode

/**
 * A start or join failure as the start screen reads it: the code table of the meeting's version and
 * the server's code (an error that is not the server's answer carries -1, which no table names).
 */
data class JoinResult(val codes: MeetingVersionCodes, val code: Int) {
    constructor(errorCode: MeetingErrorCode) : this(
        NewVersionCodes,
        (errorCode as? MeetingErrorCode.ExternalError)?.code ?: -1
    )
}
