/*
 * Drops every broadcast in the batch from the memory cache by id in one call and always returns
 * true.
 */
package com.qualatec.multiplatform.broadcast

import app.broadcast.BroadcastItemReq

internal class RemoveBatchCacheSuspend(
    private val manager: BroadcastManager,
    private val broadcastReqList: List<BroadcastItemReq>
) {

    suspend operator fun invoke(): Boolean {
        manager.memoryCache.removeByIds(broadcastReqList.map { it.id })
        return true
    }
}
