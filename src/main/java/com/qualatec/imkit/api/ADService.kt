package com.qualatec.imkit.api

import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.imkit.model.ad.AdRequestAuthAddressResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Directory (AD) sign-in: the team's sign-in address for a team domain.
 */
interface ADService {

    /**
     * The body is the form with the field teamDomain; the result names the team (oid) and the
     * address where its directory sign-in starts (authUrl).
     */
    @POST("/user/v1/ad/authAddress")
    suspend fun getAuthAddressForAD(@Body body: RequestBody): Result<AdRequestAuthAddressResult>
}
