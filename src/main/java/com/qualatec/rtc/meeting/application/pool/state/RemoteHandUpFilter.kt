/*
 * Adapts a collector of any element type into one that passes on only HandUpEvent values.
 */
package com.qualatec.rtc.meeting.application.pool.state

import kotlinx.coroutines.flow.FlowCollector
import meeting.event.MeetingEvent.MeetingUserEvent.HandUpEvent

class RemoteHandUpFilter<T>(private val downstream: FlowCollector<HandUpEvent>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other values are dropped silently; the smart cast lets value be emitted as a
        // HandUpEvent.
        if (value is HandUpEvent) {
            downstream.emit(value)
        }
    }
}
