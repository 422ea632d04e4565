/*
 * Two extension functions move meeting history data between database types. One copies a sync-time
 * query result field by field into a QueryFromSyncTime. The other writes a MeetingHistory into the
 * meeting history table through its insert query.
 */
package com.qualatec.rtc.meeting.domain.service.history

import com.qualatec.rtc.meeting.db.MeetingDatabase
import com.qualatec.rtc.meeting.db.MeetingHistory
import com.qualatec.rtc.meeting.db.QueryFromSyncTime
import com.qualatec.rtc.meeting.db.QueryToSyncTime

/**
 * Arguments are positional, so their order must match the QueryFromSyncTime constructor exactly.
 * seqId and seqId_ are distinct fields and must not be swapped, and any added column needs a slot
 * at the same position here.
 */
fun QueryToSyncTime.toDbEntity(): QueryFromSyncTime = QueryFromSyncTime(
    seqId,
    userId,
    meetingLifeId,
    meetingId,
    meetingCode,
    meetingSubject,
    meetingType,
    meetingVer,
    orgId,
    eventId,
    joinHostIds,
    crtUserId,
    meetingCrtTime,
    meetingOrderStartTime,
    meetingOrderEndTime,
    meetingStartTime,
    meetingEndTime,
    meetingDuration,
    syncTime,
    scheduleModel,
    seqId_,
    fileUrl,
    origFileName,
    contentType,
    shareUserId,
    shareUserName
)

fun MeetingDatabase.insertHistory(history: MeetingHistory) {
    // Named arguments make the order free here. Only the twenty meeting columns are written: the
    // file and share fields mapped by toDbEntity are not passed to this insert.
    meetingHistoryQueries.insertMeetingHistory(
        seq_id = history.seqId,
        user_id = history.userId,
        meeting_life_id = history.meetingLifeId,
        meeting_id = history.meetingId,
        meeting_code = history.meetingCode,
        meeting_subject = history.meetingSubject,
        meeting_type = history.meetingType,
        meeting_ver = history.meetingVer,
        org_id = history.orgId,
        event_id = history.eventId,
        join_host_ids = history.joinHostIds,
        crt_user_id = history.crtUserId,
        meeting_crt_time = history.meetingCrtTime,
        meeting_order_start_time = history.meetingOrderStartTime,
        meeting_order_end_time = history.meetingOrderEndTime,
        meeting_start_time = history.meetingStartTime,
        meeting_end_time = history.meetingEndTime,
        meeting_duration = history.meetingDuration,
        sync_time = history.syncTime,
        schedule_model = history.scheduleModel
    )
}
