/*
 * Maps a meeting user info to a copy whose hand state is HAND_UP; applying it twice gives the same
 * result as applying it once.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo

internal object HandRaisedMarker : (MeetingUserInfo) -> MeetingUserInfo {
    override fun invoke(it: MeetingUserInfo): MeetingUserInfo {
        return it.copy(
            handUpState = HandUpState.HAND_UP
        )
    }
}
