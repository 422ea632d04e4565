/*
 * Retrofit endpoints for the call module: three GETs fetch the face, gesture and beauty resource
 * lists, each wrapped in Result, and one POST sends a b0_2 body to the kick-call path. Each method
 * only builds a Call; the sendRequest extension enqueues it.
 */
package io.rong.callkit.net

import com.qualatec.baselib.net.resultBean.Result

import f10.b0_2

import io.rong.callkit.faceunity.datas.ArFaceResourceList
import io.rong.callkit.faceunity.datas.ArGestureResourceList
import io.rong.callkit.faceunity.datas.FaceBeautyResourceList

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
     * The Void payload means a caller learns only success, or the failure code and message.
     */
    @POST(CallUrl.KICK_CALL)
    fun kickCall(@Body body: b0_2): Call<Result<Void>>
}
