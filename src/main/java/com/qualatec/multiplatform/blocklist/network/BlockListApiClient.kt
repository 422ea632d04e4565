/*
 * Implements BlockListApi with Ktor by posting each request as JSON to a path under baseUrl and
 * reading the reply body as Response2. Each call gets a client from HttpClientProvider through
 * createClient instead of keeping one.
 */
package com.qualatec.multiplatform.blocklist.network

import app.koin2.KoinOwner
import app.response.Response2
import com.qualatec.base.status.tools.http.HttpClientProvider
import com.qualatec.multiplatform.blocklist.network.bean.BlockListAddReq
import com.qualatec.multiplatform.blocklist.network.bean.BlockListRemoveReq
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class BlockListApiClient(var baseUrl: String): KoinOwner, BlockListApi {

    private fun createClient() =
        HttpClientProvider.getClient()

    //添加黑名单
    override suspend fun addBlock(req: BlockListAddReq?): Response2<String?> =

        createClient().post("${baseUrl}/user/v1/block") {
            // Marks the body as JSON before setBody is given req, which may be null.
            contentType(ContentType.Application.Json)
            setBody(req)
        }.body()

    //移除黑名单
    override suspend fun removeBlock(req: BlockListRemoveReq?): Response2<String?> =

        createClient().post("${baseUrl}/user/v1/block/unblock") {
            contentType(ContentType.Application.Json)
            setBody(req)
        }.body()
}
