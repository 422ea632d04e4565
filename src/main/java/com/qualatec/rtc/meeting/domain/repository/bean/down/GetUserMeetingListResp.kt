package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

/**
 * 用户会议列表: the user's upcoming (scheduled) and ongoing meetings. Property names are the wire
 * keys; a list missing from the response decodes as empty.
 */
@Serializable
data class GetUserMeetingListResp(
    val upcomingList: List<MeetingStateDTO> = emptyList(), // 待开始的会议
    val ongoingList: List<MeetingStateDTO> = emptyList()   // 进行中的会议
)
