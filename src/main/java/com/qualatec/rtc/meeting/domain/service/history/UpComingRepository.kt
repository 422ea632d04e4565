package com.qualatec.rtc.meeting.domain.service.history

import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetMeetingHistoryInfoResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetUserMeetingInfoResp
import meeting.event.MeetingError
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.HistoryEvent
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for the meeting list data source. It emits history events and meeting errors as an
 * event flow, exposes page data as a StateFlow, and offers callback-based fetches plus refresh,
 * sync-time and export commands.
 */
interface UpComingRepository : EventFlowSource<HistoryEvent, MeetingError> {
    /**
     * Results arrive through success, or through fail with an integer code and a message.
     */
    fun fetchUserMeetingInfo(
        meetingCode: String,
        success: (GetUserMeetingInfoResp) -> Unit,
        fail: (Int, String) -> Unit
    )

    fun fetchMeetingHistory(
        seqId: String,
        success: (GetMeetingHistoryInfoResp) -> Unit,
        fail: (Int, String) -> Unit
    )

    fun observePageData(): StateFlow<MeetingPageData>
    fun refreshMeetingData()
    fun setSyncTime(syncTime: Long)
    fun exportMeetingHistory(meetingLifeId: String, fileDir: String, language: Language)
}
