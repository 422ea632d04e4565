package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

/**
 * 下行-加入会议: the reply to a join, carrying the joined meeting's life info.
 */
@Serializable
data class JoinMeetingOut(
    val meetingLifeInfoOut: MeetingLifeInfoOut
)
