package com.qualatec.multiplatform.broadcast

import app.cash.sqldelight.TransactionWithoutReturn
import com.qualatec.base.status.foundation.bean.resource.ObjectRes
import com.qualatec.multiplatform.broadcast.support.toRelationRes

internal class DestroyBroadcastTransaction(
    private val manager: BroadcastManager,
    private val orgId: String,
    private val id: String
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        // Marks the current user as no longer joined; orgId is stored as the resource type.
        manager.getStatusCache().saveRelationInTransaction(
            objectRes = ObjectRes(
                relatedUid = manager.getStatusRepository().currentUserId(),
                resType = orgId,
                resId = id
            ).toRelationRes(
                joined = false
            )
        )
    }
}
