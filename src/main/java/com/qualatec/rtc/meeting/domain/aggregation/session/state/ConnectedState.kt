/*
 * Serializable sub-states of a connected meeting: fully connected, or in the waiting room with a
 * pending flag.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session.state

import kotlinx.serialization.Serializable

@Serializable
sealed class ConnectedState {
    @Serializable
    object Connected : ConnectedState()
    @Serializable
    data class WaitingRoom(val isPending: Boolean) : ConnectedState()
}
