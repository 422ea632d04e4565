/*
 * Serializable meeting device settings whose defaults are no mute-all, open mic allowed and the
 * default video permission.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session.state

import kotlinx.serialization.Serializable

@Serializable
data class MeetingDeviceInfo constructor(
    val muteAll: Boolean = false,
    val allowOpenMic: Boolean = true,
    val videoPermissionInfo: VideoPermissionInfo = VideoPermissionInfo()
)
