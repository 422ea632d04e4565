/*
 * Resets the member pool service to page zero on every call; because the event argument is
 * ignored, any event triggers the reset.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import com.qualatec.rtc.meeting.application.pool.MeetingMemberPoolService
import meeting.event.MeetingEvent

/**
 * 类说明：根据会议事件重置分页
 */

internal class ServiceResetOnEvent constructor(private val service: MeetingMemberPoolService<*>) {
    public suspend operator fun invoke(event: MeetingEvent) {
        service.setPage(0)
    }
}
