package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.common.extension.logMainInfo

sealed class StartState {
    object Idle : StartState()
    object Stopped : StartState()
    /**
     * The default runs logMainInfo() at each construction, and that message takes part in equality
     * between Start values.
     */
    data class Start(private val forceUpdate: String = logMainInfo().message) : StartState()
    object Ended : StartState()
}
