/*
 * Picks one remote user's stream of a given type out of the manager's published streams, maps that
 * stream's runtime state to VideoInfo, and merges in a permission value derived from camera
 * permission and user role. streamFlow is the shared source: videoInfoFlow, the view-binding
 * helpers and needsRebind all read from it. bindPermissionAndRole feeds sessionStateFlow, and
 * until it runs the default VideoPermissionInfo is used. bindView records hashes of the bound
 * stream and its realStream so that needsRebind can later detect a change. The flows run eagerly
 * in the presenter's own coroutine scope, which the delegated FlowHub supplies.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.device

import com.qualatec.rtc.common.domain.rtc.stream.FlowAbleSubPubManager
import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.domain.rtc.stream.StreamState
import com.qualatec.rtc.common.domain.rtc.stream.StreamType
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.VideoInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.CameraPermission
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
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent

/**
 * Presents one remote peer's video slot for the given [streamType].
 *
 * Combines the stream's runtime state with the camera/role-based permission
 * state, producing a single [VideoInfo] flow that the view can observe.
 * When no matching stream is available, [videoInfoFlow] falls back to a
 * [VideoInfo] with [StreamState.PublishState.Unpublished].
 */
class RemoteDeviceVideoPresenter<V: Any>(
    private val userId: String,
    private val subPubManager: FlowAbleSubPubManager<V> = FlowAbleSubPubManager.getInstance(),
    private val streamType: StreamType,
) : FlowHub<MeetingEvent.DeviceEvent, MeetingError.DeviceError>
by InternalFlowable() {

    /**
     * Holds the current permission binding so that a later call to bindPermissionAndRole can
     * cancel it.
     */
    private var videoJob: Job? = null
    /**
     * Starts from a default VideoPermissionInfo, so the combine below has a permission value
     * before any binding exists.
     */
    private val sessionStateFlow = MutableStateFlow(VideoPermissionInfo())
    /**
     * Both hashes stay null until the first successful bindView, and needsRebind returns false
     * while boundStreamHash is null.
     */
    private var boundStreamHash: Int? = null
    private var boundStateHash: Int? = null


    /**
     * The value is null when no published stream matches both userId and streamType. Eager sharing
     * keeps the value current for synchronous reads such as bindView.
     */
    private val streamFlow: StateFlow<Stream?> = subPubManager.publishedStreams
        .map {
            it.firstOrNull { stream ->
                stream.userId == this@RemoteDeviceVideoPresenter.userId
                        && stream.streamType == streamType
            }
        }.stateIn(this, SharingStarted.Eagerly, null)

    /**
     * Drops nulls so that a per-stream state collector starts only for a real stream; the
     * lost-stream case reaches the combine through streamFlow instead.
     */
    private val streamOnly = streamFlow.filterIsInstance<Stream>()

    /**
     * Reads the stream held at call time, so the returned flow does not follow a later stream
     * switch.
     */
    val streamStateFlow: StateFlow<com.qualatec.rtc.common.domain.rtc.stream.StreamInfo>?
        get() = streamFlow.value?.stateFlow
    val currentStream: Stream?
        get() = streamFlow.value

    /**
     * Shared by successive inner flows: each new stream cancels the previous collector and waits
     * for it to finish before starting its own.
     */
    private var lastStateFlowJob: Job? = null

    /**
     * combine emits only after all three sources have emitted, so the Unpublished initial value
     * holds until a stream appears and its state produces a first VideoInfo.
     */
    val videoInfoFlow: StateFlow<VideoInfo> = combine(
            streamOnly.flatMapMerge { stream ->
                // Only one state collection is kept alive: the previous one is cancelled first.
                lastStateFlowJob?.cancelAndJoin()
                callbackFlow {
                    LogHelper.flatMapAlwaysSingleCount++
                    LogHelper.writeInfo("flatMapAlwaysSingle", "create flatMapAlwaysSingle ${LogHelper.flatMapAlwaysSingleCount}")
                    // Each StreamInfo becomes a VideoInfo, with isOpened being the inverse of
                    // mute.
                    lastStateFlowJob = launch {
                        stream.stateFlow
                            .map {
                                VideoInfo(
                                    isOpened = !it.mute,
                                    isLoading = it.isLoading,
                                    size = it.streamSize,
                                    firstFrameReceived = it.firstFrameReceived,
                                    publishState = it.publishState
                                )
                            }
                            .collect { send(it) }
                    }
                    // When the collector ends, whether it was cancelled by the next stream or
                    // finished, the callbackFlow closes and this inner flow completes.
                    lastStateFlowJob?.invokeOnCompletion {
                        LogHelper.flatMapAlwaysSingleCount--
                        LogHelper.writeInfo("flatMapAlwaysSingle", "destroy flatMapAlwaysSingle ${LogHelper.flatMapAlwaysSingleCount}")
                        close()
                    }
                    // If downstream stops collecting, the state collector is cancelled as well.
                    awaitClose { lastStateFlowJob?.cancel() }
                }
            },
            streamFlow,
            sessionStateFlow
        ) { videoInfo, stream, sessionState ->
            if (stream == null) {
                // Once the stream disappears, the last VideoInfo from the old stream is discarded
                // and Unpublished is reported instead.
                VideoInfo(publishState = StreamState.PublishState.Unpublished)
            } else {
                // The permission always comes from the latest session state, replacing any value
                // the stream-derived VideoInfo carried.
                videoInfo.copy(videoPermission = sessionState.videoPermission)
            }
        }
            .stateIn(
                this,
                SharingStarted.Eagerly,
                VideoInfo(publishState = StreamState.PublishState.Unpublished)
            )


    /**
     * The first logger fires only when firstFrameReceived changes, because stateIn drops equal
     * values; the other two log every VideoInfo and every stream change.
     */
    init {
        videoInfoFlow.map { it.firstFrameReceived }
            .stateIn(this, SharingStarted.Eagerly, false)
            .onEach { log ->
                LogHelper.logInfo("RemoteDeviceVideo",
                    "userId" to userId,
                    "streamType" to streamType,
                    "firstFrameReceived" to log
                )
            }.launchIn(this)
        videoInfoFlow.onEach { log ->
            LogHelper.logInfo("RemoteDeviceVideo",
                "userId" to userId,
                "deviceState" to log
            )
        }.launchIn(this)
        streamFlow.onEach { log ->
            LogHelper.logInfo("RemoteDeviceVideo",
                "userId" to userId,
                "stream" to log
            )
        }.launchIn(this)

    }

    /**
     * Active means only that a stream exists and its current state is not muted; neither publish
     * state nor permission is checked.
     */
    fun isStreamActive(): Boolean {
        val currentInfo = streamFlow.value?.stateFlow?.value
        return currentInfo != null && !currentInfo.mute
    }

    /**
     * Combines the camera permission and user role flows into the session
     * permission state that is merged into [videoInfoFlow].
     * A previous binding is cancelled first.
     */
    fun bindPermissionAndRole(
        cameraPermissionFlow: Flow<CameraPermission>,
        userRoleFlow: Flow<UserRole>,
    ) {
        // Cancelling the old job also stops the collector launched inside it, because that
        // collector is a child of the job.
        videoJob?.cancel()
        videoJob = launch {
            // resolveForRole turns each latest permission and role pair into a
            // VideoPermissionInfo, and only changed results are written to the session state.
            combine(
                cameraPermissionFlow,
                userRoleFlow
            ) { camP, role ->
                camP.resolveForRole(role)
            }
                .distinctUntilChanged()
                .onEach { permissionInfo ->
                    sessionStateFlow.update { permissionInfo }
                }
                .launchIn(this)
        }
    }

    fun unbindView(videoView: V) = subPubManager.bindView(videoView)

    /** True when a view was bound and the stream or its underlying stream has changed since. */
    fun needsRebind(): Boolean {
        // If the stream became null, its hash counts as 0, so this returns true unless the stored
        // hash was 0; it also returns true when the realStream hash differs from the one recorded.
        return boundStreamHash != null && (
                streamFlow.value?.hashCode().let { it ?: 0 } != boundStreamHash
                || boundStateHash != streamFlow.value?.realStream?.hashCode()
                )
    }

    /**
     * Returns false when there is no stream; otherwise the result is whatever attachView reports.
     */
    fun isBoundTo(view: V): Boolean {
        val stream = streamFlow.value ?: return false
        return subPubManager.attachView(stream, view)
    }


    /**
     * A bind succeeds only when a stream exists and its current publishState is Published. In
     * every other case it emits BindViewError with StreamNotFound and returns false.
     */
    fun bindView(videoView: V): Boolean {
        val stream = streamFlow.value
        val  isPublished = stream?.stateFlow?.value?.publishState == StreamState.PublishState.Published
        return if (stream == null || !isPublished) {
            LogHelper.writeInfo("RemoteDeviceVideo","StreamNotFound: userId=$userId StreamType=${streamType::class.simpleName}")
            emitError(MeetingError.DeviceError.BindViewError(MeetingErrorCode.StreamNotFound))
            false
        } else {
            LogHelper.writeInfo("RemoteDeviceVideo","bindViewSuccess: stream=${streamFlow.value.hashCode()} userId=$userId StreamType=${streamType::class.simpleName} isPublished=$isPublished")
            subPubManager.bindStream(streamFlow.value!!, videoView)
            // These hashes are the baseline that needsRebind compares against.
            boundStreamHash = stream.hashCode()
            boundStateHash = stream.realStream.hashCode()
            true
        }
    }

    companion object

}
