/*
 * Retrofit service with one suspending POST that sends a raw JSON body and returns a Result.
 */
package com.qualatec.im.disappearingmessage.api

import com.qualatec.baselib.net.resultBean.Result

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 接口类
 */
interface KickOutMessageApi {
    @POST("/group/v1/kickOutMessageDelay")
    suspend fun kickOutMessage(@Body params: RequestBody): Result<Any>
}
