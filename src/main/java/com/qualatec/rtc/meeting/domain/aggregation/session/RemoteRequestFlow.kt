/*
 * Adapts an upstream control-event flow so that collectors see only what RemoteRequestFilter lets
 * through for the given session.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent

class RemoteRequestFlow(
    private val upstream: Flow<MeetingControlEvent>,
    private val meetingSession: MeetingSessionImpl<*>
) : Flow<MeetingControlEvent> {

    override suspend fun collect(collector: FlowCollector<MeetingControlEvent>) {
        // A new filter wraps each collector, so no filter state is shared between collections.
        upstream.collect(RemoteRequestFilter(collector, meetingSession))
    }
}
