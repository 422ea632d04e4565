/*
 * An immutable pair of a waiting user's info and its join state.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo

data class WaitingUserInfo(val userInfo: MeetingUserInfo, val state: JoinState)
