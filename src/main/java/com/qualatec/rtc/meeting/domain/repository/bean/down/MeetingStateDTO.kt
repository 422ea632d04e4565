package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

/**
 * 会议状态数据传输对象
 */
@Serializable
data class MeetingStateDTO(
    val meetingId: String = "",
    val meetingCode: String = "",
    val meetingSubject: String = "",
    val meetingType: Int = 0,
    val instanceType: Int = 0,
    val orderStartTime: Long = 0,
    val orderEndTime: Long = 0,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val meetingState: Int = 0,
    val joinTicket: String = "",
    val crtUserId: String = "",
    val eventId: String = "",
    val serverTime: Long = 0,
    val orgId: String = ""
)
