/*
 * Serializable request where mSeqId and meetingId are required, and deviceId and webSourceId
 * default to null.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class ReleaseUserMeetingReq(
    val mSeqId: String,
    val meetingId: String,
    val deviceId: String? = null,
    val webSourceId: String? = null
)
