/*
 * Combines session info and user info into a WaitingRoomState that holds the meeting state and
 * whether the user may manage the room.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.WaitingRoomState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo

class WaitingRoomStateCombiner {
    suspend operator fun invoke(d: MeetingSessionBasicInfo, info: MeetingUserInfo) =
        WaitingRoomState(
            d.meetingState,
            info.let {
                // True for either role: isHost false and isCoHost true gives true.
                it.isHost || it.isCoHost
            })
}
