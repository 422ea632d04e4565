/*
 * Fetches call logs, together with their users, for the given IDs.
 */
package io.rongcloud.beemcall.calllog.mainlist.model

import calllog.CallLogWithCallUsers
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.calllog.mainlist.model.db.CallDatabaseManager

/**
 * 按ID批量加载通话记录协程
 * 从数据库根据ID查询通话记录
 *
 * 协程方式
 * @param callIds 通话记录ID数组
 */
internal class LoadLogsByIdsCoroutine(private val callIds: Array<String>) {

    /**
     * 执行协程，批量加载指定ID的通话记录
     *
     * @return 通话记录列表
     */
    suspend operator fun invoke(): List<CallLogWithCallUsers> {
        // The user is read each time invoke runs, so the database opened belongs to whoever is
        // current at that moment, not when the object was built.
        val db = CallDatabaseManager.getDatabase(CallApi.context, CurrentUserLoader.getUserSync().userId)
        // The spread operator passes the array to the DAO as its vararg IDs.
        return db.callLogDao().queryCallLogsByIds(*callIds)
    }
}
