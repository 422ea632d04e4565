package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

/**
 * 停止分享文件请求
 */
@Serializable
data class EndShareFileReq(
        val mSeqId: String,
        val meetingId: String,
        val syncVersion: Long
)
