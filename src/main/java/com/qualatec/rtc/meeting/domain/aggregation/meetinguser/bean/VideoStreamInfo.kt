/*
 * Serializable open flag and publish state; with no arguments, closed but marked Published.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean

import com.qualatec.rtc.common.domain.rtc.stream.StreamState
import kotlinx.serialization.Serializable

@Serializable
data class VideoStreamInfo(
    val isOpen: Boolean = false,
    val publishState: StreamState.PublishState = StreamState.PublishState.Published
)
