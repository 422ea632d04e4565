/*
 * Wraps the meeting endpoints: info, quit, settings, recording, member lookup, history, and
 * starting or joining a meeting. Most calls wrap their arguments in a request object and return
 * LiveData from the Retrofit service. Member lookup and start/join instead build a key-value map
 * that RetrofitUtil turns into a JSON body. meetingInfo2 returns a raw Retrofit Call.
 */
package cn.rongcloud.sealmeeting.net.model;

import androidx.lifecycle.LiveData;

import cn.rongcloud.sealmeeting.bean.repo.BeemMeetingHistoryRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingInfoRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingUserInfoRepo;
import cn.rongcloud.sealmeeting.bean.repo.StartOrJoinMeetingRepo;
import cn.rongcloud.sealmeeting.bean.repo.UserRecordParamRepo;
import cn.rongcloud.sealmeeting.bean.req.CommonRecordMeetingReq;
import cn.rongcloud.sealmeeting.bean.req.MeetingSettingReq;
import cn.rongcloud.sealmeeting.bean.req.QuitMeetingReq;
import cn.rongcloud.sealmeeting.bean.req.StartRecordMeetingReq;
import cn.rongcloud.sealmeeting.net.service.MeetingService;

import com.qualatec.baselib.net.RetrofitClient;
import com.qualatec.baselib.net.RetrofitUtil;
import com.qualatec.baselib.net.resultBean.Result;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class MeetingModel {
    private MeetingService meetingService;
    /**
     * startOrJoinMeeting compares its type argument with these two codes; 1 picks quick start and
     * 2 picks join.
     */
    public static int QUICK_START_MEETING = 1;
    public static int JOIN_MEETING = 2;

    public MeetingModel(RetrofitClient retrofitClient) {
        meetingService = retrofitClient.createService(MeetingService.class);
    }

    public Call<Result<MeetingInfoRepo>> meetingInfo2(String meetingId) {
        // A Call, unlike LiveData, does nothing until the caller runs execute or enqueue, and it
        // can be cancelled.
        return meetingService.meetingInfo2(meetingId);
    }

    public LiveData<Result<Void>> meetingQuit(String meetingId) {
        return meetingService.meetingQuit(new QuitMeetingReq(meetingId));
    }

    public LiveData<Result<Void>> meetingSetting(String meetingId, boolean screenMute, boolean isAllMute) {
        return meetingService.meetingSetting(new MeetingSettingReq(meetingId, screenMute, isAllMute));
    }

    public LiveData<Result<UserRecordParamRepo>> pauseRecordMeeting(String meetingId, String userId) {
        return meetingService.meetingPauseRecord(new CommonRecordMeetingReq(meetingId, userId));
    }

    public LiveData<Result<UserRecordParamRepo>> resumeRecordMeeting(String meetingId, String userId) {
        return meetingService.meetingResumeRecord(new CommonRecordMeetingReq(meetingId, userId));
    }

    public LiveData<Result<List<MeetingUserInfoRepo>>> getMeetingUserInfoFromServer(
            String meetingId, List<String> userIds) {
        // The map keys become the JSON field names, so they must match what the server expects;
        // userIds is sent as a JSON array.
        Map<String, Object> params = new HashMap<>();
        params.put("meetingId", meetingId);
        params.put("userIds", userIds);
        return meetingService.meetingUserInfo(RetrofitUtil.createJsonRequest(params));
    }

    /**
     * 快速开始或加入会议，其他类型返回 null
     */
    public LiveData<Result<StartOrJoinMeetingRepo>> startOrJoinMeeting(String orgCode, long joinLimit, String subject, String userName, String meetingNumber, String password,int type) {
        // password, subject and userName go in for both types, even when null.
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        params.put("subject", subject);
        params.put("userName", userName);
        // Quick start adds orgCode and joinLimit. orgCode is also passed as a separate argument to
        // quickMeeting, and meetingNumber is ignored. For example, type 1 with joinLimit 50 gives
        // a body with five keys.
        if (type == QUICK_START_MEETING){
            params.put("orgCode", orgCode);
            params.put("joinLimit", joinLimit);
            return meetingService.quickMeeting(orgCode, RetrofitUtil.createJsonRequest(params));
        }else if (type == JOIN_MEETING){
            // Join adds only meetingNumber; orgCode and joinLimit are dropped, giving a four-key
            // body.
            params.put("meetingNumber",meetingNumber);
            return meetingService.joinMeeting(RetrofitUtil.createJsonRequest(params));
        }
        // Any other type, such as 0 or 3, sends no request and returns null, so callers must check
        // before observing.
        return null;
    }


    public LiveData<Result<BeemMeetingHistoryRepo>> getHistory(int page,int pageSize,long startTime) {
        // page, pageSize and startTime go to the service unchanged; their meaning, such as the
        // first page number or the time unit, is set by the server.
        return meetingService.getMeetingHistory(page,pageSize,startTime);
    }

    public LiveData<Result<UserRecordParamRepo>> startRecordMeeting(String meetingId, String userId) {
        // Only the start call uses StartRecordMeetingReq; pause, resume and stop use
        // CommonRecordMeetingReq. All four return UserRecordParamRepo.
        return meetingService.meetingStartRecord(new StartRecordMeetingReq(meetingId, userId));
    }

    public LiveData<Result<UserRecordParamRepo>> stopRecordMeeting(String meetingId, String userId) {
        return meetingService.meetingStopRecord(new CommonRecordMeetingReq(meetingId, userId));
    }
}
