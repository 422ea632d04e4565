/*
 * Serializable request payload naming a meeting and a target user, tagged with a sequence id and a
 * sync version.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class SetSpeakerReq(
    val mSeqId: String,
    val meetingId: String,
    val toUserId: String,
    val syncVersion: Long
)
