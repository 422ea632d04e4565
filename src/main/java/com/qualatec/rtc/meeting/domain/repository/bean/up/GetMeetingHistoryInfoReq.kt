/*
 * Serializable payload with one defaulted seqId field, so it can be built without arguments.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class GetMeetingHistoryInfoReq(
    val seqId: String = ""
)
