/*
 * Serializable user id, name and icon that default to empty strings, so input missing these fields
 * still decodes.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean

import kotlinx.serialization.Serializable

@Serializable
data class MeetingUserSimpleInfo(
    val userId: String = "",
    val userName: String = "",
    val userIcon: String = ""
)
