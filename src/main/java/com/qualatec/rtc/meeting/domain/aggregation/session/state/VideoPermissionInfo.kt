/*
 * A serializable video permission paired with a version number, defaulting to Denied at version 0.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session.state

import kotlinx.serialization.Serializable

@Serializable
data class VideoPermissionInfo(
    val videoPermission: VideoPermission = VideoPermission.Denied,
    val version: Long = 0L,
)
