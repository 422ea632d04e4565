package com.qualatec.rtc.meeting.domain.aggregation.session.state

import kotlinx.serialization.Serializable

@Serializable
sealed class ConnectedState {
    object Connected : ConnectedState()
    /**
     * isPending is not consulted by isInWaitingRoom; any WaitingRoom counts.
     */
    data class WaitingRoom(val isPending: Boolean) : ConnectedState()
}
