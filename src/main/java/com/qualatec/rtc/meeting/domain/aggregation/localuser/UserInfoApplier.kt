/*
 * Copies id, name and icon from the UserInfo given at construction onto each meeting user info
 * passed in, keeping its other fields.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import model.UserInfo

internal class UserInfoApplier(private val userinfo: UserInfo) :
    (MeetingUserInfo) -> MeetingUserInfo {

    override fun invoke(it: MeetingUserInfo): MeetingUserInfo =
        it.copy(
            userId = userinfo.userId,
            userName = userinfo.userName,
            userIcon = userinfo.userIcon
        )
}
