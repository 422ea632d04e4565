package com.qualatec.rtc.meeting.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * The MeetingHistory table's queries. A page of history is read newest first together with the
 * files shared in each meeting (ShareFile rows joined on seqId; a meeting without files gives one
 * row whose file columns are null).
 */
class MeetingHistoryQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {

    /** Up to [limit] meetings older than [syncTime], newest first, with their shared files. */
    fun queryFromEndTime(syncTime: Long, limit: Long): Query<QueryFromSyncTime> =
        JoinedQuery(
            -1315281611,
            """
            |SELECT MeetingHistory.seqId, MeetingHistory.userId, MeetingHistory.meetingLifeId, MeetingHistory.meetingId, MeetingHistory.meetingCode, MeetingHistory.meetingSubject, MeetingHistory.meetingType, MeetingHistory.meetingVer, MeetingHistory.orgId, MeetingHistory.eventId, MeetingHistory.joinHostIds, MeetingHistory.crtUserId, MeetingHistory.meetingCrtTime, MeetingHistory.meetingOrderStartTime, MeetingHistory.meetingOrderEndTime, MeetingHistory.meetingStartTime, MeetingHistory.meetingEndTime, MeetingHistory.meetingDuration, MeetingHistory.syncTime, MeetingHistory.scheduleModel, ShareFile.seqId, ShareFile.fileUrl, ShareFile.origFileName, ShareFile.contentType, ShareFile.shareUserId, ShareFile.shareUserName
            |FROM (SELECT * FROM MeetingHistory WHERE syncTime < ? ORDER BY syncTime DESC LIMIT ?) AS MeetingHistory
            |LEFT JOIN ShareFile ON MeetingHistory.seqId = ShareFile.seqId
            |ORDER BY MeetingHistory.syncTime DESC
            """.trimMargin(),
            2,
            {
                bindLong(0, syncTime)
                bindLong(1, limit)
            },
        ) { cursor -> mapJoinedRow(cursor, ::QueryFromSyncTime) }

    /** Every meeting from the newest down to [syncTime] (inclusive), with their shared files. */
    fun queryToEndTime(syncTime: Long): Query<QueryToSyncTime> =
        JoinedQuery(
            -1315281612,
            """
            |SELECT MeetingHistory.seqId, MeetingHistory.userId, MeetingHistory.meetingLifeId, MeetingHistory.meetingId, MeetingHistory.meetingCode, MeetingHistory.meetingSubject, MeetingHistory.meetingType, MeetingHistory.meetingVer, MeetingHistory.orgId, MeetingHistory.eventId, MeetingHistory.joinHostIds, MeetingHistory.crtUserId, MeetingHistory.meetingCrtTime, MeetingHistory.meetingOrderStartTime, MeetingHistory.meetingOrderEndTime, MeetingHistory.meetingStartTime, MeetingHistory.meetingEndTime, MeetingHistory.meetingDuration, MeetingHistory.syncTime, MeetingHistory.scheduleModel, ShareFile.seqId, ShareFile.fileUrl, ShareFile.origFileName, ShareFile.contentType, ShareFile.shareUserId, ShareFile.shareUserName
            |FROM MeetingHistory
            |LEFT JOIN ShareFile ON MeetingHistory.seqId = ShareFile.seqId
            |WHERE MeetingHistory.syncTime >= ?
            |ORDER BY MeetingHistory.syncTime DESC
            """.trimMargin(),
            1,
            {
                bindLong(0, syncTime)
            },
        ) { cursor -> mapJoinedRow(cursor, ::QueryToSyncTime) }

    /** The newest stored meeting, whose syncTime is where the next sync starts. */
    fun queryLastHistory(): Query<MeetingHistory> =
        JoinedQuery(
            -1315281613,
            "SELECT seqId, userId, meetingLifeId, meetingId, meetingCode, meetingSubject, meetingType, meetingVer, orgId, eventId, joinHostIds, crtUserId, meetingCrtTime, meetingOrderStartTime, meetingOrderEndTime, meetingStartTime, meetingEndTime, meetingDuration, syncTime, scheduleModel FROM MeetingHistory ORDER BY syncTime DESC LIMIT 1",
            0,
            null,
        ) { cursor ->
            MeetingHistory(
                cursor.getString(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2)!!,
                cursor.getString(3)!!,
                cursor.getString(4)!!,
                cursor.getString(5)!!,
                cursor.getLong(6)!!,
                cursor.getLong(7)!!,
                cursor.getString(8),
                cursor.getString(9),
                cursor.getString(10)!!,
                cursor.getString(11)!!,
                cursor.getLong(12)!!,
                cursor.getLong(13),
                cursor.getLong(14),
                cursor.getLong(15)!!,
                cursor.getLong(16)!!,
                cursor.getLong(17)!!,
                cursor.getLong(18)!!,
                cursor.getLong(19)!!,
            )
        }

    /**
     * Writes one meeting; INSERT OR REPLACE overwrites the row with the same seqId.
     */
    fun insertMeetingHistory(
        seq_id: String,
        user_id: String,
        meeting_life_id: String,
        meeting_id: String,
        meeting_code: String,
        meeting_subject: String,
        meeting_type: Long,
        meeting_ver: Long,
        org_id: String?,
        event_id: String?,
        join_host_ids: String,
        crt_user_id: String,
        meeting_crt_time: Long,
        meeting_order_start_time: Long?,
        meeting_order_end_time: Long?,
        meeting_start_time: Long,
        meeting_end_time: Long,
        meeting_duration: Long,
        sync_time: Long,
        schedule_model: Long,
    ) {
        driver.execute(
            -1315281614,
            """
            |INSERT OR REPLACE INTO MeetingHistory (seqId, userId, meetingLifeId, meetingId, meetingCode, meetingSubject, meetingType, meetingVer, orgId, eventId, joinHostIds, crtUserId, meetingCrtTime, meetingOrderStartTime, meetingOrderEndTime, meetingStartTime, meetingEndTime, meetingDuration, syncTime, scheduleModel)
            |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
            """.trimMargin(),
            20,
        ) {
            bindString(0, seq_id)
            bindString(1, user_id)
            bindString(2, meeting_life_id)
            bindString(3, meeting_id)
            bindString(4, meeting_code)
            bindString(5, meeting_subject)
            bindLong(6, meeting_type)
            bindLong(7, meeting_ver)
            bindString(8, org_id)
            bindString(9, event_id)
            bindString(10, join_host_ids)
            bindString(11, crt_user_id)
            bindLong(12, meeting_crt_time)
            bindLong(13, meeting_order_start_time)
            bindLong(14, meeting_order_end_time)
            bindLong(15, meeting_start_time)
            bindLong(16, meeting_end_time)
            bindLong(17, meeting_duration)
            bindLong(18, sync_time)
            bindLong(19, schedule_model)
        }
        notifyQueries(-1315281614) { emit -> emit("MeetingHistory") }
    }

    /** Deletes the meeting with [seqId]; its shared files are deleted through ShareFileQueries. */
    fun deleteHistory(seqId: String) {
        driver.execute(-1315281615, "DELETE FROM MeetingHistory WHERE seqId = ?", 1) {
            bindString(0, seqId)
        }
        notifyQueries(-1315281615) { emit -> emit("MeetingHistory") }
    }

    /**
     * Maps one row of the MeetingHistory + ShareFile join (20 meeting columns, then the 6 file
     * columns, null when the meeting has no file) through [row], the row class's constructor.
     */
    private fun <T : Any> mapJoinedRow(
        cursor: SqlCursor,
        row: (
            String, String, String, String, String, String, Long, Long, String?, String?, String, String, Long,
            Long?, Long?, Long, Long, Long, Long, Long, String?, String?, String?, String?, String?, String?,
        ) -> T,
    ): T = row(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getString(4)!!,
        cursor.getString(5)!!,
        cursor.getLong(6)!!,
        cursor.getLong(7)!!,
        cursor.getString(8),
        cursor.getString(9),
        cursor.getString(10)!!,
        cursor.getString(11)!!,
        cursor.getLong(12)!!,
        cursor.getLong(13),
        cursor.getLong(14),
        cursor.getLong(15)!!,
        cursor.getLong(16)!!,
        cursor.getLong(17)!!,
        cursor.getLong(18)!!,
        cursor.getLong(19)!!,
        cursor.getString(20),
        cursor.getString(21),
        cursor.getString(22),
        cursor.getString(23),
        cursor.getString(24),
        cursor.getString(25),
    )

    /** A read over MeetingHistory and ShareFile that is run again when either table changes. */
    private inner class JoinedQuery<T : Any>(
        private val identifier: Int,
        private val sql: String,
        private val parameters: Int,
        private val binders: (SqlPreparedStatement.() -> Unit)?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("MeetingHistory", "ShareFile", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("MeetingHistory", "ShareFile", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(identifier, sql, mapper, parameters, binders)
    }
}
