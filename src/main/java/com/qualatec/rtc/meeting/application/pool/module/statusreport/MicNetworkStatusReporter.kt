/*
 * Tracks two pieces of live state: whether the local mic reports a bad network, and the latest
 * room status report. The network flag starts false and is copied from the local user's mic audio
 * info once observeMicAudio runs. The room status is collected from the sub/pub manager as soon as
 * the object is built. Callers read both as read-only StateFlows, and session state is not used
 * here.
 */
package com.qualatec.rtc.meeting.application.pool.module.statusreport

import com.qualatec.rtc.meeting.application.pool.module.BasePool
import com.qualatec.rtc.common.domain.rtc.stream.FlowAbleSubPubManager
import com.qualatec.rtc.common.domain.rtc.stream.RoomStatusReport
import com.qualatec.rtc.meeting.application.pool.MeetingMemberPoolService
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MicAudioInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map

internal class MicNetworkStatusReporter<V : Any>(
    scope: CoroutineScope,
    service: MeetingMemberPoolService<V>,
    private val subPubManager: FlowAbleSubPubManager<V> = FlowAbleSubPubManager.getInstance()
) : BasePool<V>(scope, service) {

    //网络不好
    private val _networkBad = MutableStateFlow(false)
    /**
     * Exposed read-only so only the mic collector can change the flag.
     */
    private val networkBad = _networkBad.asStateFlow()

    override fun observeSessionState() {

    }

    fun getNetworkBad(): StateFlow<Boolean> = networkBad

    // No report yet reads as RoomStatusReport() (rtt 0).
    private val statusReport: StateFlow<RoomStatusReport> = subPubManager.observeRoomStatus()
        .map { it ?: RoomStatusReport() }
        .stateIn(scope, SharingStarted.Eagerly, RoomStatusReport())

    /**
     * Collection starts eagerly at construction, so this holds the latest report even before
     * anyone subscribes.
     */
    fun getStreamStateFlow(): StateFlow<RoomStatusReport> = statusReport

    override fun observeMicAudio() {
        // Each MicAudioInfo emission overwrites the flag with its isNetworkBad value, and
        // collection lasts as long as scope; every call launches one more collector.
        service.getLocalUser().getCameraController().getMicController().micAudioInfo
            .onEach { info: MicAudioInfo ->
                _networkBad.update { info.isNetworkBad }
            }
            .launchIn(scope)

    }
}
