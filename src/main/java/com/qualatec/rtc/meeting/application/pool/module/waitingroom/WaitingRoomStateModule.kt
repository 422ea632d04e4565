/*
 * Watches the session state and calls service.startMonitoring when the meeting is connected and
 * not in the waiting room. Session states are reduced to their meetingState, held in a StateFlow
 * that starts as null, and then filtered so only MeetingState values get through.
 */
package com.qualatec.rtc.meeting.application.pool.module.waitingroom

import com.qualatec.rtc.meeting.application.pool.module.BasePool
import com.qualatec.rtc.meeting.application.pool.MeetingMemberPoolService
import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

internal class WaitingRoomStateModule<V : Any>(
    scope: CoroutineScope,
    service: MeetingMemberPoolService<V>,
) : BasePool<V>(scope, service) {
    override fun onStart() {
    }

    override fun observeSessionState() {
        // stateIn skips values equal to the current one, so a repeated identical meetingState does
        // not call startMonitoring again.
        service.meetingControl.sessionStateFlow
            .map { it.meetingState }
            .stateIn(scope,SharingStarted.Lazily, null)
            .filterIsInstance<MeetingState>()
            .onEach {
                if (it is MeetingState.Connected) {
                    // For example, moving from WaitingRoom to another connected state triggers
                    // monitoring, but staying in WaitingRoom or being in any non-Connected state
                    // does not.
                    if (it.connectedState !is ConnectedState.WaitingRoom) {
                        service.startMonitoring()
                    }
                }
            }
            .launchIn(scope)
    }
}
