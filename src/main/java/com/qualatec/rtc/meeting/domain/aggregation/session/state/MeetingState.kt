/*
 * Lists the states a meeting session can be in as a serializable sealed hierarchy of five
 * stateless objects plus Connected, the only state carrying a ConnectedState value.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session.state

import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingState {
    @Serializable
    object Idle : MeetingState()

    @Serializable
    object Connecting : MeetingState()

    @Serializable
    object Disconnected : MeetingState()

    @Serializable
    object Disconnecting : MeetingState()

    @Serializable
    object WaitingChangeHostHandLeaveMeeting : MeetingState()

    @Serializable
    data class Connected(val connectedState: ConnectedState) : MeetingState()
}
