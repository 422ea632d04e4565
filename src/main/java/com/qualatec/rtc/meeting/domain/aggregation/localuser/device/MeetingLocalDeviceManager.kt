/*
 * Gathers the local user's mic, camera, speaker and share controllers behind one event hub. Their
 * state flows are combined into a single DeviceInfo StateFlow, and stream-manager publish results
 * become meeting events and errors. Event and error handling is delegated to an InternalFlowable
 * whose coroutine context is also this object's scope, so every collector started here runs in
 * that context. Callers bind permission, role and sharing flows after construction, and later
 * commands are routed to the matching controller. The two-argument release tears the controllers
 * down, then hands stream reset and leaving the room to releaseWithCancelScope.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.camera2.LocalDeviceSource
import com.qualatec.rtc.common.domain.rtc.stream.FlowAbleSubPubManager
import com.qualatec.rtc.common.domain.rtc.stream.StreamState
import com.qualatec.rtc.common.domain.rtc.stream.StreamType
import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.Result2
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.aggregation.session.state.CameraPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MicPermission
import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import com.qualatec.rtc.meeting.domain.common.releaseWithCancelScope
import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent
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

/**
 * The default arguments take the RTC controller from the platform factory and the stream manager
 * from FlowAbleSubPubManager.getInstance(), so callers may pass neither.
 */
class MeetingLocalDeviceManager<V : Any>(
    rtcService: RtcCallController<V> = getPlatformFactoryInternal<V>().getEventHub(),
    streamManager: FlowAbleSubPubManager<V> = FlowAbleSubPubManager.getInstance()
) : FlowHub<MeetingEvent, MeetingError> {

    private val rtcService = rtcService
    private val streamManager: FlowAbleSubPubManager<V> = streamManager
    /**
     * Backs every FlowHub method and supplies coroutineContext, so it must be declared before any
     * property that launches into this scope, such as combinedState; declared later, it would
     * still be null when that launch happens.
     */
    private val channel = InternalFlowable<MeetingEvent, MeetingError>()
    private val tag = "MeetingLocalDevice"
    private val remoteMicController = LocalMicController(rtcService.mediaState)
    private val cameraController: LocalDeviceVideoController<V> = LocalDeviceVideoController(rtcService.sessionConfig)
    private val stateMonitor = SpeakerDelegate(rtcService.connectionState)
    private val shareController: LocalShareController<V> = LocalShareManager()
    /**
     * combine emits only after all four sources have produced a value, and Eagerly starts
     * collecting at construction, so the value stays the default DeviceInfo() until the slowest
     * source emits.
     */
    private val combinedState: StateFlow<DeviceInfo> = combine(
        remoteMicController.micAudioInfo,
        cameraController.videoViewState,
        stateMonitor.observeDevices(),
        shareController.getSharingState()
    ) { mic, camera, speaker, share ->
        DeviceInfo(speakerInfo = speaker, micInfo = mic, cameraInfo = camera, screenShareInfo = share)
    }.stateIn(this, SharingStarted.Eagerly, DeviceInfo())
    /**
     * The camera's video permission is already part of its CameraInfo (videoViewState), so the
     * device state is the combined state itself.
     */
    private val deviceState: StateFlow<DeviceInfo> = combinedState

    /**
     * Publish results are split on whether any output stream in a result is Screen type, so a
     * single result carrying both a camera stream and a screen stream passes both success filters
     * and emits both PublishSuccess and PublishShareSuccess.
     */
    init {
        // Publish results of the local camera and mic become PublishSuccess.
        streamManager.events()
            .filterIsInstance<RtcEvent.StreamResult.PublishSuccess>()
            .filter { result -> result.streams.any { it.isOutPutStream && it.streamType != StreamType.Screen } }
            .onEach { emitEvent(MeetingEvent.MeetingSessionEvent.LocalUserEvent.PublishSuccess) }
            .launchIn(this)
        // Only the first matching failure is reported.
        launch {
            // first() suspends until one matching failure arrives and then stops collecting, so no
            // collector remains to report later failures during this manager's lifetime.
            val error = streamManager.errors()
                .filterIsInstance<RtcError.SubPub.PublishFailed>()
                .filter { failed -> failed.streams.any { it.isOutPutStream && it.streamType != StreamType.Screen } }
                .first()
            emitError(MeetingError.MeetingSessionError.LocalUserError.PublishError(MeetingErrorCode.LocalDeviceError(error)))
        }
        // The local screen stream's publish result becomes PublishShareSuccess.
        streamManager.events()
            .filterIsInstance<RtcEvent.StreamResult.PublishSuccess>()
            .filter { result -> result.streams.any { it.isOutPutStream && it.streamType == StreamType.Screen } }
            .onEach { emitEvent(MeetingEvent.MeetingSessionEvent.LocalUserEvent.PublishShareSuccess) }
            .launchIn(this)
        launch {
            // As with camera and mic, only the first local share publish failure is reported.
            val error = streamManager.errors()
                .filterIsInstance<RtcError.SubPub.PublishFailed>()
                .filter { failed -> failed.streams.any { it.isOutPutStream && it.streamType == StreamType.Screen } }
                .first()
            // Like the camera and mic case, this wraps the raw RtcError in LocalDeviceError before
            // emitting.
            emitError(MeetingError.MeetingSessionError.LocalUserError.PublishShareError(MeetingErrorCode.LocalDeviceError(error)))
        }
        // The permission is re-emitted only when it changes, not on every camera state emission.
        cameraController.videoViewState
            .map { it.videoPermission }
            .distinctUntilChanged()
            .onEach { emitEvent(MeetingEvent.MeetingSessionEvent.LocalUserEvent.CameraPermissionChanged(it)) }
            .launchIn(this)
    }

    /**
     * Every launch and launchIn in this class runs in the channel's context rather than one of its
     * own.
     */
    override val coroutineContext: CoroutineContext
        get() = channel.coroutineContext

    override fun events(): SharedFlow<MeetingEvent> {
        return channel.events()
    }

    override fun errors(): SharedFlow<MeetingError> {
        return channel.errors()
    }

    override fun emitError(error: MeetingError) {
        channel.emitError(error)
    }

    override fun emitEvent(event: MeetingEvent) {
        channel.emitEvent(event)
    }

    override fun collect(flowable: EventFlowSource<out MeetingEvent, out MeetingError>, scope: CoroutineScope) {
        channel.collect(flowable, scope)
    }

    override fun remove(flowable: EventFlowSource<MeetingEvent, MeetingError>) {
        channel.remove(flowable)
    }

    /**
     * Only the channel is released here, and the controllers stay untouched; the two-argument
     * release below is the one that releases them.
     */
    override fun release() {
        channel.release()
    }

    fun bindStateIn(stateIn: SharedFlow<Boolean>) {
        shareController.bindShareState(stateIn)
    }

    fun bindMicPermission(micPermission: Flow<MicPermission>, userRoleFlow: Flow<UserRole>) {
        remoteMicController.startPermissionSync(micPermission, userRoleFlow)
    }

    /**
     * This is the same mic-controller call that release makes when joinedOldMeeting is false.
     */
    fun lockAllRemoteMic() {
        remoteMicController.onPreviewStopped()
    }

    fun unlockAllRemoteMic() {
        remoteMicController.onFrameAvailable()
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
        cameraController.observePermissions(cameraPermissionFlow, userRoleFlow)
    }

    /**
     * Pairs the camera publish state with whether a share is active and the given type is a screen
     * share. For example, Published with a non-NONE sharing state and LOCAL_SCREEN pauses the big
     * stream, while a document type makes the second value false and resumes it. The filter comes
     * after distinctUntilChanged, so going from Published to another state and back re-applies the
     * same action. Each call starts another collector.
     */
    fun observeSharingType(sharingTypeFlow: Flow<SharingType>) {
        combine(
            cameraController.videoViewState.map { it.publishState },
            shareController.getSharingState().map { it.sharingType != SharingType.NONE },
            sharingTypeFlow.map { it == SharingType.LOCAL_SCREEN || it == SharingType.REMOTE_SCREEN }
        ) { videoState, sharing, screenShare ->
            Pair(videoState, sharing && screenShare)
        }
            .distinctUntilChanged()
            .filter { it.first == StreamState.PublishState.Published }
            .onEach { (_, shareMode) ->
                if (shareMode) {
                    getCameraController().pauseBigStream()
                } else {
                    getCameraController().resumeBigStream()
                }
            }
            .launchIn(this)
    }

    /** Stops the local screen share. */
    fun stopShare(): Deferred<Result2<Boolean>> {
        // Returns the Deferred from canShareScreen, which updateStateDown also calls when a Share
        // resource is turned off.
        return shareController.canShareScreen()
    }

    /** Stops the document share. */
    fun cancelShare(): Deferred<Result2<Boolean>> {
        // Returns the Deferred from canShareDocument unchanged.
        return shareController.canShareDocument()
    }

    /** Starts the local screen share. */
    fun startShare(): Deferred<Result2<Boolean>> {
        // Returns the Deferred from canSwitchSpeaker, which updateStateDown also calls when a
        // Share resource is turned on.
        return shareController.canSwitchSpeaker()
    }

    fun getCameraController(): LocalDeviceVideoController<V> {
        return cameraController
    }

    fun getMicController(): LocalMicController {
        return remoteMicController
    }

    fun getShareController(): LocalShareController<V> {
        return shareController
    }

    /**
     * The SpeakerDelegate built from connectionState is exposed through its LocalDeviceSource
     * type.
     */
    fun getSpeakerController(): LocalDeviceSource {
        return stateMonitor
    }

    /**
     * Dispatches on the ResourceType subclass, and a type matching none of the four branches is
     * only logged. For DocumentShare, on=true returns with no action and only off stops the
     * document share. The Deferred values from the share calls are dropped, so nothing here waits
     * for them.
     */
    fun updateStateDown(type: ResourceType, on: Boolean) {
        LogHelper.writeInfo(tag, "onCommandResource type:$type on:$on")
        if (type is ResourceType.Mic) {
            if (on) remoteMicController.onError() else remoteMicController.onPreviewStarted()
        } else if (type is ResourceType.Camera) {
            if (on) cameraController.requestCameraStart() else {
                // Permission states are reset before stopCamera runs, so the stop happens with the
                // reset permissions already in place.
                cameraController.permissionController.resetPermissionStates()
                cameraController.stopCamera()
            }
        } else if (type is ResourceType.Share) {
            if (on) shareController.canSwitchSpeaker() else shareController.canShareScreen()
        } else if (type is ResourceType.DocumentShare) {
            if (on) return
            shareController.stopDocumentShare()
        }
    }

    fun shareDocument(info: ShareDocInfo): Deferred<Result2<Boolean>> {
        return shareController.shareDocument(info)
    }

    /**
     * 同步正在共享的流数据
     */
    fun syncStreams() {
        // prepareSync runs synchronously, before the coroutine below waits for any stream.
        streamManager.prepareSync()
        launch {
            // Suspends until the camera has a non-null current stream and the mic flow yields a
            // value. Only then are both passed to syncStreams as the second set, with an empty
            // first set.
            val cameraStream = getCameraController().currentStream.filterNotNull().first()
            val micStream = getMicController().streamStateFlow.first()
            // StartPublish is emitted before the streams are synced.
            emitEvent(MeetingEvent.MeetingSessionEvent.LocalUserEvent.StartPublish)
            streamManager.syncStreams(emptySet(), setOf(cameraStream, micStream))
        }
    }

    fun resetCamera() {
        cameraController.resetCameraLocks()
    }

    fun downloadFile(fileUrl: String, fileName: String): Deferred<Result2<Boolean>> {
        // Only fileName is passed on, to queryPermission; fileUrl is not used by this method.
        return shareController.queryPermission(fileName)
    }

    /**
     * Controllers are released synchronously here. Stream reset and RTC release are deferred to
     * releaseWithCancelScope.
     */
    fun release(releaseRtc: Boolean, joinedOldMeeting: Boolean) {
        // When joinedOldMeeting is true, the mic controller's onPreviewStopped step is skipped.
        if (!joinedOldMeeting) {
            remoteMicController.onPreviewStopped()
        }
        // The camera is stopped with the true flag only when releaseRtc is set; release() on the
        // camera controller follows either way.
        if (releaseRtc) {
            cameraController.stopCamera(true)
        }
        remoteMicController.release()
        cameraController.release()
        shareController.release()
        // The first lambda resets the stream manager and then leaves the room, passing both flags
        // through to leaveRoom; the second lambda does nothing.
        releaseWithCancelScope({
            streamManager.reset()
            rtcService.leaveRoom(releaseRtc, joinedOldMeeting)
        }, { })
    }

    /**
     * Callers see DeviceInfo() until all four combined sources have emitted.
     */
    fun getDeviceState(): StateFlow<DeviceInfo> {
        return deviceState
    }
}
