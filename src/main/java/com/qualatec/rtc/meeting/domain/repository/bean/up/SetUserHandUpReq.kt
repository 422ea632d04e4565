/*
 * Serializable request payload carrying a target user's hand-up state as an Int, along with the
 * meeting, a sequence id and a sync version.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class SetUserHandUpReq(
    val mSeqId: String,
    val meetingId: String,
    val toUserId: String,
    val handUpState: Int,// 是否举手
    val syncVersion: Long
)
