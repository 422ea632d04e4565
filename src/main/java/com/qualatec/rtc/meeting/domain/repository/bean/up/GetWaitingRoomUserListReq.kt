package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

/**
 * 获取等候室用户列表请求
 **/
@Serializable
data class GetWaitingRoomUserListReq(
    val meetingId: String,
    val syncTime: Long
)
