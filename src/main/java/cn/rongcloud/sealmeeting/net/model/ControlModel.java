/*
 * Wraps the meeting-control HTTP endpoints. Each method packs its arguments into a request object
 * and returns the LiveData from the Retrofit service made in the constructor. The model keeps no
 * state of its own besides that service.
 */
package cn.rongcloud.sealmeeting.net.model;

import androidx.lifecycle.LiveData;

import cn.rongcloud.sealmeeting.bean.repo.CreateWhiteRepo;
import cn.rongcloud.sealmeeting.bean.req.CreateWhiteReq;
import cn.rongcloud.sealmeeting.bean.req.DeleteWhiteReq;
import cn.rongcloud.sealmeeting.bean.req.EndMeetingReq;
import cn.rongcloud.sealmeeting.bean.req.KickMemberReq;
import cn.rongcloud.sealmeeting.bean.req.MeetingMemberDeviceReq;
import cn.rongcloud.sealmeeting.bean.req.OperationSpeakerReq;
import cn.rongcloud.sealmeeting.bean.req.TransferHostReq;
import cn.rongcloud.sealmeeting.net.service.ControlService;

import com.qualatec.baselib.net.RetrofitClient;
import com.qualatec.baselib.net.resultBean.Result;

public class ControlModel {
    private ControlService controlService;

    public ControlModel(RetrofitClient retrofitClient) {
        // The service proxy is made once per model; ModelClient builds one model and reuses it.
        controlService = retrofitClient.createService(ControlService.class);
    }

    public LiveData<Result<Void>> cancelSpeaker(String meetingId, String userId) {
        // meetingId goes twice, into the URL path segment and into the body, so both must name the
        // same meeting.
        return controlService.cancelSpeaker(meetingId, new OperationSpeakerReq(meetingId, userId));
    }

    /**
     * The response carries a CreateWhiteRepo; the delete call below returns no payload.
     */
    public LiveData<Result<CreateWhiteRepo>> createWhiteMeeting(String meetingId) {
        return controlService.createWhite(new CreateWhiteReq(meetingId));
    }

    public LiveData<Result<Void>> deleteWhiteRoom(String meetingId) {
        return controlService.deleteWhite(new DeleteWhiteReq(meetingId));
    }

    public LiveData<Result<Void>> endMeeting(String meetingId) {
        return controlService.endMeeting(new EndMeetingReq(meetingId));
    }

    public LiveData<Result<Void>> kickMemberMeeting(String meetingId, String userId) {
        return controlService.kickMember(new KickMemberReq(meetingId, userId));
    }

    /**
     * deviceType and deviceStatus are passed through as given, with no checking, so their allowed
     * values are set by the server.
     */
    public LiveData<Result<Void>> memberDevice(String meetingId, String userId, String deviceType, String deviceStatus) {
        return controlService.memberDevice(new MeetingMemberDeviceReq(meetingId, userId, deviceType, deviceStatus));
    }

    public LiveData<Result<Void>> setSpeaker(String meetingId, String userId) {
        // Uses the same request type as cancelSpeaker, but its endpoint has no meetingId in the
        // path, so the id travels only in the body.
        return controlService.setSpeaker(new OperationSpeakerReq(meetingId, userId));
    }
    public LiveData<Result<Void>> transferHost(String meetingId, String userId) {
        // Like cancelSpeaker, the id is sent both in the path and inside TransferHostReq with the
        // new host's userId.
        return controlService.transferHost(meetingId, new TransferHostReq(meetingId,userId));
    }
}
