package com.qualatec.rtc.meeting.application.pool.module.share

import meeting.event.MeetingEvent

// Casts every control event to ReceiveCommand; null or any other event type throws.
class ReceiveCommandMapper(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveCommand>
) : kotlinx.coroutines.flow.FlowCollector<MeetingEvent.MeetingSessionEvent.MeetingControlEvent?> {
    override suspend fun emit(value: MeetingEvent.MeetingSessionEvent.MeetingControlEvent?) {
        // This is a cast, not a filter. A null or any other control event throws here and aborts
        // the whole collection.
        downstream.emit(
            value as MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveCommand
        )
    }
}
