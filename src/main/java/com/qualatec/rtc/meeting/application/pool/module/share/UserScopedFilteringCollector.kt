/*
 * Passes downstream only resource control commands, sent by another user, that turn off screen or
 * document sharing for the local user.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import com.qualatec.rtc.meeting.application.pool.MeetingMemberPoolService
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import kotlinx.coroutines.flow.FlowCollector
import meeting.event.MeetingEvent

/**
 * 类说明：过滤用户
 */
internal class UserScopedFilteringCollector<T>(
    private val downstream: FlowCollector<T>,
    private val service: MeetingMemberPoolService<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast throws if a value that is not a meeting control event arrives.
        val r = value as MeetingEvent.MeetingSessionEvent.MeetingControlEvent
        // For example, a ReceiveCommand with resourceType Share, resourceUserId equal to the local
        // id, another user's fromUserId and isOn false is forwarded, while the same command sent
        // by the local user, or with isOn true, is dropped.
        if (r is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveCommand &&
            (r.resourceType == ResourceType.Share || r.resourceType == ResourceType.DocumentShare) &&
            r.resourceUserId == service.localUser.userId &&
            r.fromUserId != service.localUser.userId && !r.isOn
        ) {
            downstream.emit(value)
        }
    }
}
