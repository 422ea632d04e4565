/*
 * Pairs a participant's user info with remote device info; both have defaults, so
 * MeetingUserData() needs no arguments.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingRemoteDeviceInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo

data class MeetingUserData(
    val userInfo: MeetingUserInfo = MeetingUserInfo(),
    val deviceInfo: MeetingRemoteDeviceInfo = MeetingRemoteDeviceInfo(),
)
