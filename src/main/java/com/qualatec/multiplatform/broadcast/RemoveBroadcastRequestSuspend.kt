/*
 * Wraps the broadcast id in a BroadcastRemoveReq and sends it through the network API's remove
 * call, returning its Response2.
 */
package com.qualatec.multiplatform.broadcast

import com.qualatec.multiplatform.broadcast.network.bean.BroadcastRemoveReq
import app.response.Response2

internal class RemoveBroadcastRequestSuspend(
    private val id: String,
    private val manager: BroadcastManager
) {

    suspend operator fun invoke(): Response2<String> {
        val remove = BroadcastRemoveReq(id)
        return manager.networkApi.remove(remove)
    }
}
