/*
 * Serializable payload with one user's meeting attributes; only the meeting and user ids are
 * required, and the other fields default to null.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

@Serializable
data class PubUserAttrsData(
    val meetingId: String,
    val userId: String,
    val nickName: String? = null,
    val userPic: String? = null,
    val handUpState: Int? = null,
    val coHostState: Int? = null
)
