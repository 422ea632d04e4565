/*
 * Builds the meeting page from the latest history list and meeting-list response, and serves as
 * the transform for a combine of those two flows.
 */
package com.qualatec.rtc.meeting.domain.service.history

import com.qualatec.rtc.meeting.domain.repository.bean.down.GetUserMeetingListResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingHistoryOut

class HistoryPageCombiner : suspend (List<MeetingHistoryOut>, GetUserMeetingListResp?) -> MeetingPageData {
    override suspend fun invoke(
            out: List<MeetingHistoryOut>,
            resp: GetUserMeetingListResp?,
    ): MeetingPageData {
        // A null response or a null upcoming list gives an empty list; otherwise each upcoming
        // item is wrapped in a new UpComingMeeting on every call.
        val upComing = resp?.let { it -> it.upcomingList?.map { item -> UpComingMeeting(item) } } ?: listOf()
        val onGoing = resp?.ongoingList ?: listOf()
        val history = out
        return MeetingPageData(onGoing,upComing,history)
    }
}
