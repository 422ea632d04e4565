/*
 * Fetches one official account's info with an HTTP GET that puts the request's id into the path
 * under baseUrl, then decodes the JSON reply into a Response2 wrapper.
 */
package com.qualatec.multiplatform.officialaccount.network

import com.qualatec.base.status.tools.http.HttpClientProvider
import com.qualatec.multiplatform.officialaccount.network.bean.OfficialAccountInfoReq
import com.qualatec.multiplatform.officialaccount.network.bean.OfficialAccountInfoResp
import app.response.Response2
import app.koin2.KoinOwner
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType

class OfficialAccountInfoClient(var baseUrl: String) : KoinOwner,OfficialAccountInfoService{

    /**
     * A getter rather than a stored value, so each request asks the provider for a client again
     * instead of keeping one.
     */
    private val client get() = HttpClientProvider.getClient()

    override suspend fun getOfficialAccountInfo(req: OfficialAccountInfoReq) : Response2<OfficialAccountInfoResp>  {
        return client.get("$baseUrl/official/v1/info/${req.officialAccountId}") {
            contentType(ContentType.Application.Json)
        }.body<Response2<OfficialAccountInfoResp>>()
    }

    companion object
}
