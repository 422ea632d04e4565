/*
 * Turns the manager's plain arguments into MeetingApi request bodies and returns the resulting
 * LiveData unchanged. The Retrofit implementation of MeetingApi is created on the first getApi
 * call from the context and base URL given to the constructor, then reused. Every request method
 * goes through getApi.
 */
package cn.rongcloud.sealmeetinglib.lib;

import android.content.Context;

import androidx.lifecycle.LiveData;

import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;
import cn.rongcloud.sealmeetinglib.bean.req.DeviceControlReq;
import cn.rongcloud.sealmeetinglib.bean.req.EndMeetingReq;
import cn.rongcloud.sealmeetinglib.bean.req.MemberControlNtfyReq;
import cn.rongcloud.sealmeetinglib.bean.req.ShareResourceReq;
import cn.rongcloud.sealmeetinglib.bean.req.UpdateLockStatusReq;

import com.qualatec.baselib.net.RetrofitClient;
import com.qualatec.baselib.net.resultBean.Result;

public class MeetingRequestService {

    public Context context;
    public String baseUrl;
    /**
     * Null until the first getApi call.
     */
    public MeetingApi api = null;

    public MeetingRequestService(Context context, String baseUrl) {

        this.context = context;
        this.baseUrl = baseUrl;
    }


    //发送侧操作
    public LiveData<Result<Void>> sendDeviceControl(String meetingId, DeviceControlReq request) {

        // Device-control requests arrive already built and pass through as they are; the other
        // methods build their bodies here.
        return getApi().sendDeviceControl(meetingId, request);
    }

    //接受侧操作  同意
    public LiveData<Result<Void>> acceptDeviceControl(String meetingId, DeviceControlReq request) {

        return getApi().acceptDeviceControl(meetingId, request);
    }

    //接受侧操作  拒绝
    public LiveData<Result<Void>> rejectDeviceControl(String meetingId, DeviceControlReq request) {

        return getApi().rejectDeviceControl(meetingId, request);
    }

    public LiveData<Result<Void>> stopShareResource(String meetingId, String resourceId) {
        return getApi().stopShareResource(meetingId, new ShareResourceReq(resourceId));
    }

    /**
     * Builds the API on first use. Because the result is cached in api, changing context or
     * baseUrl after that first call has no effect on later requests.
     */
    public final MeetingApi getApi() {
        if (api == null) {
            api = new RetrofitClient(context, baseUrl).createService(MeetingApi.class);
        }
        return api;
    }

    //踢人
    public LiveData<Result<Void>> kickMember(String meetingId, String kickedIds) {

        return getApi().kickMember(meetingId, new MemberControlNtfyReq(kickedIds));
    }

    //会控状态
    public LiveData<Result<MeetingControlInfoRepo>> getMeetingControlInfo(String meetingId) {
        return getApi().getMeetingControlInfo(meetingId);
    }
    //结束会议
    public LiveData<Result<Void>> endMeeting(String meetingId) {
        // The meeting id goes into the body here because this endpoint has no path segment for it.
        return getApi().endMeeting(new EndMeetingReq(meetingId));
    }

    public LiveData<Result<Void>> setSpeaker(String meetingId, String selectedMemberId) {
        return getApi().setSpeaker(meetingId, new MemberControlNtfyReq(selectedMemberId));
    }

    public LiveData<Result<Void>> startShareResource(String meetingId, String resourceId) {
        return getApi().startShareResource(meetingId, new ShareResourceReq(resourceId));
    }

    public LiveData<Result<Void>> transferHost(String meetingId, String selectedMemberId) {
        return getApi().transferHost(meetingId, new MemberControlNtfyReq(selectedMemberId));
    }

    public LiveData<Result<Void>> unsetSpeaker(String meetingId, String selectedMemberId) {
        return getApi().unsetSpeaker(meetingId, new MemberControlNtfyReq(selectedMemberId));
    }

    /**
     * status is the integer from LockStatus.getLockStatus, wrapped in UpdateLockStatusReq.
     */
    public LiveData<Result<Void>> updateLockStatus(String meetingId, int status) {
        return getApi().updateLockStatus(meetingId, new UpdateLockStatusReq(status));
    }
}
