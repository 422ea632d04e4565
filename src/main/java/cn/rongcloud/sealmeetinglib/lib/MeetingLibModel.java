/*
 * Turns meeting control and login calls into LiveData results from a single service that is built
 * from the stored context and server on first use. Each public method wraps its plain arguments
 * into a request body where needed and forwards to that service instance. The LiveData returned by
 * the service is passed back unchanged, and no result is inspected or handled here.
 */
package cn.rongcloud.sealmeetinglib.lib;

import android.content.Context;

import androidx.lifecycle.LiveData;

import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;
import cn.rongcloud.sealmeeting.bean.repo.LoginRepo;
import cn.rongcloud.sealmeetinglib.bean.req.DeviceControlReq;
import cn.rongcloud.sealmeetinglib.bean.req.EndMeetingReq;
import cn.rongcloud.sealmeetinglib.bean.req.MemberControlNtfyReq;
import cn.rongcloud.sealmeetinglib.bean.req.ShareResourceReq;
import cn.rongcloud.sealmeetinglib.bean.req.UpdateLockStatusReq;
import cn.rongcloud.sealmeeting.bean.req.LoginReq;

import com.qualatec.baselib.net.RetrofitClient;
import com.qualatec.baselib.net.resultBean.Result;

public class MeetingLibModel {
    private Context context;
    private String server;
    /**
     * Stays null until the first request, after which getMeetingLibService fills it and every
     * later call reuses it.
     */
    private MeetingLibService meetingLibService = null;

    public MeetingLibModel(Context context, String server){
        this.context = context;
        this.server = server;
    }

    private MeetingLibService getMeetingLibService() {
        // The context and server passed to the constructor are read only here, on the first
        // request.
        if (meetingLibService == null) {
            meetingLibService = (new RetrofitClient(context, server)).createService(MeetingLibService.class);
        }

        return meetingLibService;
    }

    /**
     * Login goes through the same service as the meeting calls, and its request object is passed
     * on unchanged.
     */
    public LiveData<Result<LoginRepo>> userLoginString(LoginReq userLoginReq) {
        return getMeetingLibService().userLogin(userLoginReq);
    }

    public LiveData<Result<MeetingControlInfoRepo>> meetingControlInfo(String meetingId) {
        return getMeetingLibService().meetingControlInfo(meetingId);
    }

    /**
     * deviceControl, deviceControlAccept and deviceControlReject take the same request type and
     * differ only in which service call they reach.
     */
    public LiveData<Result<Void>> deviceControl(String meetingId, DeviceControlReq deviceControlReq) {
        return getMeetingLibService().deviceControl(meetingId, deviceControlReq);
    }

    public LiveData<Result<Void>> deviceControlAccept(String meetingId, DeviceControlReq deviceControlReq) {
        return getMeetingLibService().deviceControlAccept(meetingId, deviceControlReq);
    }

    public LiveData<Result<Void>> deviceControlReject(String meetingId, DeviceControlReq deviceControlReq) {
        return getMeetingLibService().deviceControlReject(meetingId, deviceControlReq);
    }

    public LiveData<Result<Void>> meetingEnd(String meetingId) {
        // The meeting id goes inside the request body here, while the other meeting calls pass it
        // as a separate argument.
        return getMeetingLibService().meetingEnd(new EndMeetingReq(meetingId));
    }

    public LiveData<Result<Void>> endShareResource(String meetingId, String resourceId) {
        // Only the resource id goes in the body, with meetingId passed alongside, the same way
        // startShareResource builds its request.
        ShareResourceReq shareResourceReq = new ShareResourceReq(resourceId);
        return getMeetingLibService().endShareResource(meetingId, shareResourceReq);
    }

    public LiveData<Result<Void>> kickUser(String meetingId, String memberId) {
        // kickUser, setSpeaker, unSetSpeaker and transferHost all send a MemberControlNtfyReq
        // holding one member id, and for transferHost that id is the new host.
        MemberControlNtfyReq memberControlNtfyReq = new MemberControlNtfyReq(memberId);
        return getMeetingLibService().kickUser(meetingId, memberControlNtfyReq);
    }

    public LiveData<Result<Void>> setSpeaker(String meetingId, String memberId) {
        return getMeetingLibService().setSpeaker(meetingId, new MemberControlNtfyReq(memberId));
    }

    public LiveData<Result<Void>> startShareResource(String meetingId, String resourceId) {
        ShareResourceReq shareResourceReq = new ShareResourceReq(resourceId);
        return getMeetingLibService().startShareResource(meetingId, shareResourceReq);
    }

    public LiveData<Result<Void>> transferHost(String meetingId, String hostId) {
        return getMeetingLibService().transferHost(meetingId, new MemberControlNtfyReq(hostId));
    }

    public LiveData<Result<Void>> unSetSpeaker(String meetingId, String memberId) {
        return getMeetingLibService().unSetSpeaker(meetingId, new MemberControlNtfyReq(memberId));
    }

    public LiveData<Result<Void>> updateMeetingLockStatus(String meetingId, int lockStatus) {
        // lockStatus is wrapped exactly as given, with no range check made here.
        UpdateLockStatusReq updateLockStatusReq = new UpdateLockStatusReq(lockStatus);
        return getMeetingLibService().updateMeetingLockStatus(meetingId, updateLockStatusReq);
    }

}
