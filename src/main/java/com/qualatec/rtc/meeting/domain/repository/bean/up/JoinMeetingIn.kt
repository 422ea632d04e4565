package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

/**
 * 上行-加入会议.
 */
@Serializable
data class JoinMeetingIn(
    val mSeqId: String,
    val meetingCode: String,
    val userNickName: String,
    val userPic: String? = null,
    val meetingPassword: String? = null,
    val kickInRoom: Int? = null,
    val webSourceId: String? = null,
    val joinTicket: String? = null,
    val joinPending: Int? = null,
)
