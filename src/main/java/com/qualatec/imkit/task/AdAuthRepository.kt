/*
 * Fetches an authentication address for a team domain through one service built from the shared
 * HTTP client.
 */
package com.qualatec.imkit.task

import com.qualatec.baselib.net.HttpClientManager
import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.imkit.api.ADService
import com.qualatec.imkit.model.ad.AdRequestAuthAddressResult
import okhttp3.FormBody

object AdAuthRepository {
    /**
     * Created when the object is first accessed and reused for every later call.
     */
    private val adService: ADService = HttpClientManager.getInstance().getClient().createService(ADService::class.java)

    suspend fun getAuthAddress(teamDomain: String): Result<AdRequestAuthAddressResult> {
        // The domain is sent as the only field of a form-encoded body.
        val body = FormBody.Builder().add("teamDomain", teamDomain).build()
        return adService.getAuthAddressForAD(body)
    }
}
