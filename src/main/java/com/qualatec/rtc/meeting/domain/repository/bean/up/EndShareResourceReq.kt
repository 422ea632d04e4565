/*
 * Serializable upstream payload carrying a sequence id, meeting id, integer resource type and Long
 * sync version.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class EndShareResourceReq(
    val mSeqId: String,
    val meetingId: String,
    val resourceType: Int,
    val syncVersion:Long
)
