/*
 * A serializable message carrying a meeting user's info and an isJoin flag; the explicit
 * SerialName, not this package path, names it in encoded data.
 */
package app.meeting.lifemsg

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.qualatec.rtc.meeting.domain.aggregation.meetinguser.event.MeetingUserLifeMsg")
data class MeetingUserLifeMsg(
    val isJoin: Boolean, val meetingUserInfo: MeetingUserInfo
)
