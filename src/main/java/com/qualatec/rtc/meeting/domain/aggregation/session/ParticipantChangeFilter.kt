/*
 * Passes on only resource control events, including their subtypes, to the wrapped downstream
 * collector; every other value is dropped without error.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import kotlinx.coroutines.flow.FlowCollector
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent

class ParticipantChangeFilter(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (value) {
            is ResourceControlEvent -> {

                //只转发资源控制事件
                downstream.emit(value)

            }
            else -> Unit
        }
    }

}
