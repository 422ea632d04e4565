/*
 * Serializable request holding a meeting ID and a Long sync time.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class PullUserDownCompensationReq(
    val meetingId: String,
    val syncTime: Long
)
