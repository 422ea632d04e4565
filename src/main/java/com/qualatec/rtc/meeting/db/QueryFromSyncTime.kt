/*
 * Holds a result row that combines meeting data with share-file data: its first twenty fields
 * match MeetingHistory, and the last six describe a shared file.
 */
package com.qualatec.rtc.meeting.db

/**
 * All six file fields are nullable, so a row can hold meeting data without a file; seqId_ is its
 * own field, apart from the meeting's seqId.
 */
data class QueryFromSyncTime(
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
    val seqId_: String?,
    val fileUrl: String?,
    val origFileName: String?,
    val contentType: String?,
    val shareUserId: String?,
    val shareUserName: String?,
)
