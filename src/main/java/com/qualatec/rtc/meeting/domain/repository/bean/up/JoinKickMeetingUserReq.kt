package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

/**
 * 准入/踢出用户请求
 **/
@Serializable
data class JoinKickMeetingUserReq(
    val mSeqId: String,
    val meetingId: String,
    val toUserId: String,
)
