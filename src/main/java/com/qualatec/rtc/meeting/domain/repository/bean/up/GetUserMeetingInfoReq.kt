package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

/**
 * 获取用户会议信息请求
 **/
@Serializable
data class GetUserMeetingInfoReq(
    val meetingCode: String = ""
)
