/*
 * Serializable payload of meetingLifeId, gmtOffset and lan, each with a default so callers may
 * pass any subset.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class GetMeetingUserLogReq(
    val meetingLifeId: String = "",
    val gmtOffset: Int = 0,
    val lan: String = ""
)
