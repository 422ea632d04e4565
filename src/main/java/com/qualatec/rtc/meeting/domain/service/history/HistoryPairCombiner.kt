/*
 * Pairs a history entry with the latest meeting-list response, which may be null, and serves as
 * the transform for a combine of the two flows.
 */
package com.qualatec.rtc.meeting.domain.service.history

import com.qualatec.rtc.meeting.domain.repository.bean.down.GetUserMeetingListResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingHistoryOut

class HistoryPairCombiner: suspend (MeetingHistoryOut, GetUserMeetingListResp?) -> Pair<MeetingHistoryOut,GetUserMeetingListResp?> {
    override suspend fun invoke(out: MeetingHistoryOut, resp: GetUserMeetingListResp?): Pair<MeetingHistoryOut, GetUserMeetingListResp?> {
        return out to resp
    }
}
