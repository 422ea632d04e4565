/*
 * Serializable request carrying a meeting id, target user id, that user's nickname value, a
 * sequence id and a numeric sync version.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class changeUserNickNameReq(
    val mSeqId: String,
    val meetingId: String,
    val toUserId: String,
    val toUserNickName: String,
    val syncVersion: Long,
)
