/*
 * Counts missed calls in the current user's database. It passes the current time, the missed
 * status code and the last read call ID, then writes the count into missCount for the caller to
 * read after invoke returns.
 */
package io.rongcloud.beemcall.calllog.mainlist.model

import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.calllog.mainlist.model.beans.MissedRead
import io.rongcloud.beemcall.calllog.mainlist.model.db.CallDatabaseManager
import io.rongcloud.beemcall.main.model.beans.CallStatusCodes
import kotlin.jvm.internal.Ref

/**
 * 在对应时间点之后的未读数量
 */
internal class MissedCountQuery(
    private val missCount: Ref.LongRef,
    private val read: Ref.ObjectRef<MissedRead?>
) {
    suspend operator fun invoke() {
        // read.element must be set before invoke, and its callId must parse as a Long, otherwise
        // this throws.
        missCount.element =
            CallDatabaseManager.getDatabase(
                CallApi.context,
                CurrentUserLoader.getUserSync().userId
            ).callLogDao()
                .countMissedCallLogsAfter(
                    System.currentTimeMillis(),
                    CallStatusCodes.missed,
                    read.element!!.callId.toLong()
                )
    }
}
