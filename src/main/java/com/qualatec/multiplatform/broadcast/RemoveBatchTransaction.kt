/*
 * Within one SQLDelight transaction, saves an unsubscribed relation for each batch item's object
 * resource, keyed by that item's org id and broadcast id. Each item gets the same write that
 * DestroyBroadcastTransaction makes for a single broadcast, and duplicate items are simply saved
 * twice.
 */
package com.qualatec.multiplatform.broadcast

import app.cash.sqldelight.TransactionWithoutReturn
import app.broadcast.BroadcastItemReq
import com.qualatec.base.status.foundation.bean.resource.ObjectRes
import com.qualatec.multiplatform.broadcast.support.toRelationRes

internal class RemoveBatchTransaction(
    private val broadcastReqList: List<BroadcastItemReq>,
    private val manager: BroadcastManager
): (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        // Each item marks the current user as not joined, and an empty list writes nothing.
        broadcastReqList.forEach {
            manager.getStatusCache().saveRelationInTransaction(
                toRelationRes(
                    ObjectRes(
                        resType = manager.getStatusRepository().resType,
                        oId = it.orgId,
                        resId = it.id
                    ),
                    subscribe = false
                )
            )
        }
    }
}
