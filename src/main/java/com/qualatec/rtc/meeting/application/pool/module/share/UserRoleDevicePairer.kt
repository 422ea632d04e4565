/*
 * Pairs a user role with screen share info through an invoke operator, so an instance can be
 * called like a function.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.ScreenShareInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole

class UserRoleDevicePairer {
    operator fun invoke(
        role: UserRole,
        info: ScreenShareInfo,
    ): Pair<UserRole, ScreenShareInfo> = role to info
}
