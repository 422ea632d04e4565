/*
 * Retrofit interface for business-card endpoints: a new-friend lookup plus two suspend calls that
 * read or reset the personal QR code data. Every request sends the user id as a uid header and an
 * ocode query parameter.
 */
package com.qualatec.imkit.api

import com.qualatec.baselib.net.HttpClientManager
import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.imkit.model.businesscard.BusinessCardData
import com.qualatec.imkit.model.businesscard.NewFriendInfo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface BusinessCardService {

    companion object {
        fun api(): BusinessCardService =
            HttpClientManager.getInstance().getClient().createService(BusinessCardService::class.java)
    }

    /**
     * Not a suspend function, so the returned Call does nothing until the caller executes or
     * enqueues it; ts is sent as a plain query value.
     */
    @GET("/user/v1/newFriendInfo")
    fun newFriendInfo(
        @Header("uid") uid: String,
        @Query("inviter") inviter: String,
        @Query("ocode") oCode: String,
        @Query("ts") ts: Long,
    ): Call<Result<NewFriendInfo>>

    @GET("/user/v1/personalQrCode/info")
    suspend fun getPersonalQrCodeInfo(
        @Header("uid") uid: String,
        @Query("ocode") oCode: String,
    ): Result<BusinessCardData>
    @GET("/user/v1/personalQrCode/reset")
    suspend fun resetPersonalQrCodeInfo(
        @Header("uid") uid: String,
        @Query("ocode") oCode: String,
    ): Result<BusinessCardData>
}
