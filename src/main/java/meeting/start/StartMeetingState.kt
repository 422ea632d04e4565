package meeting.start

import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.DeviceInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo

/**
 * 创建会议流程状态
 *
 * @param isJoinMeeting 是否加入会议
 * @param isDisplayStart 是否在显示前置页面
 * @param startProcess 当前流程
 * @param deviceInfo 设备信息
 * @param userInfo 用户信息
 * @param meetingTitle 会议标题
 * @param meetingId 会议号
 */
data class StartMeetingState(
    val isJoinMeeting: Boolean = false,
    val isDisplayStart: Boolean = false,
    val startProcess: StartProcess = StartProcess.Idle,
    val deviceInfo: DeviceInfo = DeviceInfo(),
    val userInfo: MeetingUserInfo = MeetingUserInfo(),
    val meetingTitle: String = "",
    val meetingId: String = ""
)
