/*
 * Serializable request carrying the meeting, resource owner and target user, integer resource
 * type, state and action codes, sequence id and sync version.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class UserResourceCtrlReq(
    val mSeqId: String,
    val meetingId: String,
    val resourceUserId: String,
    val resourceType: Int,
    val resourceState: Int,
    val resourceAction: Int,
    val toUserId: String,
    val syncVersion: Long
)
