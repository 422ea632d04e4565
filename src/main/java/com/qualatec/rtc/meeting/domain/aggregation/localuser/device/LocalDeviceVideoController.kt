/*
 * Drives the local camera from reactive state and reports each outcome as an RtcEvent or RtcError
 * through the delegated FlowHub. On construction it follows the first subscribed Camera stream and
 * mirrors that stream's state into streamInfo, which feeds videoViewState together with camera
 * status, facing, lock scenes and session permission. Callers write requests into
 * cameraRequestState and lock scenes into deviceState, and the collectors started by init() turn
 * those into CameraController calls, with any lock overriding the request. The request and
 * background pipelines run only after init() is called. Permission input arrives through
 * observePermissions and is shared with CameraPermissionManager.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.camera2.CameraController
import app.camera2.CameraState2.ActiveState
import com.qualatec.rtc.common.domain.rtc.stream.FlowAbleSubPubManager
import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.domain.rtc.stream.StreamInfo
import com.qualatec.rtc.common.domain.rtc.stream.StreamState.PublishState
import com.qualatec.rtc.common.domain.rtc.stream.StreamType
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.common.extension.combineWithFlag
import com.qualatec.rtc.common.extension.flattenIterables
import com.qualatec.rtc.common.extension.logInfo
import com.qualatec.rtc.common.extension.logMainError
import com.qualatec.rtc.common.extension.logMainInfo
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.writeInfo
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.BackgroundState.BlurBackground
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.BackgroundState.ImageBackground
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.BackgroundState.NoBackground
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.session.state.CameraPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermissionInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import meeting.event.MeetingErrorCode
import app.rtc.events.RtcError
import app.rtc.events.RtcEvent
import app.rtc.events.StartCameraError
import app.rtc.events.StopCameraError
import app.rtc.events.SwitchCameraError

/**
 * FlowHub is delegated to InternalFlowable, which supplies emitEvent and emitError; the instance
 * itself is passed as the coroutine scope to every stateIn, launchIn and launch below, so all
 * collectors here run in that scope.
 */
class LocalDeviceVideoController<V>(
    private val camera: CameraController,
    private val streamManager: FlowAbleSubPubManager<V> = FlowAbleSubPubManager.getInstance(),
) : FlowHub<RtcEvent, RtcError> by InternalFlowable() {
    /**
     * Holds the collector started by observePermissions; it is cancelled before each new call so
     * only one permission collector runs at a time.
     */
    private var permissionJob: Job? = null

    /**
     * Holds the deferred bind that bindCameraView starts while locked; every bind and unbind
     * cancels it so a stale view is not bound later.
     */
    private var viewBindingJob: Job? = null

    /** Set through setCompletion; init sets it to a no-op. */
    private var releaseAction: () -> Unit = {}

    /**
     * lockSceneMap is a set, so locking the same scene twice adds nothing and one unlockCamera
     * call removes it; lockCamera adds, unlockCamera removes and resetCameraLocks empties it.
     */
    private val deviceState = MutableStateFlow(CameraLockState())

    /**
     * Written only by startCamera and stopCameraNow; because stopCameraNow does nothing in
     * StartingState, a stop before any start has run is ignored.
     */
    private val cameraStatus = MutableStateFlow<ActiveState.IdleState>(ActiveState.IdleState.StartingState)

    /**
     * Starts BackFacing and changes only from the getFacing result in switchCameraFront; it is
     * read when a Start request is handled.
     */
    private val cameraFacing = MutableStateFlow<ActiveState.FacingState>(ActiveState.FacingState.BackFacing)

    /**
     * Null until the first request; the init() collector falls through its else branch for null,
     * so no camera call is made.
     */
    val cameraRequestState = MutableStateFlow<StartState?>(null)

    /**
     * Replaced wholesale by observePermissions; its videoPermission is merged into videoViewState
     * and the flow is also handed to the permission manager.
     */
    private val sessionState = MutableStateFlow(VideoPermissionInfo())

    /**
     * Null until the first Camera stream appears among the subscribed streams; shared eagerly so
     * `.value` is current even with no collectors.
     */
    val currentStream: StateFlow<Stream?> =
        streamManager.subscribedStreams.flattenIterables().filter { stream ->
            stream.streamType == StreamType.Camera
        }.stateIn(this, SharingStarted.Eagerly, null)

    /**
     * Fed by the init pipeline from the current stream's stateFlow; it stays Unpublished until
     * that stream emits.
     */
    val streamInfo = MutableStateFlow(StreamInfo(PublishState.Unpublished))

    /**
     * Four sources are combined first, then sessionState is added through copy. With
     * SharingStarted.Lazily, value stays CameraInfo() until the first collector starts sharing,
     * which matters to callers that read value directly, such as confirmCameraPermission.
     */
    val videoViewState = combine(
        cameraStatus,
        cameraFacing,
        streamInfo,
        deviceState,
    ) { status, facing, stream, lock ->
        CameraInfo(
            publishState = stream.publishState,
            openedState = status,
            facingState = facing,
            lockState = lock,
        )
    }.let { state ->
        combine(
            state,
            sessionState,
        ) { info, session ->
            info.copy(
                videoPermission = session.videoPermission,
            )
        }
    }.stateIn(this, SharingStarted.Lazily, CameraInfo())

    /**
     * The manager receives a flag that is true only while cameraStatus is StoppingState (the state
     * startCamera sets on success), and a callback calling stopCamera() without force, so its stop
     * goes through cameraRequestState as an Ended request.
     */
    val permissionController = CameraPermissionManager(
        cameraStatus.map { state ->
            state == ActiveState.IdleState.StoppingState
        }.stateIn(this, SharingStarted.Eagerly, false),
        deviceState,
        sessionState,
        this,
    ) {
        stopCamera()
    }

    /**
     * Null until setPreviewImage or resetPreview runs; while null the init() collector clears the
     * background.
     */
    private val previewState = MutableStateFlow<BackgroundState?>(null)

    init {
        // Shared across inner flows so each new stream can cancel the collector of the one before
        // it.
        var lastStateFlowJob: Job? = null
        // Follows the camera stream's state flow, waiting for the previous collector to finish first.
        currentStream.filterNotNull().flatMapMerge { stream ->
            lastStateFlowJob?.cancelAndJoin()
            callbackFlow {
                // The counter is raised here and lowered on job completion, so its logged value is
                // the number of live stream collectors.
                LogHelper.flatMapAlwaysSingleCount += 1
                writeInfo(
                    "flatMapAlwaysSingle",
                    "create flatMapAlwaysSingle ${LogHelper.flatMapAlwaysSingleCount}",
                )
                // Launched in the callbackFlow's producer scope; each state of the stream is
                // forwarded into the channel.
                lastStateFlowJob = launch {
                    stream.stateFlow.collect { state ->
                        send(state)
                    }
                }
                // When the collector ends, whether cancelled by the next stream or by awaitClose,
                // the channel is closed so this inner flow completes and flatMapMerge drops it.
                lastStateFlowJob?.invokeOnCompletion {
                    LogHelper.flatMapAlwaysSingleCount -= 1
                    writeInfo(
                        "flatMapAlwaysSingle",
                        "destroy flatMapAlwaysSingle ${LogHelper.flatMapAlwaysSingleCount}",
                    )
                    close()
                }
                // If downstream cancels first, the stream collector is cancelled too.
                awaitClose {
                    lastStateFlowJob?.cancel()
                }
            }
        }.onEach { state ->
            streamInfo.update { state }
        }.launchIn(this)

        streamInfo.onEach { state ->
            logInfo(
                "LocalDeviceVideo",
                "streamFlow" to state,
            )
        }.launchIn(this)

        setCompletion {}
    }

    /**
     * Each call launches two more collectors in this scope, so calling it twice applies every
     * background and request change twice.
     */
    fun init() {
        previewState.combine(deviceState) { background, lock ->
            background to lock
        }.distinctUntilChanged()
            .onEach { (back, lock) ->
                if (back != null && !lock.isLocked) {
                    when (back) {
                        is ImageBackground -> {
                            camera.setBackgroundImage(back.imagePath)
                        }

                        is NoBackground -> {
                            camera.setBlurEnabled(true)
                        }

                        is BlurBackground -> {
                            camera.clearBackground()
                        }
                    }
                } else {
                    camera.clearBackground()
                }
            }.launchIn(this)

        // The pair with the lock flag lets a lock change replay the pending request: a Start
        // arriving while locked stops the camera, and on unlock the pair becomes (Start, false),
        // so startCamera runs. An equal pair emitted again does nothing.
        cameraRequestState.combine(
            deviceState.map { it.isLocked },
        ) { request, isLock ->
            request to isLock
        }.distinctUntilChanged().onEach { (request, isLock) ->
            logInfo(
                "LocalDeviceVideo",
                "cameraRequestFlow" to request,
                "isLock" to isLock,
            )
            // A held lock always wins over the request.
            when {
                isLock -> stopCameraNow()
                else -> when (request) {
                    is StartState.Start -> startCamera(cameraFacing.value)
                    is StartState.Ended -> stopCameraNow()
                    is StartState.Idle -> camera.stop()
                    is StartState.Stopped -> camera.start()
                    else -> Unit
                }
            }
        }.launchIn(this)
    }

    fun initModelPath(modelPath: String) {
        camera.initModelPath(modelPath)
    }

    /**
     * While locked, the bind waits on a job combining currentStream with the unlocked flag; while
     * unlocked it binds at once, and if no stream exists yet nothing is bound and no later bind is
     * scheduled.
     */
    fun bindCameraView(view: V) {
        logInfo(
            "LocalDeviceVideo",
            "bindCameraView" to "self",
            "stack" to Exception("stack").stackTraceToString(),
        )
        viewBindingJob?.cancel()
        if (deviceState.value.isLocked) {
            viewBindingJob = currentStream.filterNotNull().combineWithFlag(deviceState.map { !it.isLocked }).onEach { stream ->
                streamManager.bindStream(stream, view)
                logInfo(
                    "LocalDeviceVideo",
                    "bindCameraView" to "self success",
                )
            }.launchIn(this)
        } else {
            currentStream.value?.let { stream ->
                streamManager.bindStream(stream, view)
            }
        }

    }

    fun setCompletion(function: () -> Unit) {
        releaseAction = function
    }

    /**
     * False when there is no current stream; otherwise whatever attachView returns.
     */
    fun isViewAttached(view: V): Boolean {
        return currentStream.value?.let { streamManager.attachView(it, view) } ?: false
    }

    fun findActiveStream(): Stream? {
        // Reads the subscribed streams directly, not currentStream; returns the first Camera
        // stream or null.
        return streamManager.subscribedStreams.value.firstOrNull {
            it.streamType == StreamType.Camera
        }
    }

    /**
     * Drops every scene in one update; the camera is not started here, but if isLocked changes the
     * request collector re-runs the pending request.
     */
    fun resetCameraLocks() {
        deviceState.update {
            it.copy(lockSceneMap = emptySet())
        }
        logMainInfo("LocalDeviceVideo", "resetAllCameraLock" to "")
    }

    /**
     * The pending deferred bind is cancelled before bindView is called, so a locked bind cannot
     * fire after the view is released.
     */
    fun unbindCameraView(view: V) {
        logInfo(
            "LocalDeviceVideo",
            "unBindCameraView" to "self",
            "stack" to Exception("stack").stackTraceToString(),
        )
        viewBindingJob?.cancel()
        streamManager.bindView(view)
    }

    /**
     * Ignored while locked. On success only the stored facing changes; it takes effect on the next
     * Start request, as the camera is not restarted here.
     */
    fun switchCameraFront() {
        if (deviceState.value.isLocked) {
            return
        }
        logMainInfo("LocalDeviceVideo", "switchCameraFront-T" to "self")
        camera.getFacing(object : ResultCallback2<ActiveState.FacingState> {
            override fun onSuccess(result: ActiveState.FacingState) {
                cameraFacing.update {
                    result
                }
                logMainInfo("LocalDeviceVideo", "switchCameraFront-R" to "success")
                emitEvent(RtcEvent.Terminal.Ended)
            }

            override fun onError(code: Int, message: String?) {
                emitError(SwitchCameraError)
                logMainError("LocalDeviceVideo", "switchCameraFront-E" to "fail code=$code message=$message")
            }
        })
    }

    /**
     * Both the manager's confirmation and a Restricted permission are needed before a start is
     * requested.
     */
    fun confirmCameraPermission() {
        if (permissionController.confirmCameraPermission() && videoViewState.value.videoPermission == VideoPermission.Restricted) {
            requestCameraStart()
        }
    }

    /**
     * bindUserRole is called inside the new coroutine before the combine starts; each resolved
     * result replaces sessionState, and unchanged results are skipped.
     */
    fun observePermissions(cameraPermissionFlow: Flow<CameraPermission>, userRoleFlow: Flow<UserRole>) {
        permissionJob?.cancel()
        permissionJob = launch {
            permissionController.bindUserRole(userRoleFlow)
            combine(
                cameraPermissionFlow,
                userRoleFlow,
            ) { cameraPermission, role ->
                logInfo(
                    "LocalDeviceVideo",
                    "bindCameraPermission" to cameraPermission,
                    "userRole" to role,
                )
                cameraPermission.resolveForRole(role)
            }.distinctUntilChanged().collect { result ->
                sessionState.update { result }
            }
        }
    }


    /**
     * Stops the camera directly rather than waiting for the request collector to see the lock.
     */
    fun lockCamera(scene: LockScene) {
        logInfo(
            "LocalDeviceVideo",
            "lockCamera" to "scene=$scene",
        )
        deviceState.update {
            it.copy(lockSceneMap = it.lockSceneMap + scene)
        }
        stopCameraNow()
    }

    fun requestCameraStart() {
        cameraRequestState.update {
            StartState.Start()
        }
    }

    /**
     * cameraStatus reads FailedState while switchFacing is pending, StoppingState on success and
     * StartingState on error.
     */
    private fun startCamera(facing: ActiveState.FacingState) {
        cameraStatus.update {
            ActiveState.IdleState.FailedState
        }
        logMainInfo("LocalDeviceVideo", "startCamera-T" to "self")
        camera.switchFacing(facing, object : ResultCallback2<Unit> {
            override fun onSuccess(result: Unit) {
                cameraStatus.update {
                    ActiveState.IdleState.StoppingState
                }
                // On success the current stream's state is unmuted; with no current stream this
                // step is skipped.
                currentStream.value?.stateFlow?.update { state ->
                    state.copy(mute = false)
                }
                logMainInfo("LocalDeviceVideo", "startCamera-R" to "success")
                emitEvent(RtcEvent.Terminal.Closed)
            }

            override fun onError(code: Int, message: String?) {
                emitError(StartCameraError(MeetingErrorCode.ExternalError(code, message)))
                cameraStatus.update {
                    ActiveState.IdleState.StartingState
                }
                logMainError("LocalDeviceVideo", "startCamera-E" to "fail code=$code message=$message")
            }
        })
    }

    /**
     * Runs only when status is neither StartingState nor RunningState; it sets RunningState while
     * loadModel is pending, so further calls in that window are ignored. Success sets
     * StartingState; error sets StoppingState and mutes the stream state.
     */
    private fun stopCameraNow() {
        val currentStatus = cameraStatus.value
        if (currentStatus != ActiveState.IdleState.StartingState && currentStatus != ActiveState.IdleState.RunningState) {
            cameraStatus.update {
                ActiveState.IdleState.RunningState
            }
            logMainInfo("LocalDeviceVideo", "stopCamera=T" to "self")
            camera.loadModel(object : ResultCallback2<Unit> {
                override fun onSuccess(result: Unit) {
                    cameraStatus.update {
                        ActiveState.IdleState.StartingState
                    }
                    logMainInfo("LocalDeviceVideo", "stopCamera-R" to "success")
                    emitEvent(RtcEvent.Terminal.Failed)
                }

                override fun onError(code: Int, message: String?) {
                    emitError(StopCameraError(MeetingErrorCode.ExternalError(code, message)))
                    cameraStatus.update {
                        ActiveState.IdleState.StoppingState
                    }
                    currentStream.value?.stateFlow?.update { state ->
                        state.copy(mute = true)
                    }
                    logMainError("LocalDeviceVideo", "stopCamera-E" to "fail code=$code message=$message")
                }
            })
        }
    }

    /**
     * A pending Start is never cancelled here. Null, Stopped or Ended become Idle, for example
     * null != Idle and null !is Start, so null turns into Idle.
     */
    fun cancelCameraRequest() {
        if (cameraRequestState.value != StartState.Idle && cameraRequestState.value !is StartState.Start) {
            cameraRequestState.update {
                StartState.Idle
            }
        }
    }

    /**
     * An Ended request is left as it is, so a pause cannot revive a stopped camera; null, Idle or
     * Start become Stopped.
     */
    fun pauseCameraRequest() {
        if (cameraRequestState.value != StartState.Stopped && cameraRequestState.value != StartState.Ended) {
            cameraRequestState.update {
                StartState.Stopped
            }
        }
    }

    fun pauseBigStream() {
        logInfo("LocalDeviceVideo", "method" to "pauseBigStream")
        camera.release()
    }

    fun unlockCamera(scene: LockScene) {
        logInfo("LocalDeviceVideo", "unlockCamera" to "scene=$scene")
        deviceState.update {
            it.copy(lockSceneMap = it.lockSceneMap - scene)
        }
    }

    fun resumeBigStream() {
        logInfo("LocalDeviceVideo", "method" to "resumeBigStream")
        camera.pause()
    }

    /**
     * Only the preview state changes; the init() collector applies it to the camera, and only
     * while unlocked.
     */
    fun setPreviewImage(imagePath: String) {
        previewState.update {
            if (imagePath == "") {
                BlurBackground
            } else {
                ImageBackground(
                    imagePath = imagePath,
                )
            }
        }
    }

    /**
     * Preview of a camera that is not opened (LocalUserManager runs it while the meeting page is
     * active): straight to the camera, leaving the request state alone.
     */
    fun startPreview() {
        logInfo("LocalDeviceVideo", "method" to "startPreview")
        camera.start()
    }

    /**
     * Goes straight to the camera, like startPreview, without touching cameraRequestState.
     */
    fun stopPreview() {
        logInfo("LocalDeviceVideo", "method" to "stopPreview")
        camera.stop()
    }

    /**
     * Applied by the init() collector on its next emission, subject to the same lock rule.
     */
    fun resetPreview() {
        previewState.update {
            NoBackground
        }
    }

    /**
     * By default the stop is recorded as an Ended request for the init() collector. With force it
     * stops at once and leaves the request unchanged, so a later lock change can replay that
     * earlier request.
     */
    fun stopCamera(force: Boolean = false) {
        logInfo("LocalDeviceVideo", "stopCamera" to Exception("stack").stackTraceToString())
        if (force) {
            stopCameraNow()
        } else {
            cameraRequestState.update {
                StartState.Ended
            }
        }
    }

    companion object

}
