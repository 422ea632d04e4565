package com.qualatec.rtc.meeting.domain.common

import com.qualatec.baselib.net.code.ErrorCode

/**
 * Join/start answer codes that the start screen handles whatever the meeting's version (the codes
 * the old start screen handles: baselib's ErrorCode table, 403103 and 17100).
 */
object MeetingErrorCodes {
    /** The plan's member limit is reached (a 403xxx plan limit). */
    const val meetingFullCode = 403103
    /** The meeting needs a newer app version. */
    const val upgradeCode = 17100
    /** The user is in the meeting on another device: joining again moves them here. */
    val hasCallCode: Int get() = ErrorCode.ERR_MEETING_JOIN_ON_OTHER_PLATFORM.code
    val passwordRequiredCode: Int get() = ErrorCode.ERR_MEETING_PASSWORD_IS_EMPTY.code
    val passwordErrorCode: Int get() = ErrorCode.ERR_MEETING_PASSWORD_ERROR.code
    /** The team's plan has expired: the tree's code tables hold no code for it (no answer carries it). */
    const val packageExpiredCode = Int.MIN_VALUE
}
