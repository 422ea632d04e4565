/*
 * Closes the host activity once its meeting session leaves the Connected state. checkAndFinish
 * reads the current basic session info from the host's own state holder. For QuataLiaActivity that
 * is the pool model, and for MeetingMemberActivity the member-list view model. It passes that info
 * to finishIfMeetingEnded, and any other host type is ignored.
 */
package guard

import app.meetingservice.MeetingServiceHelper
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import com.qualatec.rtc.meetingkit.common.MeetingBaseActivity
import com.qualatec.rtc.meetingkit.member.MeetingMemberActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity

/**
 * 会议不再处于连接状态时关闭宿主 Activity。
 */
class MeetingFinishGuard(
    private val host: MeetingBaseActivity,
) {
    fun onAttach() {}
    fun onDetach() {}

    /**
     * 检查会议状态并执行清理（如果会议结束）。
     *
     */
    fun checkAndFinish() {
        when (host) {
            is QuataLiaActivity -> {
                finishIfMeetingEnded(host.poolModel.uiBasicInfoState.value.meetingInfo)
            }

            is MeetingMemberActivity -> {
                finishIfMeetingEnded(host.getViewModel().memberListState.value.basicInfo)
            }
        }
    }

    /**
     * Any state other than Connected counts as ended. The meeting service is stopped before the
     * host is finished.
     */
    fun finishIfMeetingEnded(basicInfo: MeetingSessionBasicInfo) {
        if (basicInfo.meetingState !is MeetingState.Connected) {
            MeetingServiceHelper.stop()
           host.finish()
        }
    }
}
