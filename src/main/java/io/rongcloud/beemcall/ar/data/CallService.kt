/*
 * Declares the same four endpoints as io.rong.callkit.net.CallService and reuses its CallUrl
 * paths, but binds the responses to this package's resource models.
 */
package io.rongcloud.beemcall.ar.data

import com.qualatec.baselib.net.resultBean.Result

import f10.b0_2

import io.rong.callkit.net.CallUrl

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CallService {
    @GET(CallUrl.FACE_LIST)
    fun getFaceList(): Call<Result<ArFaceResourceList>>

    @GET(CallUrl.GESTURE_LIST)
    fun getGestureList(): Call<Result<ArGestureResourceList>>

    @GET(CallUrl.BEAUTY_LIST)
    fun getBeautyList(): Call<Result<FaceBeautyResourceList>>

    /**
     * Returns Result<Void>, so only the success flag or the error code and message matter.
     */
    @POST(CallUrl.KICK_CALL)
    fun kickCall(@Body body: b0_2): Call<Result<Void>>
}
