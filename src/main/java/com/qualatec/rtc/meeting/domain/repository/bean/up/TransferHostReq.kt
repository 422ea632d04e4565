/*
 * Serializable request for transferring the host role, carrying mSeqId, meetingId, the target
 * toUserId and syncVersion.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class TransferHostReq(
    val mSeqId: String,
    val meetingId: String,
    val toUserId: String,
    val syncVersion: Long
)
