/*
 * Defines the contract for one meeting participant, generic over the video view type V. It covers
 * identity and role queries, binding and display checks for given views, device start and stop,
 * permission flows set from outside, and host actions that close this user's shares. Events and
 * errors are published through EventFlowSource. The mic and camera enabled getters return one-shot
 * deferred Booleans rather than streams.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser

import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.device.MeetingDeviceControl
import com.qualatec.rtc.meeting.domain.aggregation.session.state.CameraPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MicPermission
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import meeting.event.MeetingError
import meeting.event.MeetingEvent

interface MeetingUserController<V : Any> : EventFlowSource<MeetingEvent, MeetingError> {
    fun setUserInfo(data: MeetingUserInfo)

    fun getUserId(): String

    fun getRemoteId(): String

    fun getUserName(): String

    /**
     * Emits user info together with device info as one MeetingUserData value.
     */
    fun getVideoViewFlow(): StateFlow<MeetingUserData>

    fun getDeviceCount(): Int

    fun getRole(): Int

    fun isSelf(): Boolean

    fun getMicEnabledFlow(): CompletableDeferred<Boolean>

    fun getCameraEnabledFlow(): CompletableDeferred<Boolean>

    fun isHandRaised(): Boolean

    /**
     * The four checks below each take a specific view, so one user can be bound to several views
     * with separate state for each.
     */
    fun isVideoShown(videoView: V): Boolean

    fun isVideoBound(videoView: V): Boolean

    fun isVideoAttached(videoView: V): Boolean

    fun isVideoFrontCamera(videoView: V): Boolean

    override fun release()

    fun bindVideo(videoView: V)

    fun unbindVideo(videoView: V)

    /**
     * Applies a signal user-update event to this participant.
     */
    fun updateUser(userUpdate: MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserUpdate)

    fun getUserInfoFlow(): StateFlow<MeetingUserInfo>

    fun getDeviceController(): MeetingDeviceControl<V>

    fun setCameraPermissionFlow(cameraPermissionFlow: Flow<CameraPermission>)

    fun setMicPermissionFlow(micPermission: Flow<MicPermission>)

    fun stopCamera()

    fun stopMic()

    fun startCamera()

    fun startMic()

    fun refreshDevices()

    /** Host action: closes this user's document share. True on success, null on failure. */
    fun releaseDocShare(): CompletableDeferred<Boolean?>

    /** Host action: closes this user's screen share. True on success, null on failure. */
    fun stopSampling(): CompletableDeferred<Boolean?>
}
