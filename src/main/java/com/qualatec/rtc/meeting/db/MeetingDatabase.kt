/*
 * Declares the SQLDelight database for local meeting data as a Transacter. It exposes
 * meeting-history and share-file queries, and its schema and instances come from extension
 * functions on the interface's KClass.
 */
package com.qualatec.rtc.meeting.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import calvoria.newMeetingDatabase
import calvoria.schema

/**
 * 会议本地数据库
 */
interface MeetingDatabase : Transacter {
    /**
     * 会议相关查询
     */
    val meetingHistoryQueries: MeetingHistoryQueries

    /**
     * 文件分享相关查询
     */
    val queryFromSyncTimeQueries: ShareFileQueries

    companion object {
        fun getSchema(): SqlSchema<QueryResult.Value<Unit>> {
            // QueryResult.Value marks a synchronous schema, so creating it runs blocking on the
            // given driver.
            return MeetingDatabase::class.schema()
        }

        /**
         * 创建会议数据库实例
         */
        fun create(driver: SqlDriver): MeetingDatabase {
            return MeetingDatabase::class.newMeetingDatabase(driver)
        }
    }
}
