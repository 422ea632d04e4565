/*
 * Declares what a per-user device aggregate provides. It is an event source for control events and
 * errors, and it exposes merged device state and video-stream state flows next to the microphone,
 * camera and secondary-video holders. It also accepts permission and role flows for the microphone
 * and camera.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.device

import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingRemoteDeviceInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingVideoStreamInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.session.state.CameraPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MicPermission
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * V is passed through unchanged as the type parameter of both video presenters.
 */
interface MeetingDeviceControl<V : Any> : EventFlowSource<MeetingControlEvent, MeetingControlError> {
    val remoteDeviceFlow: StateFlow<MeetingRemoteDeviceInfo>
    val videoStreamFlow: StateFlow<MeetingVideoStreamInfo>
    val microphone: MicAudioStateManager
    val camera: RemoteDeviceVideoPresenter<V>
    val secondaryVideo: RemoteDeviceVideoPresenter<V>

    /**
     * The flows may emit null; MeetingDeviceAggregate drops those emissions before binding.
     */
    fun updateMicPermission(
        micPermissionFlow: Flow<MicPermission?>,
        userRoleFlow: Flow<UserRole?>
    )

    fun updateCameraPermission(
        cameraPermissionFlow: Flow<CameraPermission?>,
        userRoleFlow: Flow<UserRole?>
    )
}
