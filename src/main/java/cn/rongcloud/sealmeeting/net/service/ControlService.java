/*
 * Declares the meeting-control HTTP endpoints as a Retrofit interface; each path is relative to
 * the base URL of the RetrofitClient that creates it. Two path families appear: "meeting/v1/..."
 * and "meetings/...".
 */
package cn.rongcloud.sealmeeting.net.service;

import androidx.lifecycle.LiveData;

import cn.rongcloud.sealmeeting.bean.repo.CreateWhiteRepo;
import cn.rongcloud.sealmeeting.bean.req.CreateWhiteReq;
import cn.rongcloud.sealmeeting.bean.req.DeleteWhiteReq;
import cn.rongcloud.sealmeeting.bean.req.EndMeetingReq;
import cn.rongcloud.sealmeeting.bean.req.KickMemberReq;
import cn.rongcloud.sealmeeting.bean.req.MeetingMemberDeviceReq;
import cn.rongcloud.sealmeeting.bean.req.OperationSpeakerReq;
import cn.rongcloud.sealmeeting.bean.req.TransferHostReq;

import com.qualatec.baselib.net.resultBean.Result;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ControlService {

    /**
     * Retrofit puts the meetingId argument into {meetingId} in the URL; the body is serialized
     * separately.
     */
    @POST("meeting/v1/control/{meetingId}/unSetSpeaker")
    LiveData<Result<Void>> cancelSpeaker(@Path("meetingId") String meetingId, @Body OperationSpeakerReq operationSpeakerReq);

    /**
     * The parameter is named meetingIdReq, but its type is CreateWhiteReq.
     */
    @POST("meetings/whiteboard/create")
    LiveData<Result<CreateWhiteRepo>> createWhite(@Body CreateWhiteReq meetingIdReq);

    @POST("meetings/whiteboard/delete")
    LiveData<Result<Void>> deleteWhite(@Body DeleteWhiteReq deleteWhiteReq);

    @POST("meeting/v1/end")
    LiveData<Result<Void>> endMeeting(@Body EndMeetingReq endMeetingReq);

    @POST("meetings/kick")
    LiveData<Result<Void>> kickMember(@Body KickMemberReq kickMemberReq);

    /**
     * Serves the memberDevice call; the parameter name operationUserReq does not match its
     * MeetingMemberDeviceReq type.
     */
    @POST("meetings/device/control")
    LiveData<Result<Void>> memberDevice(@Body MeetingMemberDeviceReq operationUserReq);

    @POST("meetings/speaker")
    LiveData<Result<Void>> setSpeaker(@Body OperationSpeakerReq operationSpeakerReq);

    /**
     * Like unSetSpeaker, the meeting id is in the path; the new host is given in the body.
     */
    @POST("meeting/v1/control/{meetingId}/transferHost")
    LiveData<Result<Void>> transferHost(@Path("meetingId") String meetingId, @Body TransferHostReq hostReq);

}
