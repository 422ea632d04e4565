package com.qualatec.multiplatform.broadcast

import com.qualatec.multiplatform.broadcast.network.bean.BroadcastCreateReq
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastCreateResp
import app.response.Response2

internal class BroadcastCreateRequestSuspend(
    private val orgId: String,
    private val users: List<String>,
    private val manager: BroadcastManager
) {

    suspend operator fun invoke(): Response2<BroadcastCreateResp> {
        // orgId goes in as oid; users.map { it } gives the request its own new list.
        val broadcastCreateReq = BroadcastCreateReq(
            oid = orgId,
            broadcastListMember = users.map { it }
        )
        return manager.networkApi.create(broadcastCreateReq)
    }
}
