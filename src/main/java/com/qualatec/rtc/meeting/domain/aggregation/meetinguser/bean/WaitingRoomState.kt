/*
 * Pairs meeting state with a host flag; defaults give an idle, non-host view.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState

data class WaitingRoomState(
    val meetingState: MeetingState = MeetingState.Idle,
    val isHost: Boolean = false
)
