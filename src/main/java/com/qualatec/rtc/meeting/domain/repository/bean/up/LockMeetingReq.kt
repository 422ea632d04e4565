package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

/**
 * 锁定/解锁会议请求参数。
 *
 * @property mSeqId 信令序列号。
 * @property meetingId 会议 ID。
 * @property lockState 锁定状态。
 * @property syncVersion 版本号。
 */
@Serializable
data class LockMeetingReq(
    val mSeqId: String,
    val meetingId: String,
    val lockState: Int,
    val syncVersion: Long
)
