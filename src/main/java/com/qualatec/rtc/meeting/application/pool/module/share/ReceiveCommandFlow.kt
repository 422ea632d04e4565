/*
 * Narrows a stream of nullable control events to ReceiveCommand events by wrapping each collector
 * in ReceiveCommandMapper, so a failed cast ends the collection with an exception.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import meeting.event.MeetingEvent

class ReceiveCommandFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<MeetingEvent.MeetingSessionEvent.MeetingControlEvent?>
) : kotlinx.coroutines.flow.Flow<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveCommand> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveCommand>
    ) {
        upstream.collect(ReceiveCommandMapper(collector))
    }
}
