/*
 * Turns each basic-info state into a MeetingProp built from the anonymousPwd reached through
 * meetingInfo, meetingDeviceInfo and creatorId, and emits it downstream.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.application.pool.state.MeetingProp
import kotlinx.coroutines.flow.FlowCollector
import meeting.state.MeetingBasicInfoState

class PoolStateCollector(private val collector : FlowCollector<MeetingProp>) : FlowCollector<MeetingBasicInfoState> {
    override suspend fun emit(value: MeetingBasicInfoState) {
        // The chain is read on every emission, so a new MeetingProp is emitted even when the value
        // has not changed.
        val prop = MeetingProp(value.meetingInfo.meetingDeviceInfo.creatorId.anonymousPwd)
        collector.emit(prop)
    }

}
