/*
 * Holds the data for a members screen: waiting-room and joined MemberItem lists plus host,
 * speaker, sharing and meeting details. The defaults describe an empty view for a non-host
 * audience member, and updates go through data-class copy.
 */
package app.meeting.members

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo

data class MeetingMembersState<V : Any>(
    val memberCountLabel: String = "",
    val waits: List<MemberItem<V>> = emptyList(),
    val items: List<MemberItem<V>> = emptyList(),
    val hostId: String = "",
    val speakerId: String? = null,
    val isHost: Boolean = false,
    val shareUrl: String = "",
    val meetingNumber: String = "",
    val anonymousPwd: String = "",
    val supportWebMeeting: Boolean = true,
    val isMuteAll: Boolean = false,
    val basicInfo: MeetingSessionBasicInfo = MeetingSessionBasicInfo(),
    val localUserRole:UserRole = UserRole.Audience
)
