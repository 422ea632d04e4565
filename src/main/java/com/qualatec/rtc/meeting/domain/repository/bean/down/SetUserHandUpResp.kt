/*
 * Serializable hand-up state for one target user; neither field has a default value.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

@Serializable
data class SetUserHandUpResp(
    val toUserId: String,
    val handUpState: Int,
)
