/*
 * Declares the meeting-control HTTP endpoints as a Retrofit interface. MeetingRequestService
 * builds the implementation once through RetrofitClient, and every control call from
 * MeetingLibManager goes through it. Where a {meetingId} path segment is declared, the meetingId
 * argument fills it, and any request object is sent as the body. Every method returns LiveData
 * wrapping a Result, which Retrofit can only produce when the instance that creates this interface
 * has a LiveData call adapter installed. The interface is package-private, so only classes in this
 * package can call it directly.
 */
package cn.rongcloud.sealmeetinglib.lib;

import androidx.lifecycle.LiveData;

import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;
import cn.rongcloud.sealmeetinglib.bean.req.DeviceControlReq;
import cn.rongcloud.sealmeetinglib.bean.req.EndMeetingReq;
import cn.rongcloud.sealmeetinglib.bean.req.MemberControlNtfyReq;
import cn.rongcloud.sealmeetinglib.bean.req.ShareResourceReq;
import cn.rongcloud.sealmeetinglib.bean.req.UpdateLockStatusReq;

import com.qualatec.baselib.net.resultBean.Result;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface MeetingApi {

    @POST("meeting/v1/control/{meetingId}/shareResource/end")
    LiveData<Result<Void>> stopShareResource(@Path("meetingId") String meetingId, @Body ShareResourceReq request);

    @POST("meeting/v1/control/{meetingId}/deviceControl/accept")
    LiveData<Result<Void>> acceptDeviceControl(@Path("meetingId") String meetingId, @Body DeviceControlReq request);

    @POST("meeting/v1/control/{meetingId}/deviceControl")
    LiveData<Result<Void>> sendDeviceControl(@Path("meetingId") String meetingId, @Body DeviceControlReq request);

    @POST("meeting/v1/control/{meetingId}/deviceControl/reject")
    LiveData<Result<Void>> rejectDeviceControl(@Path("meetingId") String meetingId, @Body DeviceControlReq request);

    @POST("meeting/v1/control/{meetingId}/unSetSpeaker")
    LiveData<Result<Void>> unsetSpeaker(@Path("meetingId") String meetingId, @Body MemberControlNtfyReq request);

    @POST("meeting/v1/control/{meetingId}/kick")
    LiveData<Result<Void>> kickMember(@Path("meetingId") String meetingId, @Body MemberControlNtfyReq request);

    /**
     * This is the only endpoint without a meetingId path segment; the meeting to end travels
     * inside EndMeetingReq instead.
     */
    @POST("meeting/v1/end")
    LiveData<Result<Void>> endMeeting(@Body EndMeetingReq request);

    @POST("meeting/v1/control/{meetingId}/transferHost")
    LiveData<Result<Void>> transferHost(@Path("meetingId") String meetingId, @Body MemberControlNtfyReq request);

    @POST("meeting/v1/control/{meetingId}/setSpeaker")
    LiveData<Result<Void>> setSpeaker(@Path("meetingId") String meetingId, @Body MemberControlNtfyReq request);

    @POST("meeting/v1/control/{meetingId}/shareResource/start")
    LiveData<Result<Void>> startShareResource(@Path("meetingId") String meetingId, @Body ShareResourceReq request);

    /**
     * This is the only read: a GET with no body, whose Result carries a MeetingControlInfoRepo
     * instead of Void.
     */
    @GET("meeting/v1/control/{meetingId}")
    LiveData<Result<MeetingControlInfoRepo>> getMeetingControlInfo(@Path("meetingId") String meetingId);

    /**
     * Uses PUT rather than POST; the new lock state is the integer inside UpdateLockStatusReq.
     */
    @PUT("meeting/v1/control/{meetingId}/lockStatus")
    LiveData<Result<Void>> updateLockStatus(@Path("meetingId") String meetingId,@Body UpdateLockStatusReq request);
}
