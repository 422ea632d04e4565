/*
 * Records, in one SQLDelight transaction, an unsubscribed relation for the broadcast's object
 * resource, built from the status repository's resource type, the org id and the broadcast id.
 */
package com.qualatec.multiplatform.broadcast

import app.cash.sqldelight.TransactionWithoutReturn
import com.qualatec.base.status.foundation.bean.resource.ObjectRes
import com.qualatec.multiplatform.broadcast.support.toRelationRes

internal class DestroyBroadcastTransaction(
    private val manager: BroadcastManager,
    private val orgId: String,
    private val id: String
) : (TransactionWithoutReturn) -> Unit {
    /**
     * Only the relation is written; no resource or set rows are removed here.
     */
    override fun invoke(transaction: TransactionWithoutReturn) {
        // Marks the current user as no longer joined to the broadcast's object resource.
        manager.getStatusCache().saveRelationInTransaction(
            toRelationRes(
                ObjectRes(
                    resType = manager.getStatusRepository().resType,
                    oId = orgId,
                    resId = id
                ),
                subscribe = false
            )
        )
    }
}
