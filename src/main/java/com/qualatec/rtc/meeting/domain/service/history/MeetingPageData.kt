/*
 * Immutable snapshot of the meeting list page, holding ongoing, upcoming and past meetings; every
 * list defaults to empty, so a no-argument instance is a blank page.
 */
package com.qualatec.rtc.meeting.domain.service.history

import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingHistoryOut
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingStateDTO

data class MeetingPageData(
    val onGoingList: List<MeetingStateDTO> = emptyList(),
    val upComingList: List<UpComingMeeting> = emptyList(),
    val meetingHistoryList: List<MeetingHistoryOut> = emptyList()
)
