/*
 * Serializable request pairing a meeting id with an integer waiting flag and a sync version.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class SetWaitingEnableReq(
    val mSeqId: String,
    val meetingId: String,
    val enableWaiting: Int,
    val syncVersion: Long
) {
}
