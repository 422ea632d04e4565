package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

/**
 * 上行-离开会议.
 */
@Serializable
data class LeaveMeetingIn(
    val mSeqId: String,
    val meetingId: String,
    val newHostId: String? = null,
)
