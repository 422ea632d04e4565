/*
 * Writes a newly created broadcast to the database inside one SQLDelight transaction, then loads
 * it back into the shared reference. The response becomes object resources, each user id becomes
 * one set entry, and a subscribed relation is saved for the first resource.
 */
package com.qualatec.multiplatform.broadcast

import app.cash.sqldelight.TransactionWithoutReturn
import broadcast2.Broadcast
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastCreateResp
import com.qualatec.multiplatform.broadcast.support.loadBroadcast
import com.qualatec.multiplatform.broadcast.support.toObjectResList
import com.qualatec.multiplatform.broadcast.support.toRelationRes
import com.qualatec.multiplatform.broadcast.support.toSetRes
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastUser
import kotlin.jvm.internal.Ref

internal class BroadcastCreateTransaction(
    private val value: BroadcastCreateResp,
    private val users: List<String>,
    private val manager: BroadcastManager,
    private val broadcast: Ref.ObjectRef<Broadcast?>
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        /**
         * 新建的广播频道先放进数据库
         */
        val objectResList = toObjectResList(value)
        val sets = users.map { toSetRes(value, BroadcastUser(it)) }
        // first() throws NoSuchElementException if toObjectResList returns an empty list; an empty
        // users list only means no set entries.
        manager.getStatusCache().saveRelationInTransaction(toRelationRes(objectResList.first(), true))
        manager.getStatusRepository().saveResourceList(objectResList)
        manager.getSetRepository().saveSetInTransaction(sets)
        // Runs after the writes, so a load that reads the database sees the rows saved just above.
        broadcast.element = manager.loadBroadcast(
            orgId = value.oid,
            broadcastId = value.id
        )
    }
}
