/*
 * Passes on only signal user events, including their subtypes, to the wrapped downstream
 * collector; every other value is dropped without error.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import kotlinx.coroutines.flow.FlowCollector
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent

class StateChangeFilter(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (value) {
            is SignalUserEvent -> {

                //只转发信令用户事件
                downstream.emit(value)

            }
            else -> Unit
        }
    }

}
