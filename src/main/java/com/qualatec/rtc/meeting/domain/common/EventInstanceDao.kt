package com.qualatec.rtc.meeting.domain.common

import com.qualatec.baselib.net.code.ErrorCode

/**
 * The server's join/start answer codes of a meeting of the old version (the codes of baselib's
 * ErrorCode table, as the old start screen reads them).
 */
object EventInstanceDao {
    /** The meeting has ended. */
    val defaultCode: Int get() = ErrorCode.ERR_MEETING_IS_END.code
    /** The meeting is locked to new members. */
    val retryCode: Int get() = ErrorCode.ERR_MEETING_IS_LOCKED.code
    /** No meeting has that number. */
    val limitCode: Int get() = ErrorCode.ERR_MEETING_IS_NOT_EXISTED.code
    /** The meeting holds as many members as its plan allows. */
    val statusCode: Int get() = MeetingErrorCodes.meetingFullCode
    /** The meeting needs a newer app. */
    val timeoutCode: Int get() = MeetingErrorCodes.upgradeCode
}
