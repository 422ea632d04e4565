/*
 * Declares the suspending network calls for broadcast records and their users; each takes a
 * request bean and returns a Response2, typed with BroadcastCreateResp for creation and with
 * String for every other call.
 */
package com.qualatec.multiplatform.broadcast.network

import app.response.Response2
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastCreateReq
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastCreateResp
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastEditReq
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastRemoveBatchReq
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastRemoveReq
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastUserAddReq
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastUserRemoveReq

/**
 * @Description 网络请求
 */
interface BroadcastNetworkApi {

    suspend fun create(req: BroadcastCreateReq): Response2<BroadcastCreateResp>

    suspend fun remove(req: BroadcastRemoveReq): Response2<String>

    suspend fun edit(req: BroadcastEditReq): Response2<String>

    suspend fun addUser(req: BroadcastUserAddReq): Response2<String>

    suspend fun removeUser(req: BroadcastUserRemoveReq): Response2<String>

    /**
     * Takes a list so that several removals are sent in one call, unlike remove, which takes a
     * single BroadcastRemoveReq.
     */
    suspend fun removeBatch(req: List<BroadcastRemoveBatchReq>): Response2<String>

}
