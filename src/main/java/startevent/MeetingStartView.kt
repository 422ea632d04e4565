package startevent

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo

/**
 * Events StartMeetingService sends to the start/join page (StartMeetingViewModel).
 */
sealed class MeetingStartView {
    /** The meeting was started or joined; carries its basic info. */
    data class Basic(val basicInfo: MeetingSessionBasicInfo) : MeetingStartView()

    /** The user is already in a meeting with this number. */
    data class JoinOld(val meetingNum: String) : MeetingStartView()

    /** The local virtual background changed. */
    data class Background(val updateId: String) : MeetingStartView()
}
