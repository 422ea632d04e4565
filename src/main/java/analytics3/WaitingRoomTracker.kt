package analytics3

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo

/**
 * 等待室相关事件统一 track 出口。
 */
object WaitingRoomTracker {

    /** 等待室「全部准入」按钮点击。 */
    fun trackAdmitAllClick(basicInfo: MeetingSessionBasicInfo) {
        "meetingWaitingRoomAdmitAllButtonClick".trackEvent(
            *buildBasicInfoParams(basicInfo),
        )
    }

    /** 等待室「准入」按钮点击（单个用户）。 */
    fun trackLetInClick(
        basicInfo: MeetingSessionBasicInfo,
        userId: String,
        entry: String,
    ) {
        "meetingWaitingRoomLetInButtonClick".trackEvent(
            *buildBasicInfoParams(basicInfo),
            "initiating_entry" to entry,
            "contact_id" to userId,
        )
    }

    /** 等待室「全部移除」按钮点击。 */
    fun trackRemoveAllClick(basicInfo: MeetingSessionBasicInfo) {
        "meetingWaitingRoomRemoveAllButtonClick".trackEvent(
            *buildBasicInfoParams(basicInfo),
        )
    }

    /** 等待室「移除」按钮点击（单个用户）。 */
    fun trackRemoveClick(
        basicInfo: MeetingSessionBasicInfo,
        userId: String,
        entry: String,
    ) {
        "meetingWaitingRoomRemoveButtonClick".trackEvent(
            *buildBasicInfoParams(basicInfo),
            "initiating_entry" to entry,
            "contact_id" to userId,
        )
    }

}
