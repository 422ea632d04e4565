/*
 * Sends the batch removal list to the network API unchanged and returns its Response2 of String.
 */
package com.qualatec.multiplatform.broadcast

import com.qualatec.multiplatform.broadcast.network.bean.BroadcastRemoveBatchReq
import app.response.Response2

internal class RemoveBatchRequestSuspend(
    private val manager: BroadcastManager,
    private val batchDelRequest: List<BroadcastRemoveBatchReq>
) {

    suspend operator fun invoke(): Response2<String> {
        return manager.networkApi.removeBatch(batchDelRequest)
    }
}
