/*
 * Maps a meeting user info to a copy with hand state HAND_WAITING; the result's other fields are
 * taken from the given info.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo

internal object WaitingHandSetter : (MeetingUserInfo) -> MeetingUserInfo {
    override fun invoke(it: MeetingUserInfo): MeetingUserInfo {
        return it.copy(
            handUpState = HandUpState.HAND_WAITING
        )
    }
}
