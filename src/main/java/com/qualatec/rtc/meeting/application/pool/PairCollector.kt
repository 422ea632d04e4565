/*
 * Turns each meeting basic-info state into a pair of its title and whether a host uid is set, and
 * forwards that pair downstream.
 */
package com.qualatec.rtc.meeting.application.pool

import kotlinx.coroutines.flow.FlowCollector
import meeting.state.MeetingBasicInfoState

class PairCollector(private val collector : FlowCollector<Pair<String, Boolean>>) : FlowCollector<MeetingBasicInfoState> {
    override suspend fun emit(value: MeetingBasicInfoState) {
        // An empty hostUid gives false: a state titled "Demo" with hostUid "" emits ("Demo",
        // false), and any non-empty uid gives true.
        val pair = value.meetingInfoTitle to value.meetingInfo.hostUid.isNotEmpty()
        collector.emit(pair)
    }

}
