/*
 * Retrofit interface for the official-account QR code lookup and the global search. Both calls
 * return unexecuted Call objects that wrap the shared Result envelope, so callers choose when and
 * how to run them.
 */
package com.qualatec.im.officialaccount

import com.qualatec.baselib.net.HttpClientManager
import com.qualatec.baselib.net.resultBean.Result
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface OfficialAccountService {

    companion object {
        /**
         * Builds the implementation from the shared HttpClientManager client, so requests go
         * through that client's setup.
         */
        fun createService2(): OfficialAccountService {
            return HttpClientManager.getInstance().client.createService(OfficialAccountService::class.java)
        }
    }

    @GET("/official/v1/qr/code")
    fun getQrCode(@Query("id") id: String, @Query("ts") ts: Long): Call<Result<OfficialAccountEntity>>

    @GET("/search/v1/global")
    fun searchGlobal(
            @Query("query") query: String,
            @Query("offset") offset: String,
            @Query("scopes") scopes: String,
            @Query("size") size: Int
    ): Call<Result<GlobalSearchEntity>>
}
