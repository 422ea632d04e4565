/*
 * Serializable request body holding a sequence id, meeting id and target user id.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

@kotlinx.serialization.Serializable
data class UserWaitRoomActReq(
    val mSeqId: String,
    val meetingId: String,
    val toUserId: String,
)
