/*
 * Turns a meeting list row into the parameters the detail screen needs. fromModel picks a builder
 * by row variant. Ongoing and upcoming rows go to fromState, with their info cast to
 * MeetingStateDTO. History rows go to fromHistory. Each builder keeps the row's type as
 * meetingViewType.
 */
package detail

import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingHistoryOut
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingStateDTO
import meetinglist.MeetingListItem

data class MeetingDetailBundle(
    val id: String,
    val joinSeq: String?,
    val rtcMeetingType: String,
    val meetingViewType: Int,
    val startTime: Long,
    val endTime: Long?,
    val canJoin: Boolean,
    val historySeqId: String?,
) {
    companion object {
        @JvmStatic
        fun fromModel(model: MeetingListItem): MeetingDetailBundle = when (model) {
            is MeetingListItem.OnGoingMeetingInfo, is MeetingListItem.UpComingMeetingInfo -> fromState(model.info as MeetingStateDTO,model.type)
            is MeetingListItem.HistoryMeetingInfo -> fromHistory(model.data,model.type)
        }
        /**
         * canJoin is false only when instanceType is 1, so instanceType 0 yields true.
         * historySeqId is an empty string here, not null.
         */
        @JvmStatic
        fun fromState(info: MeetingStateDTO,type: Int) = MeetingDetailBundle(
            id = info.meetingCode,
            meetingViewType = type,
            joinSeq = info.joinTicket,
            rtcMeetingType = info.meetingType.toString(),
            startTime = info.startTime,
            endTime = info.endTime,
            canJoin = if (info.instanceType==1)  false else true,
            historySeqId = "",
        )
        /**
         * History bundles never allow joining. joinSeq is an empty string rather than null, and
         * only historySeqId carries the record's seqId.
         */
        @JvmStatic
        fun fromHistory(info: MeetingHistoryOut,type: Int) = MeetingDetailBundle(
            id = info.meetingCode,
            meetingViewType = type,
            historySeqId = info.seqId,
            joinSeq = "",
            rtcMeetingType = info.meetingType.toString(),
            startTime = info.meetingStartTime,
            endTime = info.meetingEndTime,
            canJoin = false,
        )
    }
}
