package com.qualatec.rtc.meeting.domain.aggregation.session

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionShare
import com.qualatec.rtc.meeting.domain.common.bean.SharingType

/**
 * SharingTypeLambda
 *
 * Determines the sharing type for the given user id
 */
internal val SharingTypeLambda: suspend (String, MeetingSessionShare) -> SharingType = { userId, shareInfo ->
    shareInfo.resolveSharingType(userId)
}
