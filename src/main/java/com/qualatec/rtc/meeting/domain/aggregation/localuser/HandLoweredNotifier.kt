/*
 * Maps a meeting user info to a copy whose hand state is HAND_DOWN, keeping every other field from
 * the given info.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo

internal object HandLoweredNotifier : (MeetingUserInfo) -> MeetingUserInfo {
    override fun invoke(it: MeetingUserInfo): MeetingUserInfo {
        return it.copy(
            handUpState = HandUpState.HAND_DOWN
        )
    }
}
