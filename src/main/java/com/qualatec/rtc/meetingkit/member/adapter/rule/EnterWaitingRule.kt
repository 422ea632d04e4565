/*
 * Calls a callback each time the meeting state in a MeetingMemberModel's member-list state becomes
 * connected and in the waiting room, collecting in the ViewModel's scope so it stops when that
 * scope is cancelled.
 */
package com.qualatec.rtc.meetingkit.member.adapter.rule

import androidx.lifecycle.viewModelScope
import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

object EnterWaitingRule {

    fun observeWaiting(viewModel: MeetingMemberModel, onEnterWaiting: () -> Unit) {
        // The StateFlow from stateIn passes a state on only when it differs from the previous one,
        // and filterIsInstance drops its null seed; each call starts a separate collection, so two
        // calls fire the callback twice per event.
        viewModel.memberListState
            .map { it.basicInfo.meetingState }
            .stateIn(
                viewModel.viewModelScope,
                SharingStarted.Lazily,
                null
            )
            .filterIsInstance<MeetingState>()
            .onEach { state ->
                if (state is MeetingState.Connected && state.connectedState is ConnectedState.WaitingRoom) {
                    // 进入等待室时回调
                    onEnterWaiting.invoke()
                }
            }
            .launchIn(viewModel.viewModelScope)
    }
}
