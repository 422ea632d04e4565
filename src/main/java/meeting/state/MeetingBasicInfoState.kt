/*
 * Holds the meeting details the UI reads for the local user, as an immutable data class with empty
 * defaults. createState builds a filled state. It copies the title, number, creator name, passcode
 * and share URL from MeetingSessionBasicInfo, and derives the host, creator and mute-all flags
 * from that info and the local MeetingUserInfo.
 */
package meeting.state

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState

data class MeetingBasicInfoState(
    val meetingInfo: MeetingSessionBasicInfo = MeetingSessionBasicInfo(),
    val isMeetingHost: Boolean = false,
    val isMeetingCreator: Boolean = false,
    val meetingSelfUserId: String = "",
    val meetingInfoTitle: String = "",
    val meetingInfoId: String = "",
    val meetingInfoHost: String = "",
    val meetingInfoPasscode: String = "",
    val meetingInfoInviteLink: String = "",
    val localUserInfo: MeetingUserInfo = MeetingUserInfo(meetingSelfUserId),
    val isMuteAll: Boolean = false,
    ) {
    companion object {
        fun isCreator(
            meetingInfo: MeetingSessionBasicInfo,
            localUser: MeetingUserInfo
        ): Boolean {
            // An empty creatorId never matches, so a local user with an empty userId is never
            // treated as creator.
            return meetingInfo.creatorId != "" && meetingInfo.creatorId == localUser.userId
        }

        fun createState(
            basicInfo: MeetingSessionBasicInfo,
            localUserInfo: MeetingUserInfo
        ): MeetingBasicInfoState {
            // isMeetingHost counts co-hosts too. isMuteAll holds only when muteAll is set, the
            // local user is Audience and is not speakerUid, and the session is Connected with
            // connectedState Connected.
            return MeetingBasicInfoState(
                meetingInfo = basicInfo,
                isMeetingHost = localUserInfo.isHost || localUserInfo.isCoHost,
                isMeetingCreator = isCreator(basicInfo, localUserInfo),
                meetingSelfUserId = localUserInfo.userId,
                meetingInfoTitle = basicInfo.meetingTitle,
                meetingInfoId = basicInfo.meetingNumber,
                meetingInfoHost = basicInfo.creatorName,
                meetingInfoPasscode = basicInfo.anonymousPwd,
                meetingInfoInviteLink = basicInfo.shareUrl,
                localUserInfo = localUserInfo,
                isMuteAll = basicInfo.meetingDeviceInfo.muteAll && localUserInfo.userRole==UserRole.Audience
                        && localUserInfo.userId != basicInfo.speakerUid
                        && basicInfo.meetingState is MeetingState.Connected && basicInfo.meetingState.connectedState==ConnectedState.Connected,
            )
        }
    }
}
