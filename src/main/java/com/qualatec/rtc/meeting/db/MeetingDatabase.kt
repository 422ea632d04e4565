package com.qualatec.rtc.meeting.db

import app.cash.sqldelight.g_2
import dbimpl.newMeetingDatabase
import dbimpl.schema
import app.db.b_2
import app.db.d_2
import app.db.f_2

/**
 * 会议本地数据库
 */
interface MeetingDatabase : g_2 {
    /**
     * 会议相关查询
     */
    fun getMeetingHistoryQueries(): MeetingHistoryQueries

    /**
     * 文件分享相关查询
     */
    fun getQueryFromSyncTimeQueries(): ShareFileQueries

    /**
     * Both factories resolve generated code by MeetingDatabase::class, so this interface and its
     * generated implementation must stay in step.
     */
    companion object {
        fun getSchema(): f_2<b_2.d_2<Unit>> {
            return schema(MeetingDatabase::class)
        }

        /**
         * 创建会议数据库实例
         */
        fun create(driver: d_2): MeetingDatabase {
            return newMeetingDatabase(MeetingDatabase::class, driver)
        }
    }
}
