/*
 * Serializable request naming a meeting, with its mSeqId and a lastJoinTime timestamp.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class BatWatingUserActMeetingReq(
    val mSeqId: String,
    val meetingId: String,
    val lastJoinTime: Long
)
