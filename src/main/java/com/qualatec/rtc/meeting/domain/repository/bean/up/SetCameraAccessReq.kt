package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

/**
 * @Description: 摄像头控制
 */
@Serializable
data class SetCameraAccessReq(
    val mSeqId: String,               // 请求的序列号
    val meetingId: String,
    val cameraAccessState: Int,
    val syncVersion: Long,
)
