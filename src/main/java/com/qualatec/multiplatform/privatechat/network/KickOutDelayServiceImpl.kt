/*
 * Sends the kick-out delay setting as a JSON POST to the conversation setting path under the given
 * base URL. It uses the shared client from HttpClientProvider, and the reply is read as a
 * Response2 with a nullable string payload.
 */
package com.qualatec.multiplatform.privatechat.network

import com.qualatec.base.status.tools.http.HttpClientProvider
import com.qualatec.multiplatform.privatechat.network.bean.KickOutMessageDelayReq
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import app.koin2.KoinOwner
import app.response.Response2

internal class KickOutDelayServiceImpl(baseUrl: String) :
    KoinOwner, KickOutDelayService {

    private var baseUrl: String = baseUrl

    /**
     * Looks up the client on every request instead of keeping one in a field.
     */
    private fun createHttpClient(): HttpClient {
        return HttpClientProvider.getClient()
    }

    override suspend fun requestKickOutDelay(req: KickOutMessageDelayReq): Response2<String?> {
        // The path is appended with its own leading slash, so a base of "api" gives
        // "api/user/v1/conversation/setting".
        return createHttpClient().post("$baseUrl/user/v1/conversation/setting") {
            contentType(ContentType.Application.Json)
            setBody(req)
        }.body()
    }

}
