/*
 * Holds a microphone's publish state and mute readiness; a new value defaults to Unpublished and
 * PreviewReady.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.camera2.CameraState2
import com.qualatec.rtc.common.domain.rtc.stream.StreamState

data class MicInfo(
    val publishState: StreamState.PublishState = StreamState.PublishState.Unpublished,
    val mute:CameraState2.ReadyState = CameraState2.ReadyState.PreviewReady
)
