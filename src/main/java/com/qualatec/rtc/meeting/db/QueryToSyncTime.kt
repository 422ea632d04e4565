/*
 * Holds one combined row of meeting fields and share-file fields. The columns from seqId_ onward
 * match ShareFile's fields, but all of them are nullable here, so a row can carry meeting data
 * without them.
 */
package com.qualatec.rtc.meeting.db

data class QueryToSyncTime(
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
