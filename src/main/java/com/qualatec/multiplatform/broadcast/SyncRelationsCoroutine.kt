/*
 * Builds a block that reconciles relation rows with the broadcast cache. It loads a session for
 * every row and keeps the ones that are not live. It disposes the present sessions for
 * unsubscribed rows. Finally it applies both lists to the memory cache on the main dispatcher.
 */
package com.qualatec.multiplatform.broadcast

import com.qualatec.base.status.foundation.bean.const_.ResourceRowOperate
import com.qualatec.base.status.foundation.bean.resource.RelationRes
import com.qualatec.multiplatform.broadcast.support.loadBroadcast
import com.qualatec.multiplatform.broadcast.support.loadBroadcastIfPresent
import app.threads.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import com.qualatec.multiplatform.broadcast.BroadcastSession

fun SyncRelationsCoroutine(
    allRes: List<RelationRes>,
    session: BroadcastManager,
): suspend CoroutineScope.() -> Unit {
    return {
        val broadcastList = mutableListOf<BroadcastSession>()
        allRes.forEach { res ->
            val broadcast = session.loadBroadcast(res.oId, res.resId)
            broadcast?.let { broadcastList.add(it) }
        }
        // Live sessions are left out, so only sessions that are not live get saved.
        val existRecords = broadcastList.filter {
            (it.isLive()).not()
        }
        // Unsubscribed rows were also loaded above, so their sessions can appear in both lists;
        // removal runs after saving, so those sessions end up removed.
        val deletedRes = mutableListOf<RelationRes>()
        allRes.forEach { res ->
            if (res.status == ResourceRowOperate.RESOURCE_UNSUBSCRIBE.value) {
                deletedRes.add(res)
            }
        }
        // Unsubscribed resources are disposed before being removed from the cache
        val deletedRecords = mutableListOf<BroadcastSession>()
        deletedRes.forEach { res ->
            val broadcast = session.loadBroadcastIfPresent(res.oId, res.resId)
            broadcast?.let {
                                val impl = it
                impl.dispose()
                deletedRecords.add(impl)
            }
        }
        // The cache changes run on the main dispatcher, and only after all loading and disposing
        // has finished.
        withContext(
            AppDispatchers.main,
            DeleteRecordsCoroutine(
                session,
                existRecords,
                deletedRecords,
            ),
        )
    }
}
