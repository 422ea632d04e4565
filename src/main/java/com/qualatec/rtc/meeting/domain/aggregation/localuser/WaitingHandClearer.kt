/*
 * Maps a meeting user info to a copy whose hand state is HAND_WAITING, keeping its other fields;
 * the object holds no state.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo

internal object WaitingHandClearer : (MeetingUserInfo) -> MeetingUserInfo {
    override fun invoke(it: MeetingUserInfo): MeetingUserInfo {
        return it.copy(
            handUpState = HandUpState.HAND_WAITING
        )
    }
}
