/*
 * Passes user info downstream, replacing it with the result of MeetingUserIconProvider.ensureIcon
 * when the user's icon is missing.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserIconProvider
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import kotlinx.coroutines.flow.FlowCollector

class UserIconFillCollector(private val collector : FlowCollector<MeetingUserInfo>) : FlowCollector<MeetingUserInfo> {
    override suspend fun emit(value: MeetingUserInfo) {
        // Users without an icon get one filled in before being passed on
        val info =
            if (value.userIcon.isNullOrEmpty().not()) value
            else MeetingUserIconProvider.ensureIcon(value, getPlatformFactoryInternal<Any>().getRecorder())
        // A null icon and an empty icon both count as missing, while a user whose icon is "a.png"
        // is emitted as the same instance. The platform factory and its recorder are looked up
        // only when the icon is missing, once for each such user.
        collector.emit(info)
    }

}
