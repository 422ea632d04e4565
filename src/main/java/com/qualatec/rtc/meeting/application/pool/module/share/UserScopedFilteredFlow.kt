/*
 * Wraps a meeting control event flow so that each collection keeps only the events the user-scoped
 * collector accepts for the service's local user.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import com.qualatec.rtc.meeting.application.pool.MeetingMemberPoolService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import meeting.event.MeetingEvent

/**
 * 类说明：用户范围过滤 Flow
 */

internal class UserScopedFilteredFlow(
    private val source: Flow<MeetingEvent.MeetingSessionEvent.MeetingControlEvent>,
    private val service: MeetingMemberPoolService<*>
) : Flow<MeetingEvent.MeetingSessionEvent.MeetingControlEvent> {
    override suspend fun collect(collector: FlowCollector<MeetingEvent.MeetingSessionEvent.MeetingControlEvent>) {
        // The service goes to the collector itself, so the local user id is read as each event
        // arrives, not when the flow is built.
        source.collect(UserScopedFilteringCollector(collector, service))
    }
}
