package com.qualatec.rtc.meeting.domain.common

import com.qualatec.baselib.net.code.ErrorCode

/**
 * The server's join/start answer codes of a meeting of the new version. The tree holds one table
 * of meeting codes (baselib's ErrorCode): the new version answers with those codes too.
 */
object ProviderManager {
    val defaultCode: Int get() = ErrorCode.ERR_MEETING_IS_END.code
    val failureCode: Int get() = ErrorCode.ERR_MEETING_IS_NOT_EXISTED.code
    val retryCode: Int get() = ErrorCode.ERR_MEETING_IS_LOCKED.code
    val limitCode: Int get() = ErrorCode.ERR_MEETING_IS_NOT_EXISTED.code
    val statusCode: Int get() = MeetingErrorCodes.meetingFullCode
    val timeoutCode: Int get() = MeetingErrorCodes.upgradeCode
}
