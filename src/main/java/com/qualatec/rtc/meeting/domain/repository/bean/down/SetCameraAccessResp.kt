/*
 * Decodes a camera-access response and applies it as a meeting-state update, turning its int code
 * into a VideoPermission written to the session's basic-info flow.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.updateVideoPermission
import com.qualatec.rtc.meeting.domain.repository.MeetingStateUpdater
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable

/**
 * The field has no default value, so decoding fails when it is absent.
 */
@Serializable
data class SetCameraAccessResp(
    val cameraAccessState: Int,
) : MeetingStateUpdater {
    /**
     * Changes the passed flow in place and returns nothing.
     */
    override fun updateBasicInfo(updateFlow: MutableStateFlow<MeetingSessionBasicInfo>) {
        // The raw int is converted with VideoPermission.fromCode before the basic-info flow is
        // updated.
        updateFlow.updateVideoPermission(
            VideoPermission.fromCode(
                cameraAccessState
            )
        )
    }
}
