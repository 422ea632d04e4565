/*
 * Holds one deserialized message about a user's state in a meeting; a payload without userPic
 * decodes with it set to null.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

@Serializable
data class MeetingUserStateDown(
    val mSeqId: String,
    val meetingId: String,
    val fromUserId: String,
    val userState: Int,
    val stateTs: Long,
    val userPic: String? = null
)
