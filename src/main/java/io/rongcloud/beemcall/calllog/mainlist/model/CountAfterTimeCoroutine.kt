/*
 * Counts the given user's call log rows. It opens that user's database, passes currLastTime to
 * countByStartTime, and returns the count, so it must run inside a coroutine.
 */
package io.rongcloud.beemcall.calllog.mainlist.model

import app.calllog.db.CallLogDao
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.calllog.mainlist.model.db.CallDatabaseManager

/**
 * 根据时间获取个数
 */
class CountAfterTimeCoroutine(private val userId: String, private val currLastTime: Long) {
    suspend operator fun invoke():Long {
        val database = CallDatabaseManager.getDatabase(CallApi.context, userId)
        val query: CallLogDao = database.callLogDao()
        return query.countByStartTime(currLastTime)
    }
}
