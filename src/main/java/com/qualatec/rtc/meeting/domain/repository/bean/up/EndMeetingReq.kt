/*
 * Internal kotlinx-serializable request body holding mSeqId and meetingId strings.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

/**
 * Property names become the serialized field keys by default.
 */
@Serializable
internal data class EndMeetingReq(
    val mSeqId: String,
    val meetingId: String
)
