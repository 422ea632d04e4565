/*
 * Wraps one UserUpdate as a transform of meeting user info, so the update can be applied to
 * whatever current info is passed in.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserUpdate

/**
 * Update user info from the given user update.
 */
internal class UserUpdateMapper(private val userUpdate: UserUpdate) :
    (MeetingUserInfo) -> MeetingUserInfo {
    override fun invoke(it: MeetingUserInfo): MeetingUserInfo {
        return userUpdate.toMeetingUserInfo(it)
    }
}
