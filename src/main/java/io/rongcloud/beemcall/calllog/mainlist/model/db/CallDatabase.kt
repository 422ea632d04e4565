/*
 * Declares the Room database over call logs, call users and their cross-reference rows at schema
 * version 2, and caches its single call log DAO.
 */
package io.rongcloud.beemcall.calllog.mainlist.model.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.calllog.db.CallLogDao
import calllog.CallLogEntity
import calllog.CallUser
import calllog.CallUserCallLogRef

@Database(
    entities = [CallLogEntity::class, CallUser::class, CallUserCallLogRef::class],
    exportSchema = false,
    version = 2
)
abstract class CallDatabase : RoomDatabase() {
    abstract fun callLogDao(): CallLogDao
    /**
     * Lazily caches the Room-generated DAO, so getCallLogDao returns the same instance for the
     * life of this database object.
     */
    private val callLogDaoLazy by lazy { callLogDao() }
    fun getCallLogDao(): CallLogDao {
        return callLogDaoLazy
    }
}
