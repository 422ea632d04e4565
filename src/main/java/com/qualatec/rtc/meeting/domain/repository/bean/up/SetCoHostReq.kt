package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

/**
 * @Description: 设置联席主持人权限
 */
@Serializable
data class SetCoHostReq(
    val mSeqId: String,               // 请求的序列号
    val meetingId: String,
    val toUserId: String? = null,              // 要将权限交给哪个人
    val coHostState: Int,
    val syncVersion: Long,
)
