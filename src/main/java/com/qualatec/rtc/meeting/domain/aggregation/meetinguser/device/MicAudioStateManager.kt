/*
 * Tracks one user's microphone as a StateFlow of MicAudioInfo. Shared media streams are narrowed
 * to this user's mic streams, each stream's state is mapped to audio info, and the result is
 * joined with a permission flag fed by bindPermissionFlows. The StateFlow starts eagerly in the
 * manager's own coroutine scope, so collection begins at construction.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.device

import com.qualatec.rtc.common.domain.rtc.stream.FlowAbleSubPubManager
import com.qualatec.rtc.common.domain.rtc.stream.StreamInfo
import com.qualatec.rtc.common.domain.rtc.stream.StreamState
import com.qualatec.rtc.common.domain.rtc.stream.StreamType
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.flattenIterables
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.writeInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MicAudioInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MicPermission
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
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import meeting.event.MeetingError
import meeting.event.MeetingEvent

class MicAudioStateManager internal constructor(
    private val userId: String,
    subPubManager: FlowAbleSubPubManager<*> = FlowAbleSubPubManager.getInstance<Any>()
) : FlowHub<MeetingEvent.DeviceEvent, MeetingError.DeviceError> by InternalFlowable() {


    /**
     * After flattenIterables, only streams whose userId equals this manager's userId and whose
     * type is Mic pass.
     */
    val micStreamFlow = subPubManager.mediaStreamFlow.flattenIterables().filter{ stream ->
        stream.userId == userId && stream.streamType == StreamType.Mic
    }

    /**
     * Starts true, so hasMicPermission reads true until bindPermissionFlows delivers its first
     * result.
     */
    private val muteState = MutableStateFlow(true)

    /**
     * Holds MicAudioInfo() until a mic stream emits. After that, each stream update is copied with
     * the latest muteState value as hasMicPermission.
     */
    val micAudioInfoState = run {
        // Job collecting the state flow of the current mic stream; replaced for every new stream
        var lastStateFlowJob: Job? = null
        // Each new mic stream first cancels and awaits the previous stream's collector, so only
        // the newest stream feeds the output even under flatMapMerge.
        micStreamFlow.flatMapMerge {
            lastStateFlowJob?.cancelAndJoin()
            callbackFlow {
                LogHelper.flatMapAlwaysSingleCount++
                writeInfo("flatMapAlwaysSingle", "create flatMapAlwaysSingle ${LogHelper.flatMapAlwaysSingleCount}")
                // Level and speaking are reported only while published. For example, audioLevel 5
                // on an unpublished stream gives audioLevel 0 and isSpeaking false.
                val junior = it.stateFlow.map {
                    val isPub = isMicStream(it)
                    MicAudioInfo(
                        isMuted = it.mute,
                        isSpeaking = it.audioLevel>0 && isPub,
                        audioLevel = if (isPub) {it.audioLevel} else{0},
                        isNetworkBad = it.isNetworkBad,
                        publishState = it.publishState
                    )
                }
                lastStateFlowJob = launch {
                    junior.collect { micAudioInfo ->
                        send(micAudioInfo)
                    }
                }
                // Whether cancelled or finished, the collector's end decrements the counter and
                // closes this inner flow.
                lastStateFlowJob?.invokeOnCompletion { throwable ->
                    LogHelper.flatMapAlwaysSingleCount--
                    writeInfo("flatMapAlwaysSingle", "destroy flatMapAlwaysSingle ${LogHelper.flatMapAlwaysSingleCount}")
                    close()
                }
                // If downstream stops collecting, the collector is cancelled too.
                awaitClose {
                    lastStateFlowJob?.cancel()
                }
            }
        }.combine(muteState){state, hasMicPermission->
            state.copy(hasMicPermission = hasMicPermission)
        }.stateIn(this,SharingStarted.Eagerly , MicAudioInfo())
    }

    private var permissionJob: Job? = null
    
    fun bindPermissionFlows(micPermissionFlow: Flow<MicPermission>, userRoleFlow: Flow<UserRole>) {
        // Cancelling first means only the latest pair of flows drives the flag.
        permissionJob?.cancel()
        permissionJob = this.launch {
            // Emits only after both flows have produced a value. distinctUntilChanged then drops
            // repeated results.
            micPermissionFlow.combine(userRoleFlow) { micPermission, userRole ->
                micPermission.isAllowedFor(userRole)
            }.distinctUntilChanged().collect { allowed ->
                muteState.update {
                    allowed
                }
            }
        }
    }

    /**
     * Reads the current snapshot, so it reflects the latest emitted info.
     */
    val isMicOn get() = !micAudioInfoState.value.isMuted


    /**
     * Only the Published state counts as publishing.
     */
    private fun isMicStream(it: StreamInfo): Boolean = it.publishState == StreamState.PublishState.Published

    companion object

}
