/*
 * Turns meeting events and control errors from the pool view model into toasts and request dialogs
 * for the local user. observeMeeting subscribes two flows in the view model's scope: events are
 * split by type into resource-control handlers and role-change notices, and errors are narrowed to
 * the waiting-room action errors. Requests to turn a device on open dialogs through a lazily
 * built, registered HostRequestDialogHandler. Commands that turn a device off show notices or stop
 * local sharing. stopObserving cancels both subscriptions and releases the handler.
 */
package com.qualatec.rtc.meetingkit.pool.rule.control

import androidx.lifecycle.viewModelScope
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.common.ProviderManager
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import com.qualatec.rtc.meetingkit.pool.layout.bottom.share.rule.LocalScreenShareManager
import com.qualatec.rtc.meetingkit.utils.ResourceUtil
import com.qualatec.rtc.meetingkit.utils.ToastUtil
import meeting.cohost.HostRequestDialogHandler
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.ActionError as WaitingRoomControlError
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.ActionError.AdmitAllInMeetingError
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.ActionError.AdmitUserInMeetingError
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.ActionError.RemoveWaitRoomAllError
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.ActionError.RemoveWaitRoomUserError
import meeting.event.MeetingErrorCode.ExternalError
import meeting.event.MeetingEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.LocalUserEvent.UserRoleChanged
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveAccept
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveCommand
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveReject
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveRequest
import util.ResourceUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class ControlRule(
    val activity: QuataLiaActivity
) {
    /**
     * Built and registered on first access; stopObserving releases it.
     */
    private val controller: HostRequestDialogHandler by lazy {
        HostRequestDialogHandler(activity).also {
            it.register()
        }
    }

    private var meetingEventJob: Job? = null
    private var meetingErrorJob: Job? = null

    fun observeMeetingEvents(viewModel: QuataLiaModel) {
        // Cancelling the previous job first stops a second call from leaving two collectors that
        // would each show every toast.
        meetingEventJob?.cancel()
        // The job is launched in the view model's scope, so it runs until it is cancelled here or
        // the view model is cleared.
        meetingEventJob = viewModel.allMeetingEvent
            .onEach<MeetingEvent> { event ->
                when (event) {
                    is ResourceControlEvent -> {
                        dispatchControlEvent(event)
                    }

                    is UserRoleChanged -> {
                        notifyRoleChange(event.before, event.userRole)
                    }

                    else -> {
                        // nothing
                    }
                }
            }
            .launchIn(viewModel.viewModelScope)
    }

    fun observeMeetingErrors(viewModel: QuataLiaModel) {
        meetingErrorJob?.cancel()
        // The filter and cast keep only waiting-room action errors; every other error type is
        // dropped before handleControlError.
        meetingErrorJob = viewModel.allMeetingError
            .filter { it is WaitingRoomControlError }
            .map { it as WaitingRoomControlError }
            .onEach { error ->
                handleControlError(error)
            }
            .launchIn(viewModel.viewModelScope)
    }

    /**
     * Both subscriptions read activity.poolModel, so the activity's model must be ready before
     * this is called.
     */
    fun observeMeeting() {
        observeMeetingEvents(activity.poolModel)
        observeMeetingErrors(activity.poolModel)
    }

    fun stopObserving() {
        meetingEventJob?.cancel()
        meetingErrorJob?.cancel()
        controller.release()
    }

    /**
     * Both remove errors show the retry toast. Both admit errors are routed by their error code.
     * Other action errors are ignored.
     */
    private fun handleControlError(error: WaitingRoomControlError) {
        when (error) {
            is RemoveWaitRoomUserError,
            is RemoveWaitRoomAllError -> {
                ToastUtil.showRetryToast()
            }

            is AdmitUserInMeetingError -> {
                handleErrorCode(error.externalError.code)
            }

            is AdmitAllInMeetingError -> {
                val externalError = error.externalError
                // externalError is type-checked here; if it is not an ExternalError, -1 is used as
                // the code.
                val errorCode = if (externalError is ExternalError) externalError.code
                else -1
                handleErrorCode(errorCode)
            }

            else -> {
            }
        }
    }

    /**
     * Only a code equal to ProviderManager.statusCode gets the join-limit toast; any other code,
     * including the -1 fallback, gets the retry toast unless statusCode is itself -1.
     */
    private fun handleErrorCode(errorCode: Int) {
        if (errorCode == ProviderManager.statusCode) {
            ToastUtil.showJoinLimitToast()
        } else {
            ToastUtil.showRetryToast()
        }
    }

    private fun notifyCameraRejected(event: ReceiveReject) {
        // If the rejecting user is no longer found among remote users, no toast is shown.
        activity.poolModel.getRemoteUser(event.fromUserId)?.let { targetUser ->
            ToastUtil.showToast(
                ResourceUtils.getString(
                    R.string.meeting_device_controller_user_reject_open_camera,
                    targetUser.getUserName()
                )
            )
        }
    }

    private fun notifyMicRequestCancelled(event: ReceiveReject) {
        activity.poolModel.getRemoteUser(event.fromUserId)?.let { targetUser ->
            ToastUtil.showToast(
                targetUser.getUserName() + " " + ResourceUtils.getString(R.string.meeting_device_dialog_ask_open_mic_cancle)
            )
        }
    }

    private fun handleDeviceRequest(event: ReceiveReject) {
        when (event.resourceType) {
            ResourceType.Camera -> {
                notifyCameraRejected(event)
            }

            ResourceType.Mic -> {
                notifyMicRequestCancelled(event)
            }

            else -> {
            }
        }
    }

    private fun showCameraNotice(event: ReceiveCommand) {
        // A command sent by the host uses the host wording; any other sender gets the co-host
        // wording.
        ToastUtil.showToast(
            ResourceUtil.getStringById(
                activity, if (event.fromHost) {
                    R.string.meeting_device_controller_host_close_mine_camera
                } else {
                    R.string.meeting_co_host_stop_video
                }
            )
        )
    }

    private fun showMicNotice(event: ReceiveCommand) {
        ToastUtil.showToast(
            ResourceUtil.getStringById(
                activity, if (event.fromHost) {
                    R.string.meeting_device_controller_host_close_mine_mic
                } else {
                    R.string.meeting_co_host_mute
                }
            )
        )
    }

    private fun hideShareLayout() {
        LocalScreenShareManager.stopLocalShare(false)
    }

    /**
     * Only commands that switch a resource off are acted on. A camera or mic off command shows a
     * notice, and a share off command stops local sharing. Commands that switch a resource on fall
     * through to the empty branch.
     */
    private fun handleDeviceControl(event: ReceiveCommand) {
        when {
            event.resourceType == ResourceType.Camera && !event.isOn -> {
                showCameraNotice(event)
            }

            event.resourceType == ResourceType.Mic && !event.isOn -> {
                showMicNotice(event)
            }

            event.resourceType == ResourceType.Share && !event.isOn -> {
                hideShareLayout()
            }

            else -> {
            }
        }
    }

    private fun onCameraAllowed() {
    }

    private fun applyCameraState(event: ReceiveRequest) {
        // The dialog receives the requester id and whether the request came from the host, so it
        // can word the prompt accordingly.
        controller.showCameraDialog(event.fromUserId, event.fromHost)
    }

    private fun onMicAllowed() {
    }

    private fun applyMicState(event: ReceiveRequest) {
        controller.showMicDialog(event.fromUserId, event.fromHost)
    }

    /**
     * Only requests to turn the camera or mic on open a dialog; requests to turn a device off are
     * ignored.
     */
    private fun handleDeviceStateChange(event: ReceiveRequest) {
        when {
            event.resourceType == ResourceType.Camera && event.isOn -> {
                applyCameraState(event)
            }

            event.resourceType == ResourceType.Mic && event.isOn -> {
                applyMicState(event)
            }

            else -> {
            }
        }
    }

    private fun handleToggleEvent(event: ReceiveAccept) {
        when {
            event.resourceType == ResourceType.Camera -> {
                onCameraAllowed()
            }

            event.resourceType == ResourceType.Mic -> {
                onMicAllowed()
            }

            else -> {
            }
        }
    }

    /**
     * Each resource-control subtype goes to its own handler: requests open dialogs, commands show
     * notices, accepts go to the allowed handlers, and rejects show toasts naming the remote user.
     */
    private fun dispatchControlEvent(event: ResourceControlEvent) {
        when (event) {
            is ReceiveRequest -> {
                handleDeviceStateChange(event)
            }

            is ReceiveCommand -> {
                handleDeviceControl(event)
            }

            is ReceiveAccept -> {
                handleToggleEvent(event)
            }

            is ReceiveReject -> {
                handleDeviceRequest(event)
            }

            else -> {
            }
        }
    }

    /**
     * Identical roles return early, so repeated role events show no toast.
     */
    private fun notifyRoleChange(oldRole: UserRole, newRole: UserRole) {
        if (oldRole == newRole) {
            return
        }

        // Becoming host always shows a toast. The co-host and audience notices appear only for
        // Audience to CoHost and CoHost to Audience. For example, Host to CoHost or Host to
        // Audience shows nothing.
        when (newRole) {
            UserRole.Host -> {
                ToastUtil.showToast(ResourceUtils.getString(R.string.meeting_become_host))
            }

            UserRole.CoHost -> {
                if (oldRole == UserRole.Audience) {
                    ToastUtil.showToast(ResourceUtils.getString(R.string.meeting_become_co_host))
                }
            }

            UserRole.Audience -> {
                if (oldRole == UserRole.CoHost) {
                    ToastUtil.showToast(ResourceUtils.getString(R.string.meeting_co_host_removed))
                }
            }

        }
    }
}
