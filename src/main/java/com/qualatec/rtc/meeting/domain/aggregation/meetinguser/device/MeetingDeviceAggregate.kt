/*
 * Builds one user's device state from three holders sharing the same userId: a microphone manager,
 * a camera presenter and a screen-stream presenter. Their info flows are combined into two eagerly
 * started state flows. One carries permissions and open states, the other carries open and publish
 * states for each video stream. Permission and role flows are bound after construction, with null
 * emissions filtered out. release tears down the holders and then the hub.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.device

import com.qualatec.rtc.common.domain.rtc.stream.StreamType
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingRemoteDeviceInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingVideoStreamInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.VideoStreamInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.CameraPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MicPermission
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

/**
 * Control events and errors go through hub by delegation, so a caller can pass a shared hub;
 * otherwise each aggregate creates its own InternalFlowable.
 */
open class MeetingDeviceAggregate<V : Any>(
    private val userId: String,
    private val hub: InternalFlowable<MeetingControlEvent, MeetingControlError> = InternalFlowable(),
) : MeetingDeviceControl<V>,
    FlowHub<MeetingControlEvent, MeetingControlError> by hub {
    override val microphone: MicAudioStateManager = MicAudioStateManager(userId)
    override val camera: RemoteDeviceVideoPresenter<V> =
        RemoteDeviceVideoPresenter(userId, streamType = StreamType.Camera)
    override val secondaryVideo: RemoteDeviceVideoPresenter<V> =
        RemoteDeviceVideoPresenter(userId, streamType = StreamType.Screen)

    /**
     * Recomputes whenever any of the three sources emits. The camera permission is rewritten with
     * the camera's current open state, so consumers read one merged value, while the screen info
     * passes through unchanged. combine waits for every source to emit once, so until then readers
     * see the empty MeetingRemoteDeviceInfo given as the initial value.
     */
    override val remoteDeviceFlow: StateFlow<MeetingRemoteDeviceInfo> =
        combine(
            microphone.micAudioInfoState,
            camera.videoInfoFlow,
            secondaryVideo.videoInfoFlow
        ) { micPermission, videoPermission, whiteboardPermission ->
            MeetingRemoteDeviceInfo(
                micState = micPermission,
                cameraState = videoPermission.copy(
                    videoPermission = videoPermission.videoPermission.withOpenState(
                        videoPermission.isOpened
                    )
                ),
                shareState = whiteboardPermission
            )
        }.stateIn(
            scope = this,
            started = SharingStarted.Eagerly,
            initialValue = MeetingRemoteDeviceInfo()
        )

    /**
     * Keeps only isOpened and publishState for each video stream. Like remoteDeviceFlow, it starts
     * eagerly in this aggregate's scope and holds an empty MeetingVideoStreamInfo until both
     * presenters have emitted.
     */
    override val videoStreamFlow: StateFlow<MeetingVideoStreamInfo> =
        combine(
            camera.videoInfoFlow,
            secondaryVideo.videoInfoFlow
        ) { camera, video ->
            MeetingVideoStreamInfo(
                cameraStream = VideoStreamInfo(
                    isOpen = camera.isOpened,
                    publishState = camera.publishState
                ),
                shareStream = VideoStreamInfo(
                    isOpen = video.isOpened,
                    publishState = video.publishState
                )
            )
        }.stateIn(
            scope = this,
            started = SharingStarted.Eagerly,
            initialValue = MeetingVideoStreamInfo()
        )

    /** The three holders are released together with the hub. */
    override fun release() {
        microphone.release()
        camera.release()
        secondaryVideo.release()
        hub.release()
    }

    override fun updateCameraPermission(
        cameraPermissionFlow: Flow<CameraPermission?>,
        userRoleFlow: Flow<UserRole?>
    ) {
        // filterNotNull skips null permission or role emissions rather than passing them on, so
        // the camera presenter only ever receives non-null values from these flows.
        camera.bindPermissionAndRole(cameraPermissionFlow.filterNotNull(), userRoleFlow.filterNotNull())
    }

    override fun updateMicPermission(
        micPermissionFlow: Flow<MicPermission?>,
        userRoleFlow: Flow<UserRole?>
    ) {
        // Same null filtering as for the camera, applied to the microphone's permission and role
        // bindings.
        microphone.bindPermissionFlows(micPermissionFlow.filterNotNull(), userRoleFlow.filterNotNull())
    }
}
