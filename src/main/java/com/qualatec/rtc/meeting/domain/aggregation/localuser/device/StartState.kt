package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import java.util.UUID

sealed class StartState {
    object Idle : StartState()
    object Stopped : StartState()
    /**
     * The default is a new random value at each construction and takes part in equality, so two
     * Start requests are never equal and each one is emitted again.
     */
    data class Start(private val forceUpdate: String = UUID.randomUUID().toString()) : StartState()
    object Ended : StartState()
}
