package app.state2

import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.CameraInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MicAudioInfo

/**
 * waiting state
 *
 * @property meetingUserInfo meeting user info
 * @property meetingTitle meeting title
 * @property micInfo mic audio info
 * @property cameraInfo camera info
 * @property notifyState notify state
 * @property hasHost has host
 * @property pendingInfo pending info
 */
data class WaitingState(
    val meetingUserInfo: MeetingUserInfo = MeetingUserInfo(),
    val meetingTitle: String = "",
    val micInfo: MicAudioInfo = MicAudioInfo(),
    val cameraInfo: CameraInfo = CameraInfo(),
    val notifyState: NotifyState = NotifyState(),
    val hasHost: Boolean = false,
    val pendingInfo: PendingInfo = PendingInfo(),
)
