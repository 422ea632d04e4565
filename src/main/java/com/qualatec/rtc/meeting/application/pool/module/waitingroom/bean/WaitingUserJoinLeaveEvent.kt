/*
 * Represents a waiting-room change as either a join or a leave, each carrying a count and the full
 * list of waiting users.
 */
package com.qualatec.rtc.meeting.application.pool.module.waitingroom.bean

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo

sealed class WaitingUserJoinLeaveEvent {
    class WaitingUserJoinEvent(val joinCount: Int, val allUserName: List<MeetingUserInfo>) :
        WaitingUserJoinLeaveEvent()

    class WaitingUserLeaveEvent(val leaveCount: Int, val allUserName: List<MeetingUserInfo>) :
        WaitingUserJoinLeaveEvent()
}
