/*
 * Carries a full list of users plus two counts, as a MeetingEvent.
 */
package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo

data class WaitingRoomUserListChangedEvent(
    val joinSize: Int,
    val leftSize: Int,
    val allUsers: List<MeetingUserInfo>
) : MeetingEvent() {
    /**
     * Overrides the generated text, using a label without the Event suffix.
     */
    override fun toString(): String =
        "WaitingRoomUserListChanged(joinSize=$joinSize, leftSize=$leftSize, allUsers=$allUsers)"
}
