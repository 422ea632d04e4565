/*
 * Holds the local participant's profile as a state flow and fronts the device manager for camera,
 * mic, speaker, background and sharing, reporting outcomes as MeetingEvent or MeetingError through
 * the delegated hub. Profile changes come from the share service's state, signalling events given
 * to observeSharingFlow, hand-raise calls to the repository and a one-time icon lookup. All of
 * these go through updateUserInfo, which also reports role changes. The constructor wires the
 * share and device event streams into the hub, and init must then be called to start the camera
 * controller, background, icon loading and lifecycle-driven preview. Callers feed outside state in
 * through the observe and bind methods; destroy or release4 releases the hub.
 */
@file:OptIn(InternalSerializationApi::class)

package com.qualatec.rtc.meeting.domain.aggregation.localuser

import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.domain.rtc.stream.StreamInfo
import com.qualatec.rtc.common.extension.Result2
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.common.extension.logInfo
import com.qualatec.rtc.common.extension.logMainError
import com.qualatec.rtc.common.extension.logMainInfo
import com.qualatec.rtc.meeting.domain.aggregation.background.BackgroundManager
import com.qualatec.rtc.meeting.domain.aggregation.background.BackgroundViewModel
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LockScene
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.MeetingLocalDeviceManager
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.ShareDocInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.CameraPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MicPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import com.qualatec.rtc.meeting.domain.repository.MeetingRepository
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserIconProvider
import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.SpeakerChangedEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserUpdate
import shareapi.MeetingShareApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull

/**
 * Dependencies default to the platform factory's share service and member repository. The manager
 * itself is the coroutine scope for every launch and launchIn below, and emitEvent or emitError
 * reach subscribers through hub.
 */
class LocalUserManager<V : Any> internal constructor(
    private val imService: MeetingShareApi = getPlatformFactoryInternal<V>().getRecorder(),
    private val repository: MeetingRepository<V> = getPlatformFactoryInternal<V>().getMemberRepository(),
    private val hub: InternalFlowable<MeetingEvent, MeetingError> = InternalFlowable(),
) : LocalUserPresenter<V>, FlowHub<MeetingEvent, MeetingError> by hub {

    val tag = "MeetingLocalUser"
    /**
     * Seeded from one snapshot of the share service's current user id, name and portrait. Every
     * later change goes through updateUserInfo so that role changes are reported.
     */
    private val userInfoState =
        MutableStateFlow(
            MeetingUserInfo(
                imService.getShareStateFlow().value.userId,
                imService.getShareStateFlow().value.userName,
                imService.getShareStateFlow().value.portraitUri
            )
        )
    private val localDevices: MeetingLocalDeviceManager<V> =
        MeetingLocalDeviceManager()

    override fun getCameraController(): MeetingLocalDeviceManager<V> = localDevices
    /**
     * Built on the camera controller owned by localDevices, so background effects act on the same
     * camera the manager starts and stops.
     */
    private val backgroundController: BackgroundManager<V> =
        BackgroundManager(localDevices.getCameraController())

    private val userInfoFlow = userInfoState.asStateFlow()
    private val cameraTipFlow = localDevices.getCameraController().permissionController.permissionTip.asStateFlow()
    /**
     * Stays null until observeLifeCycle delivers a value. The preview collector in init skips
     * null, and manageCameraView treats null as "apply the view action at once".
     */
    private val inMeetingFlag = MutableStateFlow<Boolean?>(null)
    /**
     * The pending deferred bind or unbind from manageCameraView. It is cancelled whenever a newer
     * view action arrives.
     */
    private var viewJob: Job? = null

    init {
        // Both collects use this manager as scope, so events from the share controller and the
        // device manager surface on this hub as well.
        hub.collect(localDevices.getShareController(), this)
        hub.collect(localDevices, this)
        observeMeetingUser().onEach {
            logMainInfo(
                tag, "currUserInfo changed" to it.userId, "userName" to it.userName, "userRole" to it.userRole
            )
        }.launchIn(this)
        // The share state is read through .value, so it is a StateFlow and its current value
        // arrives first. Name and icon are overwritten with the service's values on every
        // emission.
        imService.getShareStateFlow().onEach { user ->
            updateUserInfo {
                it.copy(userName = user.userName, userIcon = user.portraitUri)
            }
        }.launchIn(this)
        // Set in the constructor so that any later hub.release(), from destroy or release4, also
        // releases the background.
        hub.releaseAction = {
            getBackground().release()
        }
    }

    /**
     * Streams are re-synced on every in-meeting report, but the join time is kept only while it is
     * still Long.MAX_VALUE. For example, (true, 1000) then (true, 2000) leaves joinTime at 1000.
     */
    private fun updateJoinTime(joinTime: Long) {
        localDevices.syncStreams()
        if (userInfoState.value.joinTime == Long.MAX_VALUE) {
            updateUserInfo {
                it.copy(joinTime = joinTime)
            }
        }
    }

    private fun applyUserUpdate(userUpdate: UserUpdate) {
        // Logs the update as JSON only when a serializer is found for UserUpdate. If none is
        // found, or encoding throws, it falls back to toString so logging never interrupts the
        // update.
        val info = if (UserUpdate::class.serializerOrNull() != null) {
            try {
                Json.encodeToString(userUpdate)
            } catch (e: Exception) {
                userUpdate.toString()
            }
        } else {
            userUpdate.toString()
        }
        logInfo(tag, "updateLocalUserInfo" to info)
        // toMeetingUserInfo receives the current info, so only what the update carries changes it.
        updateUserInfo { userUpdate.toMeetingUserInfo(it) }
    }

    override fun observeMeetingUser(): StateFlow<MeetingUserInfo> {
        return userInfoFlow
    }

    /**
     * A repeated call while already HAND_UP returns before any request is sent. Otherwise the
     * state is raised optimistically, so observers see the hand up before the server answers.
     */
    override fun handUp() {
        if (userInfoState.value.handUpState == HandUpState.HAND_UP) {
            return
        } else {
            // 先更新状态
            updateUserInfo {
                it.copy(handUpState = HandUpState.HAND_UP)
            }
        }
        repository.raiseHand(object : ResultCallback2<SetUserHandUpResp> {
            override fun onSuccess(result: SetUserHandUpResp) {
                logInfo(tag, "handUp" to "success")
                updateUserInfo {
                    it.copy(handUpState = HandUpState.HAND_UP)
                }
                emitEvent(MeetingEvent.MeetingSessionEvent.LocalUserEvent.HandUpSuccess)
            }

            // Rolls the optimistic HAND_UP back to HAND_DOWN before emitting the error, so state
            // and error agree.
            override fun onError(code: Int, message: String?) {
                logMainError(tag, "handUp" to "failed", "code" to code, "message" to message)
                updateUserInfo {
                    it.copy(handUpState = HandUpState.HAND_DOWN)
                }
                emitError(
                    MeetingError.MeetingSessionError.LocalUserError.HandUpError(
                        MeetingErrorCode.ExternalError(
                            code,
                            message
                        )
                    )
                )
            }
        })
    }

    /**
     * Mirror of handUp. It is a no-op when already down, lowers optimistically, and on failure
     * restores HAND_UP.
     */
    override fun handDown() {
        if (userInfoState.value.handUpState == HandUpState.HAND_DOWN) {
            return
        } else {
            // 先更新状态
            updateUserInfo {
                it.copy(handUpState = HandUpState.HAND_DOWN)
            }
        }
        repository.lowerHand(object : ResultCallback2<SetUserHandUpResp> {
            override fun onSuccess(result: SetUserHandUpResp) {
                logInfo(tag, "handDown" to "success")
                updateUserInfo {
                    it.copy(handUpState = HandUpState.HAND_DOWN)
                }
                emitEvent(MeetingEvent.MeetingSessionEvent.LocalUserEvent.HandDownSuccess)
            }

            override fun onError(code: Int, message: String?) {
                logMainError(tag, "handDown" to "failed", "code" to code, "message" to message)
                updateUserInfo {
                    it.copy(handUpState = HandUpState.HAND_UP)
                }
                emitError(
                    MeetingError.MeetingSessionError.LocalUserError.HandDownError(
                        MeetingErrorCode.ExternalError(
                            code,
                            message
                        )
                    )
                )
            }
        })
    }

    override fun init() {
        // A local user without an icon gets the icon provider's one (as the pool's users do); the
        // lookup runs on Dispatchers.Default, once per user id, and never replaces an icon set since.
        userInfoState
            .filter { it.userId.isNotEmpty() && it.userIcon.isEmpty() }
            .map { it.userId }
            .distinctUntilChanged()
            .map { MeetingUserIconProvider.ensureIconSuspend(userInfoState.value, imService) }
            .flowOn(Dispatchers.Default)
            .onEach { filled ->
                logInfo(tag, "loadLocalUserIcon" to filled.userIcon)
                // The state is re-read here because the lookup ran asynchronously. The filled icon
                // is applied only if no icon arrived meanwhile and the user id is unchanged. If
                // the id changed from "a" to "b" during the lookup, the result for "a" is dropped.
                updateUserInfo {
                    if (it.userIcon.isEmpty() && it.userId == filled.userId) it.copy(userIcon = filled.userIcon) else it
                }
            }.launchIn(this)
        observeMeetingUser().onEach { info ->
            val infoText = if (MeetingUserInfo::class.serializerOrNull() != null) {
                try {
                    Json.encodeToString(info)
                } catch (e: Exception) {
                    info.toString()
                }
            } else {
                info.toString()
            }
            logMainInfo(tag, "localUserInfoFlow" to infoText)
        }.launchIn(this)
        // The camera controller is initialised before the background is hooked into the hub and
        // initialised, since the background manager wraps that controller.
        localDevices.getCameraController().init()
        hub.collect(backgroundController, this)
        getBackground().init()
        // Reacts only once observeLifeCycle has supplied a value. The current closed flag is
        // sampled with first() on each change.
        inMeetingFlag.filterNotNull().onEach { isActive ->
            val cameraController = localDevices.getCameraController()
            val isOpened = !cameraController.videoViewState.first().isClosed
            logInfo(
                tag,
                "backgroundSettingLifeCycleFlow" to "isActive:$isActive",
                "isOpened" to isOpened
            )
            // Preview is driven by the lifecycle only while the camera is closed. With the camera
            // open, lifecycle changes leave the running preview alone.
            if (!isOpened) {
                if (isActive) {
                    cameraController.startPreview()
                } else {
                    cameraController.stopPreview()
                }
            }
        }.launchIn(this)
    }

    override fun downloadFile(
        fileUrl: String,
        fileName: String,
    ): CompletableDeferred<Result2<Boolean>> {
        // The device manager's Deferred is bridged to a CompletableDeferred that completes with
        // its result or failure.
        return localDevices.downloadFile(fileUrl, fileName).toCompletable()
    }

    override fun getBackground(): BackgroundViewModel<V> {
        return backgroundController
    }

    /**
     * Each non-null pair is (inMeeting, time). Only true pairs update the join time, while the
     * background is bound to the boolean half.
     */
    override fun observeCameraState(stateFlow: StateFlow<Pair<Boolean, Long>?>) {
        val inMeetingStateFlow = stateFlow
        inMeetingStateFlow.filterNotNull().onEach { (inMeeting, time) ->
            if (inMeeting) {
                updateJoinTime(time)
            }
        }.launchIn(this@LocalUserManager)
        // The suspending stateIn waits for the first non-null value, so it runs inside launch. The
        // resulting StateFlow is shared in that launched coroutine's scope.
        launch {
            getBackground().bindMeetingState(inMeetingStateFlow.filterNotNull().map { it.first }.stateIn(this))
        }
    }

    override fun observeCameraTip(): StateFlow<CameraPermissionTip> {
        return cameraTipFlow
    }

    override fun observeLifeCycle(serviceLifeCycleFlow: StateFlow<Boolean?>) {
        // Copies non-null lifecycle values into inMeetingFlag, which drives both the preview
        // collector and deferred view actions.
        serviceLifeCycleFlow.filterNotNull().onEach { isActive ->
            inMeetingFlag.update { isActive }
        }.launchIn(this)
    }

    fun closeShare() {
        // canSwitchSpeaker is the controller's close-share request (closeResource(Share)).
        localDevices.getShareController().canSwitchSpeaker()
    }

    /**
     * The hub is released first, which also releases the background through releaseAction. The
     * devices are released afterwards with the caller's flags.
     */
    override fun destroy(releaseRtc: Boolean, joinedOldMeeting: Boolean) {
        hub.release()
        logInfo(tag, "local user,releaseRtc:" to releaseRtc)
        localDevices.release(releaseRtc, joinedOldMeeting)
    }

    override fun resetCameraState() {
        localDevices.resetCamera()
    }

    override fun muteMic() {
        localDevices.getMicController().muteMic()
    }

    override fun shareDocument(info: ShareDocInfo): CompletableDeferred<Result2<Boolean>> {
        return localDevices.shareDocument(info).toCompletable()
    }

    /**
     * Unbinding follows the same lifecycle rules as binding in manageCameraView.
     */
    override fun unBindCameraView(view: V, fromInMeeting: Boolean) {
        logInfo(tag, "unBindCameraView" to "fromInMeeting:$fromInMeeting")
        manageCameraView(view, fromInMeeting, false)
    }

    override fun stopCamera() {
        // The permission is read as a snapshot. A later permission change does not reverse this
        // call.
        val publishState = localDevices.getCameraController().videoViewState.value.videoPermission
        // When closing video is forbidden (Restricted: the host keeps cameras on), the camera keeps
        // running and an error carrying false is emitted instead.
        if (publishState == VideoPermission.Restricted) {
            emitError(
                MeetingError.MeetingSessionError.LocalUserError.OperatingCameraError(
                    false, MeetingErrorCode.CameraPermissionDenied(
                        publishState
                    )
                )
            )
        } else {
            localDevices.getCameraController().stopCamera()
        }

    }

    override fun observeCameraPermission(cameraPermissionFlow: Flow<CameraPermission?>) {
        // Passes the role stream along with the permission, so the device manager can weigh
        // permission changes against the user's current role.
        localDevices.bindCameraPermission(cameraPermissionFlow.filterNotNull(), observeMeetingUser().map { it.userRole })
    }

    override fun observeMicPermission(micPermission: Flow<MicPermission?>) {
        localDevices.bindMicPermission(micPermission.filterNotNull(), observeMeetingUser().map { it.userRole })
    }

    override fun initModelPath(modelPath: String) {
        localDevices.getCameraController().initModelPath(modelPath)
    }

    override fun observeSharingFlow(flow: Flow<SignalUserEvent?>) {
        flow.onEach { event ->
            when (event) {
                is UserUpdate -> {
                    // UserUpdate events for other users are ignored. Only updates for the current
                    // local id change the profile.
                    if (event.userId == observeMeetingUser().value.userId) {
                        applyUserUpdate(event)
                    }
                }

                is SpeakerChangedEvent -> {
                    // Every speaker change is rewritten as an update for the local user. With
                    // local id "a", a speaker "b" gives isSpeaker false and a speaker "a" gives
                    // true.
                    val userId = observeMeetingUser().value.userId
                    applyUserUpdate(UserUpdate(userId, isSpeaker = event.userId == userId))
                }

                else -> {}
            }
        }.launchIn(this)
    }

    override fun observeSharingType(sharingTypeFlow: Flow<SharingType?>) {
        // Null sharing types are dropped before they reach the device manager.
        localDevices.observeSharingType(sharingTypeFlow.filterNotNull())
    }

    /** Starts the local screen share. */
    override fun observeFileState(): CompletableDeferred<Result2<Boolean>> {
        return localDevices.startShare().toCompletable()
    }

    /** Stops the local screen share. */
    override fun observeShareState(): CompletableDeferred<Result2<Boolean>> {
        return localDevices.stopShare().toCompletable()
    }

    override fun bindCameraView(view: V?, fromInMeeting: Boolean) {
        // A null view is ignored silently, with no log and no error.
        if (view == null) return
        logInfo(tag, "bindCameraView" to "fromInMeeting:$fromInMeeting")
        manageCameraView(view, fromInMeeting, true)
    }

    override fun observeStreamInfo(): StateFlow<StreamInfo> {
        return localDevices.getCameraController().streamInfo.asStateFlow()
    }

    override fun attachView(view: V, fromInMeeting: Boolean) {
        // Same path as bindCameraView, including its lifecycle deferral.
        bindCameraView(view, fromInMeeting)
    }

    /** Releases this hub (and the background with it) but not the devices. */
    override fun release4() {
        hub.release()
    }

    override fun reset() {
        localDevices.getCameraController().resetPreview()
    }

    override fun getCurrentStatus(): Int {
        // Reports the mic's current audio level as a snapshot, not a flow.
        return localDevices.getMicController().micAudioInfo.value.audioLevel
    }

    override fun hideTips() {
        // Writes the tip flow directly, so observeCameraTip subscribers see None right away.
        localDevices.getCameraController().permissionController.permissionTip.value = CameraPermissionTip.None
    }

    override fun bindStateIn(stateIn: SharedFlow<Boolean?>) {
        // Shared eagerly with replay 1, so the device manager's collectors get the latest non-null
        // value even if they subscribe late.
        localDevices.bindStateIn(stateIn.filterNotNull().shareIn(this, SharingStarted.Eagerly, 1))
    }

    override fun muteShareStream(mute: Boolean) {
        localDevices.muteShareStream(mute)
    }

    override fun startCamera(force: Boolean) {
        // Unlike stopCamera, this check can be bypassed. With force true, the permission is not
        // consulted at all.
        val publishState = localDevices.getCameraController().videoViewState.value.videoPermission
        // force skips the open-forbidden check (Allowed: the host keeps cameras off), and the
        // camera is started anyway.
        if (!force && publishState == VideoPermission.Allowed) {
            emitError(
                MeetingError.MeetingSessionError.LocalUserError.OperatingCameraError(
                    true, MeetingErrorCode.CameraPermissionDenied(
                        publishState
                    )
                )
            )
        } else {
            localDevices.getCameraController().requestCameraStart()
        }

    }

    override fun switchCameraOpenState() {
        // Routes through stopCamera and startCamera, so toggling obeys the same permission checks
        // and errors as direct calls.
        val localStatus = localDevices.getCameraController().videoViewState.value
        if (!localStatus.isClosed) {
            stopCamera()
        } else {
            startCamera()
        }
    }

    override fun switchMic() {
        val micAudioInfo = localDevices.getMicController().micAudioInfo.value
        // Unmuting goes through unMuteMic, so a missing mic permission yields OpenMicError instead
        // of a toggle.
        if (micAudioInfo.isMuted) {
            unMuteMic()
        } else {
            muteMic()
        }
    }

    override fun switchSpeaker() {
        // refresh flips the audio route between speakerphone and earpiece.
        localDevices.getSpeakerController().refresh()
    }

    override fun unMuteMic(force: Boolean) {
        val localStatus = localDevices.getMicController().micAudioInfo.value
        // force skips only the permission check. Without it and without permission, the mic stays
        // muted and an error is emitted.
        if (!localStatus.hasMicPermission && !force) {
            emitError(MeetingError.MeetingSessionError.LocalUserError.OpenMicError(MeetingErrorCode.PermissionDenied))
        } else {
            localDevices.getMicController().unMuteMic()
        }
    }

    /**
     * 解锁摄像头
     */
    override fun unlockCamera(scene: LockScene) {
        // Run in a launched coroutine, so the call returns before the unlock finishes and any
        // failure is not reported here.
        launch {
            localDevices.getCameraController().unlockCamera(scene)
        }
    }

    override fun confirmCameraPermission() {
        localDevices.getCameraController().confirmCameraPermission()
    }

    override fun getLocalCameraSteam(): Stream? {
        // Returns the camera controller's active stream, or null when it finds none.
        return localDevices.getCameraController().findActiveStream()
    }

    override fun getLocalShareSteam(): Stream? {
        // The share controller's current stream, or null if none is reported.
        return localDevices.getShareController().getStreamInfo()
    }

    override fun lockCamera(scene: LockScene) {
        localDevices.lockCamera(scene)
    }

    override fun getUserId(): String {
        return userInfoState.value.userId
    }

    /** Stops the document share. */
    override fun observeDocState(): CompletableDeferred<Result2<Boolean>> {
        return localDevices.cancelShare().toCompletable()
    }

    override fun lockAllRemoteMic() {
        localDevices.lockAllRemoteMic()
    }

    override fun unlockAllRemoteMic() {
        localDevices.unlockAllRemoteMic()
    }

    fun manageCameraView(view: V, fromInMeeting: Boolean, isBinding: Boolean) {
        // Logs a full stack trace on every call, so each bind and unbind is traced back to its
        // caller.
        logInfo(tag, "manageCameraView" to Exception().stackTraceToString())
        // Any earlier deferred action is cancelled first, so only the latest bind or unbind can
        // ever be applied.
        viewJob?.cancel()
        val action = if (isBinding) {
            localDevices.getCameraController()::bindCameraView
        } else {
            localDevices.getCameraController()::unbindCameraView
        }

        // Deferral happens only for in-meeting calls whose lifecycle is known. If the flag is
        // false the action runs now; if true it waits. For example, binding while the flag is true
        // runs on the next false.
        if (fromInMeeting && inMeetingFlag.value != null) {
            if (inMeetingFlag.value == false) {
                action(view)
            } else {
                // Apply the action each time the lifecycle flag turns inactive
                viewJob = launch(Dispatchers.Main) {
                    // The inner collector is a child of viewJob, so cancelling viewJob also stops
                    // it. While it lives, the action repeats each time the flag turns inactive.
                    inMeetingFlag.filterNotNull().filter { !it }.onEach {
                        action(view)
                    }.launchIn(this)
                }
            }
        } else {
            // Calls from outside the meeting, or before any lifecycle value, act immediately.
            action(view)
        }
    }

    override fun isViewAttached(view: V): Boolean {
        // The answer comes from the camera controller, not from manageCameraView's pending job.
        return localDevices.getCameraController().isViewAttached(view)
    }

    private fun updateUserInfo(updateAction: (MeetingUserInfo) -> MeetingUserInfo) {
        // The role check compares the computed info with the previous value. UserRoleChanged
        // carries the new role first, then the old one.
        userInfoState.update {
            updateAction(it).also { userInfo ->
                if (userInfo.userRole != it.userRole) {
                    emitEvent(MeetingEvent.MeetingSessionEvent.LocalUserEvent.UserRoleChanged(userInfo.userRole, it.userRole))
                }
            }
        }


    }

    override fun turnOn() {
        // Starts the camera directly, without the permission check that startCamera applies.
        localDevices.getCameraController().requestCameraStart()
    }

    override fun updateStateDown(resourceType: ResourceType, on: Boolean) {
        // Forwarded unchanged to the device manager with its resource type and on flag.
        localDevices.updateStateDown(resourceType, on)
    }

    /** The device manager's answer as the CompletableDeferred the presenter hands out. */
    private fun <T> Deferred<T>.toCompletable(): CompletableDeferred<T> {
        val source = this
        return CompletableDeferred<T>().also { target ->
            launch {
                try {
                    target.complete(source.await())
                } catch (e: Throwable) {
                    target.completeExceptionally(e)
                }
            }
        }
    }
}
