package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.common.domain.rtc.stream.FlowAbleSubPubManager
import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.Result2
import com.qualatec.rtc.meeting.MeetingContext
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.aggregation.session.state.CameraPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MicPermission
import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import com.qualatec.rtc.meeting.domain.common.releaseWithCancelScope
import meeting.cause.ErrorCause
import meeting.event.LocalUserError
import meeting.event.LocalUserEvent
import app.rtc.events.RtcCallController
import app.rtc.events.RtcError
import app.rtc.events.RtcEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MeetingLocalDeviceManager<V : Any>(
    rtcService: RtcCallController<V> = MeetingContext.getInstance().getRtcService(),
    streamManager: FlowAbleSubPubManager<V> = FlowAbleSubPubManager.getInstance()
) : FlowHub<LocalUserEvent, LocalUserError> {

    private val rtcService = rtcService
    private val streamManager: FlowAbleSubPubManager<V> = streamManager
    /**
     * channel must be declared before combinedState, deviceState and init. Their stateIn, launch
     * and launchIn calls read coroutineContext, which reads channel, during construction.
     */
    private val channel = InternalFlowable<LocalUserEvent, LocalUserError>()
    private val tag = "MeetingLocalDevice"
    private val remoteMicController = LocalMicController(rtcService.audioDevice())
    private val cameraController: LocalDeviceVideoController<V> = LocalDeviceVideoController(rtcService.videoDevice())
    private val stateMonitor = SpeakerDelegate(rtcService.speakerDevice())
    private val shareController: LocalShareController<V> = LocalShareManager()
    /**
     * combine emits only after all four sources have emitted once. Until then the state holds the
     * default DeviceInfo().
     */
    private val combinedState: StateFlow<DeviceInfo> = combine(
        remoteMicController.micState(),
        cameraController.cameraState(),
        stateMonitor.state(),
        shareController.shareState()
    ) { mic, camera, speaker, share ->
        DeviceInfo(mic, camera, speaker, share)
    }.stateIn(this, SharingStarted.d(), DeviceInfo())
    /**
     * This also waits for combinedState and the camera permission states to emit, so it starts at
     * the default DeviceInfo() as well.
     */
    private val deviceState: StateFlow<DeviceInfo> = combine(
        cameraController.getPermissionManager().states(),
        combinedState
    ) { permissions, state ->
        state.withPermissions(permissions)
    }.stateIn(this, SharingStarted.d(), DeviceInfo())

    /**
     * The publish-success collectors keep running for the life of this scope. Each failure
     * collector ends after its first match.
     */
    init {
        // Forward stream manager publish results as local user events.
        streamManager.events()
            .filterIsInstance<RtcEvent.StreamPublished>()
            .filter { it.isVideo }
            .onEach { emitEvent(LocalUserEvent.VideoPublished) }
            .launchIn(this)
        // Only the first matching failure is reported.
        launch {
            val error = streamManager.errors()
                .filterIsInstance<RtcError.StreamFailed>()
                .filter { it.isVideo }
                .first()
            emitError(LocalUserError.VideoPublishFailed(ErrorCause(error)))
        }
        streamManager.events()
            .filterIsInstance<RtcEvent.StreamPublished>()
            .filter { !it.isVideo }
            .onEach { emitEvent(LocalUserEvent.AudioPublished) }
            .launchIn(this)
        launch {
            // As with video, only the first audio publish failure is reported.
            val error = streamManager.errors()
                .filterIsInstance<RtcError.StreamFailed>()
                .filter { !it.isVideo }
                .first()
            emitError(LocalUserError.AudioPublishFailed(ErrorCause(error)))
        }
        streamManager.events()
            .filterIsInstance<RtcEvent.ShareStreamPublished>()
            .filter { it.isLocal }
            .onEach { emitEvent(LocalUserEvent.SharePublished) }
            .launchIn(this)
        launch {
            // As with video, only the first local share publish failure is reported.
            val error = streamManager.errors()
                .filterIsInstance<RtcError.ShareStreamFailed>()
                .filter { it.isLocal }
                .first()
            emitError(LocalUserError.SharePublishFailed(ErrorCause(error)))
        }
        // There is no distinctUntilChanged here, so every non-null cameraState emission re-emits
        // the permission, even when it is unchanged. Null permissions are dropped.
        cameraController.cameraState()
            .map { it.videoPermission }
            .filterNotNull()
            .onEach { emitEvent(LocalUserEvent.VideoPermissionChanged(it)) }
            .launchIn(this)
    }

    override val coroutineContext: CoroutineContext
        get() = channel.coroutineContext

    override fun events(): SharedFlow<LocalUserEvent> {
        return channel.events()
    }

    override fun errors(): SharedFlow<LocalUserError> {
        return channel.errors()
    }

    override fun emitError(error: LocalUserError) {
        channel.emitError(error)
    }

    override fun emitEvent(event: LocalUserEvent) {
        channel.emitEvent(event)
    }

    override fun bindFlowable(flowable: EventFlowSource<out LocalUserEvent, out LocalUserError>, scope: CoroutineScope) {
        channel.bindFlowable(flowable, scope)
    }

    override fun unbindFlowable(flowable: EventFlowSource<LocalUserEvent, LocalUserError>) {
        channel.unbindFlowable(flowable)
    }

    fun bindShareActive(stateIn: SharedFlow<Boolean>) {
        shareController.bindShareState(stateIn)
    }

    fun bindMicPermission(micPermission: Flow<MicPermission>, userRoleFlow: Flow<UserRole>) {
        remoteMicController.bindMicPermission(micPermission, userRoleFlow)
    }

    fun lockAllRemoteMic() {
        remoteMicController.lockAllRemoteMic()
    }

    fun unlockAllRemoteMic() {
        remoteMicController.unlockAllRemoteMic()
    }

    fun lockCamera(scene: LockScene) {
        cameraController.lockCamera(scene)
    }

    fun unlockCamera(scene: LockScene) {
        cameraController.unlockCamera(scene)
    }

    fun muteShareStream(mute: Boolean) {
        shareController.muteShareStream(mute)
    }

    fun bindCameraPermission(cameraPermissionFlow: Flow<CameraPermission>, userRoleFlow: Flow<UserRole>) {
        cameraController.bindCameraPermission(cameraPermissionFlow, userRoleFlow)
    }

    /**
     * Share mode means sharing is active and the type is screen share. Each call starts another
     * collector in this scope.
     */
    fun bindSharingType(sharingTypeFlow: Flow<SharingType>) {
        combine(
            cameraController.cameraState().map { it.videoState },
            shareController.shareState().map { it.isSharing },
            sharingTypeFlow.map { it.isScreenShare }
        ) { videoState, sharing, screenShare ->
            Pair(videoState, sharing && screenShare)
        }
            .distinctUntilChanged()
            .filter { it.first.isPublished }
            .onEach { (_, shareMode) ->
                if (shareMode) {
                    getCameraController().enterShareMode()
                } else {
                    getCameraController().exitShareMode()
                }
            }
            .launchIn(this)
    }

    fun observeShareStatus(): Deferred<Result2<Boolean>> {
        return shareController.canShareScreen()
    }

    fun observeShareError(): Deferred<Result2<Boolean>> {
        return shareController.canShareDocument()
    }

    fun startShare(): Deferred<Result2<Boolean>> {
        return shareController.startShare()
    }

    fun getCameraController(): LocalDeviceVideoController<V> {
        return cameraController
    }

    fun getRemoteMicController(): LocalMicController {
        return remoteMicController
    }

    fun getShareController(): LocalShareController<V> {
        return shareController
    }

    fun getStateMonitor(): SpeakerDelegate {
        return stateMonitor
    }

    fun setCommandResource(type: ResourceType, on: Boolean) {
        // Every command is logged, including types that fall through every branch below and are
        // ignored.
        LogHelper.writeInfo(tag, "onCommandResource type:$type on:$on")
        if (type is ResourceType.Mic) {
            if (on) remoteMicController.openMic() else remoteMicController.closeMic()
        } else if (type is ResourceType.Camera2) {
            if (on) cameraController.openCamera() else {
                // Closing the camera by command also resets the permission states. Opening does
                // not touch them.
                cameraController.getPermissionManager().resetPermissionStates()
                cameraController.stopCamera()
            }
        } else if (type is ResourceType.Share) {
            if (on) shareController.startShare() else shareController.stopShare()
        } else if (type is ResourceType.DocumentShare) {
            if (on) return
            shareController.stopDocumentShare()
        }
    }

    fun observeShareInfo(info: ShareDocInfo2): Deferred<Result2<Boolean>> {
        return shareController.shareDocument(info)
    }

    /**
     * 同步正在共享的流数据
     */
    fun syncStreams() {
        // prepareSync runs synchronously, before the launched block waits for any stream.
        streamManager.prepareSync()
        launch {
            // This suspends until the camera stream is non-null. The mic stream's first value is
            // taken as it is.
            val cameraStream = getCameraController().cameraStream().filterNotNull().first()
            val micStream = getRemoteMicController().micStream().first()
            // MicStop is emitted before the streams are synced.
            emitEvent(LocalUserEvent.MicStop)
            streamManager.syncStreams(emptySet(), setOf(cameraStream, micStream))
        }
    }

    fun resetCamera() {
        cameraController.resetCamera()
    }

    fun uploadResource(fileUrl: String, fileName: String): Deferred<Result2<Boolean>> {
        return shareController.openFile(fileName)
    }

    /**
     * Controllers are released synchronously here. Stream reset and RTC release are deferred to
     * releaseWithCancelScope.
     */
    fun release(releaseRtc: Boolean, joinedOldMeeting: Boolean) {
        // Remote mics are locked only when not rejoining an old meeting.
        if (!joinedOldMeeting) {
            remoteMicController.lockAllRemoteMic()
        }
        if (releaseRtc) {
            // The camera is closed only when RTC itself is being released.
            cameraController.closeCamera(true)
        }
        remoteMicController.release()
        cameraController.release()
        shareController.release()
        releaseWithCancelScope({
            // The stream manager is reset before rtcService is released.
            streamManager.reset()
            rtcService.release(releaseRtc, joinedOldMeeting)
        }, { })
    }

    fun getDeviceState(): StateFlow<DeviceInfo> {
        return deviceState
    }
}
