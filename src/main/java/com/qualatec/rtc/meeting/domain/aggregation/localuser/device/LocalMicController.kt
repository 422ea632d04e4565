/*
 * Tracks the local microphone's mute, publish, audio-level, permission and network state and
 * exposes them together as the micAudioInfo state flow. Mute and unmute calls go to the wrapped
 * PreviewListener, are recorded in a local ReadyState flow and are written into a subscribed mic
 * stream's state. The mic stream's own state is followed by switching to the newest mic stream
 * from the stream manager; two such pipelines run, one held directly as a state flow and one
 * copied into streamInfoState for micInfo. Permission comes from startPermissionSync, which may be
 * called repeatedly and replaces its previous run.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.common.domain.rtc.stream.ConnectionState
import com.qualatec.rtc.common.domain.rtc.stream.FlowAbleSubPubManager
import com.qualatec.rtc.common.domain.rtc.stream.StreamInfo
import com.qualatec.rtc.common.domain.rtc.stream.StreamState
import com.qualatec.rtc.common.domain.rtc.stream.StreamType
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.flattenIterables
import com.qualatec.rtc.common.extension.logMainInfo
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.writeInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MicAudioInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MicPermission
import app.rtc.events.RtcError
import app.rtc.events.RtcEvent
import app.serial.json.JsonFormat
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializerOrNull
import app.camera2.CameraState2
import app.camera2.PreviewListener

/**
 * The InternalFlowable delegate serves as the coroutine scope for stateIn, launch and launchIn, so
 * the flows here live as long as that scope; streamManager defaults to the shared
 * FlowAbleSubPubManager instance.
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class, InternalSerializationApi::class)
class LocalMicController(
    private val mic: PreviewListener,
    private val streamManager: FlowAbleSubPubManager<*> = FlowAbleSubPubManager.getInstance<Any>()
) : PreviewListener, FlowHub<RtcEvent, RtcError> by InternalFlowable() {

    /**
     * Holds the coroutine launched by startPermissionSync so that a later call can cancel it.
     */
    private var job: Job? = null
    val logTag = "MeetingMic"
    /**
     * Emits each subscribed stream of type Mic; each emission feeds the two switching pipelines
     * below.
     */
    val streamStateFlow = streamManager.subscribedStreams.flattenIterables().filter {
        it.streamType == StreamType.Mic
    }

    /**
     * Mute state kept as a ReadyState: PreviewReady reads as muted in micAudioInfo and
     * PreviewPaused as unmuted; it starts as PreviewReady, so the mic begins muted.
     */
    private val micPermissionState = MutableStateFlow<CameraState2.ReadyState>(CameraState2.ReadyState.PreviewReady)
    /**
     * Reports permission as granted until startPermissionSync delivers a value.
     */
    private val hasMicPermissionState = MutableStateFlow(true)
    /**
     * Written only by the pipeline started in init; starts as a default StreamInfo.
     */
    private val streamInfoState = MutableStateFlow(StreamInfo())
    /**
     * Pairs the mute ReadyState with the publish state from streamInfoState; Eagerly starts
     * collecting at construction, so a value exists before anyone subscribes.
     */
    private val micInfo = combine(micPermissionState, streamInfoState) { mic, stream ->
        MicInfo(publishState = stream.publishState, mute = mic)
    }.stateIn(this, SharingStarted.Eagerly, MicInfo())

    // Follows only the latest mic stream's state; the previous collection is cancelled first.
    private val streamInfoFlow = run {
        // Shared across flatMapMerge emissions so each new mic stream can stop the collection
        // started for the previous one.
        var lastStateFlowJob: Job? = null
        streamStateFlow.flatMapMerge { micStream ->
            lastStateFlowJob?.cancelAndJoin()
            // The previous job is cancelled and joined before this flow is built, so its
            // completion handler has already run and closed its flow; flatMapMerge merges
            // concurrently, so without this the old and new streams' states would interleave.
            callbackFlow<StreamInfo> {
                // The counter is shared with the init pipeline, so it counts live inner
                // collections across both.
                LogHelper.flatMapAlwaysSingleCount++
                writeInfo("flatMapAlwaysSingle", "create flatMapAlwaysSingle ${LogHelper.flatMapAlwaysSingleCount}")
                lastStateFlowJob = launch {
                    micStream.stateFlow.collect { send(it) }
                }
                lastStateFlowJob?.invokeOnCompletion {
                    LogHelper.flatMapAlwaysSingleCount--
                    writeInfo("flatMapAlwaysSingle", "destroy flatMapAlwaysSingle ${LogHelper.flatMapAlwaysSingleCount}")
                    // Closing when the forwarding job ends, whether cancelled or because the
                    // stream's state flow finished, lets flatMapMerge drop this inner flow.
                    close()
                }
                // If downstream stops collecting, the forwarding job is cancelled too.
                awaitClose { lastStateFlowJob?.cancel() }
            }
        }
    }.stateIn(this, SharingStarted.Eagerly, StreamInfo())

    /**
     * Recomputed whenever any of the four sources emits; combine waits for each source's first
     * value, and the three state flows already have one, so the first result waits on
     * observeConnectionLost.
     */
    val micAudioInfo = combine(
        streamInfoFlow,
        micInfo,
        hasMicPermissionState,
        streamManager.observeConnectionLost()
    ) { streamInfo, info, hasMicPermission, connectionState ->
        writeInfo(logTag, "permission: $hasMicPermission, connectionLost: $connectionState")
        // Volume is only reported while the stream is published.
        val volume = if (isStreamStateInstance(streamInfo)) streamInfo.audioLevel else 0
        val publishState = streamInfo.publishState
        // Only NetworkQualityStateStandstill counts as a bad network; any other connection state
        // gives false.
        val isNetworkStandstill = connectionState == ConnectionState.NetworkQualityStateStandstill
        // Example: after muteMic the state is PreviewReady, giving isMuted true; after unMuteMic
        // it is PreviewPaused, giving false.
        val isMute = info.mute == CameraState2.ReadyState.PreviewReady
        MicAudioInfo(
            isMuted = isMute,
            audioLevel = volume,
            isNetworkBad = isNetworkStandstill,
            publishState = publishState,
            hasMicPermission = hasMicPermission
        )
    }.stateIn(this, SharingStarted.Eagerly, MicAudioInfo())

    init {
        // Same switching pipeline as streamInfoFlow, run separately; its results go into
        // streamInfoState, which micInfo reads for the publish state.
        var lastStateFlowJob: Job? = null
        streamStateFlow.flatMapMerge { micStream ->
            lastStateFlowJob?.cancelAndJoin()
            callbackFlow<StreamInfo> {
                LogHelper.flatMapAlwaysSingleCount++
                writeInfo("flatMapAlwaysSingle", "create flatMapAlwaysSingle ${LogHelper.flatMapAlwaysSingleCount}")
                lastStateFlowJob = launch {
                    micStream.stateFlow.collect { send(it) }
                }
                lastStateFlowJob?.invokeOnCompletion {
                    LogHelper.flatMapAlwaysSingleCount--
                    writeInfo("flatMapAlwaysSingle", "destroy flatMapAlwaysSingle ${LogHelper.flatMapAlwaysSingleCount}")
                    close()
                }
                awaitClose { lastStateFlowJob?.cancel() }
            }
        }.onEach { stream ->
            streamInfoState.value = stream
            writeInfo(logTag, "mic streamInfo: $stream")
        }.launchIn(this)


        micAudioInfo.onEach {
            // Falls back to toString() when the value cannot be encoded as JSON.
            val json = if (MicAudioInfo::class.serializerOrNull() != null) {
                try {
                    JsonFormat.encodeToString(it)
                } catch (e: Exception) {
                    it.toString()
                }
            } else {
                it.toString()
            }
            logMainInfo(logTag, "micInfoFlow" to json, "permission" to it.hasMicPermission)
        }.launchIn(this)

        // Logs every permission value, including the initial true.
        hasMicPermissionState.onEach {
            logMainInfo(logTag, "permissionFlow" to it)
        }.launchIn(this)
    }

    /**
     * Published is the only state that counts; every other publish state returns false, which
     * makes the reported volume 0.
     */
    fun isStreamStateInstance(streamInfo: StreamInfo): Boolean {
        return streamInfo.publishState == StreamState.PublishState.Published
    }


    fun startPermissionSync(
        micPermission: Flow<MicPermission>,
        userRoleFlow: Flow<UserRole>
    ) {
        // Cancelling the previous job also cancels the collection started inside it with
        // launchIn(this), since that runs as its child, so only the latest pair of flows drives
        // hasMicPermissionState.
        job?.cancel()
        job = launch {
            // Example: a permission that allows the current role yields true; repeated true values
            // are dropped by distinctUntilChanged, so the state and log change only when the
            // result flips.
            micPermission.combine(userRoleFlow) { permission, userRole ->
                permission.isAllowedFor(userRole)
            }.distinctUntilChanged().onEach { isAllow ->
                logMainInfo(logTag, "updateMicPermission" to "permission:$isAllow")
                hasMicPermissionState.value = isAllow
            }.launchIn(this)
        }
    }


    /**
     * Mutes the local mic (the mic's preview-started callback is its mute, as in MicController.muteMicLocal).
     */
    fun muteMic() {
        onPreviewStarted()
    }

    /**
     * Unmutes the local mic (the mic's error callback is its unmute, see MicController.onError).
     */
    fun unMuteMic() {
        onError()
    }

    /**
     * Order: the wrapped listener is notified first, then the local state becomes PreviewReady
     * (muted), then the stream's mute flag is set asynchronously.
     */
    override fun onPreviewStarted() {
        logMainInfo(logTag, "muteMic" to "start")
        mic.onPreviewStarted()
        logMainInfo(logTag, "muteMic" to "update")
        micPermissionState.value = CameraState2.ReadyState.PreviewReady
        logMainInfo(logTag, "muteMic" to "update end")


        // first() suspends until a mic stream appears, then sets mute only on that stream's state;
        // mic streams that appear later are not updated by this call.
        launch {
            streamManager.subscribedStreams.flattenIterables().filter {
                it.streamType == StreamType.Mic
            }.first().let { stream ->
                stream.stateFlow.update { it.copy(mute = true) }
            }
        }
    }

    /**
     * Only logs and forwards to the wrapped listener; local mute state and streams are left as
     * they are.
     */
    override fun onFrameAvailable() {
        logMainInfo(logTag, "unmuteAllRemoteMic" to "")
        mic.onFrameAvailable()
    }

    /**
     * Only logs and forwards to the wrapped listener, like onFrameAvailable.
     */
    override fun onPreviewStopped() {
        logMainInfo(logTag, "muteAllRemoteMic" to "")
        mic.onPreviewStopped()
    }

    /**
     * Mirror of onPreviewStarted: PreviewPaused reads as unmuted in micAudioInfo, and the first
     * mic stream's mute flag is cleared asynchronously.
     */
    override fun onError() {
        logMainInfo(logTag, "unMuteMic" to "start")
        mic.onError()
        logMainInfo(logTag, "unMuteMic" to "update")
        micPermissionState.value = CameraState2.ReadyState.PreviewPaused
        logMainInfo(logTag, "unMuteMic" to "update end")
        launch {
            streamManager.subscribedStreams.flattenIterables().filter {
                it.streamType == StreamType.Mic
            }.first().let { stream ->
                stream.stateFlow.update { it.copy(mute = false) }
            }
        }
    }
}
