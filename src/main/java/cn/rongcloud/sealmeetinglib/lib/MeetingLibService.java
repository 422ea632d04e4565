/*
 * Declares the meeting server's HTTP calls for Retrofit: each method pairs a verb with a relative
 * path from MeetingLibUrl, fills {meetingId} via @Path and sends a request object via @Body.
 * Results come back as LiveData wrapping the shared Result type, so callers observe rather than
 * block, and Retrofit needs a LiveData call adapter registered to build this interface.
 */
package cn.rongcloud.sealmeetinglib.lib;

import androidx.lifecycle.LiveData;

import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;
import cn.rongcloud.sealmeeting.bean.repo.LoginRepo;
import cn.rongcloud.sealmeetinglib.bean.req.DeviceControlReq;
import cn.rongcloud.sealmeetinglib.bean.req.EndMeetingReq;
import cn.rongcloud.sealmeetinglib.bean.req.MemberControlNtfyReq;
import cn.rongcloud.sealmeetinglib.bean.req.ShareResourceReq;
import cn.rongcloud.sealmeetinglib.bean.req.UpdateLockStatusReq;
import cn.rongcloud.sealmeeting.bean.req.LoginReq;

import com.qualatec.baselib.net.resultBean.Result;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Package-private, so only classes in this package can use it.
 */
interface MeetingLibService {

    @GET(value = MeetingLibUrl.MEETING_CONTROL_INFO)
    LiveData<Result<MeetingControlInfoRepo>> meetingControlInfo(@Path(value = "meetingId") String meetingId);

    @POST(value = MeetingLibUrl.MEETING_END)
    LiveData<Result<Void>> meetingEnd(@Body EndMeetingReq request);

    @POST(value = MeetingLibUrl.USER_LOGIN)
    LiveData<Result<LoginRepo>> userLogin(@Body LoginReq request);

    /**
     * Accept and reject below use sibling paths and the same request type.
     */
    @POST(value = MeetingLibUrl.DEVICE_CONTROL)
    LiveData<Result<Void>> deviceControl(@Path(value = "meetingId") String meetingId ,@Body DeviceControlReq request);

    @POST(value = MeetingLibUrl.DEVICE_CONTROL_ACCEPT)
    LiveData<Result<Void>> deviceControlAccept(@Path(value = "meetingId") String meetingId ,@Body DeviceControlReq request);

    @POST(value = MeetingLibUrl.DEVICE_CONTROL_REJECT)
    LiveData<Result<Void>> deviceControlReject(@Path(value = "meetingId") String meetingId ,@Body DeviceControlReq request);

    /**
     * The only PUT here; every other method that sends a body uses POST.
     */
    @PUT(value = MeetingLibUrl.UPDATE_MEETING_LOCK_STATUS)
    LiveData<Result<Void>> updateMeetingLockStatus(@Path(value = "meetingId") String meetingId, @Body UpdateLockStatusReq request);

    /**
     * Kick, set/unset speaker and transfer host all send MemberControlNtfyReq and differ only in
     * path.
     */
    @POST(value = MeetingLibUrl.KICK_USER)
    LiveData<Result<Void>> kickUser(@Path(value = "meetingId") String meetingId, @Body MemberControlNtfyReq request);

    @POST(value = MeetingLibUrl.SET_SPEAKER)
    LiveData<Result<Void>> setSpeaker(@Path(value = "meetingId") String meetingId, @Body MemberControlNtfyReq request);

    @POST(value = MeetingLibUrl.UN_SET_SPEAKER)
    LiveData<Result<Void>> unSetSpeaker(@Path(value = "meetingId") String meetingId, @Body MemberControlNtfyReq request);

    @POST(value = MeetingLibUrl.TRANSFER_HOST)
    LiveData<Result<Void>> transferHost(@Path(value = "meetingId") String meetingId, @Body MemberControlNtfyReq request);

    /**
     * With Void, only the Result wrapper's own fields carry the outcome.
     */
    @POST(value = MeetingLibUrl.START_SHARE_RESOURCE)
    LiveData<Result<Void>> startShareResource(@Path(value = "meetingId") String meetingId, @Body ShareResourceReq request);

    @POST(value = MeetingLibUrl.END_SHARE_RESOURCE)
    LiveData<Result<Void>> endShareResource(@Path(value = "meetingId") String meetingId, @Body ShareResourceReq request);

}
