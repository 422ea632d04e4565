package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

/**
 * 同步会议历史记录响应体
 */
@Serializable
data class SyncMeetingHistoryResp(
    val meetingHistoryList: List<MeetingHistoryOut> = emptyList(),
    val delHistoryList: List<String> = emptyList(),
    val maxTime: Long = 0,
    val hasMore:  Int = 0,
)
