/*
 * Sends broadcast management requests (create, edit, delete, batch delete, member add and remove)
 * to an HTTP backend and decodes each reply into a Response2 wrapper. Every method takes the same
 * path: fetch the client from HttpClientProvider, build a POST with a JSON body under baseUrl,
 * execute it as an HttpStatement, then decode the body by runtime type info. The methods share no
 * state except baseUrl, which is read again on each call, so the calls can run in any order.
 */
package com.qualatec.multiplatform.broadcast.network

import com.qualatec.base.status.tools.http.HttpClientProvider
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastCreateReq
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastCreateResp
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastEditReq
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastRemoveBatchReq
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastRemoveReq
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastUserAddReq
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastUserRemoveReq
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import app.koin2.KoinOwner
import app.response.Response2

class BroadcastApiImpl(
    var baseUrl: String
)  : KoinOwner, BroadcastNetworkApi{

    /**
     * Asks the provider on every request rather than caching a client in a field.
     */
    private fun httpClient(): HttpClient {
        return HttpClientProvider.getClient()
    }

    override suspend fun edit(req: BroadcastEditReq): Response2<String> {
        val client = httpClient()
        val builder = HttpRequestBuilder()
        // The path is appended verbatim after baseUrl with no encoding or joining logic.
        builder.url("$baseUrl/team/v2/broadcast/edit")
        builder.contentType(ContentType.Application.Json)
        // The body is serialized as JSON by whatever content negotiation the provided client has
        // installed.
        builder.setBody(req)
        builder.method = HttpMethod.Post
        // Wrapping the builder in an HttpStatement and calling execute sends the request and
        // suspends until the response arrives.
        val statement = HttpStatement(builder, client)
        val response: HttpResponse = statement.execute()
        // The type is captured at runtime because bodyNullable needs it to pick a deserializer;
        // the nullable data type lets a null data field decode.
        val asType = typeInfo<Response2<String?>>()
        // The cast only checks Response2 itself, since the generic argument is erased.
        return response.call.bodyNullable(asType) as Response2<String>

    }

    override suspend fun removeUser(req: BroadcastUserRemoveReq): Response2<String> {
        val client = httpClient()
        val builder = HttpRequestBuilder()
        builder.url("$baseUrl/team/v2/broadcast/member/remove")
        builder.contentType(ContentType.Application.Json)
        builder.setBody(req)
        builder.method = HttpMethod.Post
        val statement = HttpStatement(builder, client)
        val response: HttpResponse = statement.execute()
        val asType = typeInfo<Response2<String?>>()
        return response.call.bodyNullable(asType) as Response2<String>
    }

    /**
     * Unlike the other calls, the reply data is decoded as a BroadcastCreateResp instead of a
     * String.
     */
    override suspend fun create(req: BroadcastCreateReq): Response2<BroadcastCreateResp> {
        val client = httpClient()
        val builder = HttpRequestBuilder()
        builder.url("$baseUrl/team/v2/broadcast/create")
        builder.contentType(ContentType.Application.Json)
        builder.setBody(req)
        builder.method = HttpMethod.Post
        val statement = HttpStatement(builder, client)
        val response: HttpResponse = statement.execute()
        val asType = typeInfo<Response2<BroadcastCreateResp?>>()
        return response.call.bodyNullable(asType) as Response2<BroadcastCreateResp>
    }

    override suspend fun addUser(req: BroadcastUserAddReq): Response2<String> {
        val client = httpClient()
        val builder = HttpRequestBuilder()
        builder.url("$baseUrl/team/v2/broadcast/member/add")
        builder.contentType(ContentType.Application.Json)
        builder.setBody(req)
        builder.method = HttpMethod.Post
        val statement = HttpStatement(builder, client)
        val response: HttpResponse = statement.execute()
        val asType = typeInfo<Response2<String?>>()
        return response.call.bodyNullable(asType) as Response2<String>
    }

    override suspend fun remove(req: BroadcastRemoveReq): Response2<String> {
        val client = httpClient()
        val builder = HttpRequestBuilder()
        builder.url("$baseUrl/team/v2/broadcast/delete")
        builder.contentType(ContentType.Application.Json)
        builder.setBody(req)
        builder.method = HttpMethod.Post
        val statement = HttpStatement(builder, client)
        val response: HttpResponse = statement.execute()
        val asType = typeInfo<Response2<String?>>()
        return response.call.bodyNullable(asType) as Response2<String>
    }

    /**
     * Sends the whole list as one JSON array body in a single request.
     */
    override suspend fun removeBatch(req: List<BroadcastRemoveBatchReq>): Response2<String> {
        val client = httpClient()
        val builder = HttpRequestBuilder()
        builder.url("$baseUrl/team/v2/broadcast/batch/delete")
        builder.contentType(ContentType.Application.Json)
        builder.setBody(req)
        builder.method = HttpMethod.Post
        val statement = HttpStatement(builder, client)
        val response: HttpResponse = statement.execute()
        val asType = typeInfo<Response2<String?>>()
        return response.call.bodyNullable(asType) as Response2<String>

    }


}
