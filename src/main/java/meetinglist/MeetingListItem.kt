/*
 * Wraps three kinds of meeting records in one sealed list-item type, each subclass fixing a
 * numeric type code and a localized title when it is built. The shared getters dispatch on the
 * subclass to read subject, id and meeting type from the wrapped record, going through
 * meetingStateDTO for upcoming meetings.
 */
package meetinglist

import app.account2.appContext
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingHistoryOut
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingStateDTO
import com.qualatec.rtc.meeting.domain.service.history.UpComingMeeting
import com.qualatec.ultrameeting.R

sealed class MeetingListItem(
    val type: Int,
    val title: String,
    val info: Any
) {

    val meetingSubject: String
        get() = when (this) {
            is OnGoingMeetingInfo -> {
                data.meetingSubject
            }

            is UpComingMeetingInfo -> {
                data.meetingStateDTO.meetingSubject
            }

            is HistoryMeetingInfo -> {
                data.meetingSubject
            }
        }

    val meetingId: String
        get() = when (this) {
            is OnGoingMeetingInfo -> {
                data.meetingId
            }

            is UpComingMeetingInfo -> {
                data.meetingStateDTO.meetingId
            }

            is HistoryMeetingInfo -> {
                data.meetingId
            }
        }

    val meetingType: Int
        get() = when (this) {
            is OnGoingMeetingInfo -> {
                data.meetingType
            }

            is UpComingMeetingInfo -> {
                data.meetingStateDTO.meetingType
            }

            is HistoryMeetingInfo -> {
                data.meetingType
            }
        }

    /**
     * Ongoing and upcoming items report current wall-clock milliseconds times 1000, e.g. 1,500 ms
     * becomes 1,500,000, while history items return their stored syncTime unchanged.
     */
    val syncTime: Long
        get() = when(this) {
            is OnGoingMeetingInfo -> System.currentTimeMillis() * 1000
            is UpComingMeetingInfo -> System.currentTimeMillis() * 1000
            is HistoryMeetingInfo -> data.syncTime
        }


    // 类型：0 进行中，1 即将开始，2 历史
    data class OnGoingMeetingInfo(val data: MeetingStateDTO) :
        MeetingListItem(0, appContext().getString(R.string.bm_clmt_type_ongoing), data)

    /**
     * Titles are resolved through appContext() at construction, so building any item needs the
     * application context to be available.
     */
    data class UpComingMeetingInfo(val data: UpComingMeeting) :
        MeetingListItem(1, appContext().getString(R.string.bm_clmt_type_upcoming), data)

    data class HistoryMeetingInfo(val data: MeetingHistoryOut) :
        MeetingListItem(2, appContext().getString(R.string.bm_clmt_type_history), data)

}
