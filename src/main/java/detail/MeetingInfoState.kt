/*
 * Holds a meeting's loaded detail as one of two variants: an ongoing-meeting response, or a
 * history response paired with its summary rows. The shared getters read the same-named field from
 * whichever detail the variant holds. Callers can therefore read calendar visibility, event, org
 * and creator ids without matching on the variant. Each getter's when is exhaustive, so a new
 * variant needs a branch in each one.
 */
package detail

import com.qualatec.rtc.meeting.domain.repository.bean.down.GetMeetingHistoryInfoResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetUserMeetingInfoResp

sealed class MeetingInfoState {
    data class OnGoingMeetingInfo(val detail: GetUserMeetingInfoResp) : MeetingInfoState()
    /**
     * meetingInfoList (the summary rows) is part of this variant's equality and copy along with detail.
     */
    data class HistoryMeetingInfo(val detail: GetMeetingHistoryInfoResp, val meetingInfoList: List<HistoryInfoItem>) : MeetingInfoState()

    // Common fields of both variants
    val viewCalendarDetail: Int
        get() = when (this) {
            is OnGoingMeetingInfo -> detail.viewCalenderDetail
            is HistoryMeetingInfo -> detail.viewCalenderDetail
        }
    val eventId2: String?
        get() = when (this) {
            is OnGoingMeetingInfo -> detail.eventId
            is HistoryMeetingInfo -> detail.eventId
        }

    val orgId2: String
        get() = when (this) {
            is OnGoingMeetingInfo -> detail.orgId
            is HistoryMeetingInfo -> detail.orgId
        }

    val crtUserId2: String
        get() = when (this) {
            is OnGoingMeetingInfo -> detail.crtUserId
            is HistoryMeetingInfo -> detail.crtUserId
        }
}
