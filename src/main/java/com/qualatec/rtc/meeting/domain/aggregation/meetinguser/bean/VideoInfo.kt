/*
 * Immutable, serializable snapshot of one video feed: open and loading flags, stream size,
 * first-frame flag, publish state and video permission.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean

import com.qualatec.rtc.common.domain.rtc.stream.StreamSize
import com.qualatec.rtc.common.domain.rtc.stream.StreamState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import kotlinx.serialization.Serializable

/**
 * With all defaults this is a closed feed that reports Published yet has permission Denied.
 */
@Serializable
data class VideoInfo(
    val isOpened: Boolean = false,
    val isLoading: Boolean = false,
    val size: StreamSize = StreamSize(),
    val firstFrameReceived: Boolean = false,
    val publishState: StreamState.PublishState = StreamState.PublishState.Published,
    val videoPermission: VideoPermission = VideoPermission.Denied
)
