package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

/**
 * 会议信令请求参数。
 */
@Serializable
data class MeetingBaseReq(
    /**
     * 信令序列号。
     */
    val mSeqId: String,
    /**
     * 会议 ID。
     */
    val meetingId: String,
)
