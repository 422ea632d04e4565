/*
 * Retrofit interface for two meeting switches, password and waiting room. Each is a form-encoded
 * POST carrying the uid and device-type headers plus one integer field, so callers pass the switch
 * state as a number rather than a Boolean. Both return a Result with no payload.
 */
package com.qualatec.imkit.api

import com.qualatec.baselib.net.resultBean.Result

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface MeetingSettingService {

    /**
     * 设置是否开启密码
     */
    @FormUrlEncoded
    @POST("/user/v1/setting/meeting/pwdSwitch")
    suspend fun setMeetPasswordSetting(
        @Header("uid") uid: String,
        @Header("device-type") deviceType: Int,
        @Field("meetingPwd") meetingPwd: Int,
    ): Result<Void?>

    /**
     * 设置是否开启等候室
     */
    @FormUrlEncoded
    @POST("/user/v1/setting/meeting/waitingRoom")
    suspend fun setMeetWaitRoomSetting(
        @Header("uid") uid: String,
        @Header("device-type") deviceType: Int,
        @Field("waitingRoom") waitingRoom: Int,
    ): Result<Void?>
}
