package cn.rongcloud.sealmeeting.net.service

import androidx.lifecycle.LiveData

import cn.rongcloud.sealmeeting.bean.repo.BeemMeetingHistoryRepo
import cn.rongcloud.sealmeeting.bean.repo.MeetingInfoRepo
import cn.rongcloud.sealmeeting.bean.repo.MeetingUserInfoRepo
import cn.rongcloud.sealmeeting.bean.repo.StartOrJoinMeetingRepo
import cn.rongcloud.sealmeeting.bean.repo.UserRecordParamRepo
import cn.rongcloud.sealmeeting.bean.req.CommonRecordMeetingReq
import cn.rongcloud.sealmeeting.bean.req.MeetingSettingReq
import cn.rongcloud.sealmeeting.bean.req.QuitMeetingReq
import cn.rongcloud.sealmeeting.bean.req.StartRecordMeetingReq

import com.qualatec.baselib.net.resultBean.Result

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * @Description: app后台接口，对接会议
 *
 */
interface MeetingService {

    /**
     * 快速开始会议
     */
    @POST("/meeting/v1/quickStartWithQuit")
    fun quickMeeting(@Header("ocode") orgCode: String,@Body body: RequestBody): LiveData<Result<StartOrJoinMeetingRepo>>

    /**
     * 加入已存在的会议
     */
    @POST("/meeting/v1/joinImmediateWithQuit")
    fun joinMeeting(@Body body: RequestBody): LiveData<Result<StartOrJoinMeetingRepo>>

    /**
     * 根据会议id 获取会议详情
     */
    @GET("meeting/v1/{meetingId}")
    fun meetingInfo2(@Path("meetingId")meetingId:String): Call<Result<MeetingInfoRepo>>


    /**
     * 查询多个用户的会议状态
     */
    @POST("meeting/v1/member/batch")
    fun meetingUserInfo(@Body body: RequestBody): LiveData<Result<List<MeetingUserInfoRepo>>>

    /**
     * 退出会议
     */
    @POST("meeting/v1/leave")
    fun meetingQuit(@Body quitMeetingReq: QuitMeetingReq): LiveData<Result<Void>>

    /**
     * 设置会议
     */
    @POST("meeting/v1/setting")
    fun meetingSetting(@Body meetingSettingReq: MeetingSettingReq): LiveData<Result<Void>>


    /**
     * 开始录制任务
     */
    @POST("record/v1/meeting/startRecord")
    fun meetingStartRecord(@Body startRecordMeetingReq: StartRecordMeetingReq): LiveData<Result<UserRecordParamRepo>>

    /**
     * 结束录制任务
     */
    @POST("record/v1/meeting/stopRecord")
    fun meetingStopRecord(@Body stopRecordMeetingReq: CommonRecordMeetingReq): LiveData<Result<UserRecordParamRepo>>

    /**
     * 暂停录制任务
     */
    @POST("record/v1/meeting/pauseRecord")
    fun meetingPauseRecord(@Body pauseRecordMeetingReq: CommonRecordMeetingReq): LiveData<Result<UserRecordParamRepo>>

    /**
     * 恢复录制任务
     */
    @POST("record/v1/meeting/resumeRecord")
    fun meetingResumeRecord(@Body resumeRecordMeetingReq: CommonRecordMeetingReq): LiveData<Result<UserRecordParamRepo>>

    /**
     * 获取会议历史列表
     */
    @GET("meeting/v1/history/{pageNo}/{pageSize}")
    fun getMeetingHistory(
        @Path("pageNo") pageNo: Int,
        @Path("pageSize") pageSize: Int,
        @Query("startTimestamp") startTimestamp: Long
    ): LiveData<Result<BeemMeetingHistoryRepo>>


}
