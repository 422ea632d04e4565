/*
 * Holds one immutable row of meeting history, with nullable columns as nullable Kotlin types and
 * integer columns as Long.
 */
package com.qualatec.rtc.meeting.db

/**
 * As a data class, two rows are equal only when every field matches, syncTime included.
 */
data class MeetingHistory(
    val seqId: String,
    val userId: String,
    val meetingLifeId: String,
    val meetingId: String,
    val meetingCode: String,
    val meetingSubject: String,
    val meetingType: Long,
    val meetingVer: Long,
    val orgId: String?,
    val eventId: String?,
    val joinHostIds: String,
    val crtUserId: String,
    val meetingCrtTime: Long,
    val meetingOrderStartTime: Long?,
    val meetingOrderEndTime: Long?,
    val meetingStartTime: Long,
    val meetingEndTime: Long,
    val meetingDuration: Long,
    val syncTime: Long,
    val scheduleModel: Long,
)
