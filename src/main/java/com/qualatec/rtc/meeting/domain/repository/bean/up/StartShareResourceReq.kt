package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

/**
 * 开始共享桌面请求
 */
@Serializable
data class StartShareResourceReq(
    val mSeqId: String,
    val meetingId: String,
    val resourceType: Int,
    val syncVersion: Long,
)
