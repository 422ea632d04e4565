/*
 * Holds one deserialized meeting state message; a payload without toDeviceId decodes with it set
 * to null.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

@Serializable
data class MeetingStateDown(
    val mSeqId: String,
    val meetingId: String,
    val meetingState: Int,
    val toDeviceId: String? = null,
    val stateTs: Long
)
