package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

/**
 * cancel speaker req
 * @param meetingId meeting Id
 */
@Serializable
data class UnSetSpeakerReq(
    val mSeqId: String,
    val meetingId: String,
    val toUserId: String,
    val syncVersion: Long
)
