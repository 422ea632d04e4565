/*
 * Resets the member pool service to page zero only when the flag is true; a false flag leaves the
 * page unchanged.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import com.qualatec.rtc.meeting.application.pool.MeetingMemberPoolService

/**
 * 类说明：根据条件重置分页
 */

internal class ServiceResetOnFlag constructor(private val service: MeetingMemberPoolService<*>) {
    public suspend operator fun invoke(flag: Boolean) {
        if (flag) {
            service.setPage(0)
        }
    }
}
