/*
 * Starts or joins a meeting in chained steps and exposes each outcome as LiveData.
 * actuallyJoinMeeting calls MeetingModel.startOrJoinMeeting and handles its single result. On code
 * 0 it stores the returned StartOrJoinMeetingRepo and sets MeetingManager's meetId, then calls
 * joinRoom unless the meeting is locked and the user isn't the host. joinRoom joins the IM chat
 * room through a JoinMeetingResultCallBack, which moves on to the RTC room and calls onError or
 * onSuccess here. Failures become a JoinMeetingError on joinMeetingErrorIssuer, and final success
 * posts the session id with the stored repo on joinRTCRoomResultIssuer.
 */
package cn.rongcloud.sealmeeting.ui.activity.start;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.analytics2.TaskTag;

import cn.rongcloud.sealmeetinglib.listener.MeetingJoinCallback;

import app.meeting.MeetingErrorType;

import util.ResourceUtils;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.log.LogObservableKt;
import cn.rongcloud.sealmeeting.bean.repo.StartOrJoinMeetingRepo;
import cn.rongcloud.sealmeeting.net.model.MeetingModel;
import cn.rongcloud.sealmeeting.report.JoinIMRoomResultWrapper;
import cn.rongcloud.sealmeeting.report.StartOrJoinMeetingTimeoutWrapper;
import cn.rongcloud.sealmeeting.report.params.ReportConst;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingManager;
import cn.rongcloud.sealmeeting.ui.activity.start.bean.JoinMeetingError;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;
import cn.rongcloud.sealmeeting.util.ShenceMeetingMainUtils;
import cn.rongcloud.sealmeetinglib.lib.MeetingLibManager;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.Result;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import dm.MeetingTrackingEvents;

/**
 * 加入会议 ViewModel
 */
public class StartMeetingViewModel extends ViewModel implements JoinMeetingResultCallBack.JoinMeetingResultListener {

    private static String TAG = StartMeetingViewModel.class.getSimpleName();

    private MutableLiveData<JoinMeetingError> joinMeetingErrorIssuer;

    private MutableLiveData<StartOrJoinMeetingRepo> joinMeetingMutableLiveData;
    /**
     * 入会成功后发送 Pair<会话 id, StartOrJoinMeetingRepo>
     */
    private MutableLiveData<Pair<String, StartOrJoinMeetingRepo>> joinRTCRoomResultIssuer;

    /**
     * Static, so one value is shared by every instance; onCleared resets it to false.
     */
    private static boolean isRequest;
    /**
     * Holds only the callback from the latest joinRoom call, which onCleared detaches.
     */
    private JoinMeetingResultCallBack joinMeetingResultCallBack;
    private final MeetingModel meetingModel;

    public StartMeetingViewModel(MeetingModel model){
        this.meetingModel = model;
    }

    /**
     * 会议相关信息
     */
    private StartOrJoinMeetingRepo startOrJoinMeetingRepo;

    /**
     * Each call returns a fresh mutable map, with flag stored as its decimal string, so flag 2
     * becomes "2".
     */
    @NonNull
    private Map generateMap(String subject, String userName, String meetingCode, String password, int flag){
        Map params = new HashMap();
        params.put("subject", subject);
        params.put("userName", userName);
        params.put("meetingCode", meetingCode);
        params.put("flag", String.valueOf(flag));
        return params;
    }

    public void actuallyJoinMeeting(String id, long serverTime, String subject, String userName, String meetingCode, String password, int flag) {
        // One random request id goes to the request event and to every result event below, which
        // ties them together in ShenceMeetingMainUtils tracking.
        String reqId = UUID.randomUUID().toString();
        ShenceMeetingMainUtils.meetMainReq("startMeetsCallingInterface", reqId);

        // The same map later gets reason, success or joinMeeting entries before the task is
        // finished, so each outcome is logged with the request parameters.
        Map params = generateMap(subject, userName, meetingCode, password, flag);
        TaskTag startCallingApiTag = LogObservableKt.logTaskStartWithInfo(MeetingTrackingEvents.INSTANCE.startMeetingInterfaceEvent(), params);
        final LiveData<Result<StartOrJoinMeetingRepo>> startOrJoinMeetingLiveData = meetingModel.startOrJoinMeeting(id, serverTime, subject, userName, meetingCode, password, flag);
        // A one-element array lets the anonymous observer refer to the wrapper that encloses it,
        // which only exists after the inner observer has been created.
        final Observer[] registered = new Observer[1];
        registered[0] = new StartOrJoinMeetingTimeoutWrapper(new Observer<Result<StartOrJoinMeetingRepo>>() {
            @Override
            public void onChanged(Result<StartOrJoinMeetingRepo> startOrJoinMeetingRepoResult) {
                // Removing the registered wrapper on the first value means only one result is
                // handled; it was added with observeForever, so no lifecycle would remove it.
                startOrJoinMeetingLiveData.removeObserver(registered[0]);
                // A null result posts error code -1 with a fixed message.
                if (startOrJoinMeetingRepoResult == null) {
                    SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11003, "startOrJoinMeetingRepoResult == null");
                    ShenceMeetingMainUtils.meetMainResReasonMeetIdNull("startMeetsCallingInterfaceResult", MeetingErrorType.START_JOIN_MEET_RETURN_NULL, reqId);
                    params.put("reason", "startOrJoinMeetingRepoResult is null");
                    LogObservableKt.logTaskFinishWithInfo(true, startCallingApiTag, params);

                    JoinMeetingError joinMeetingError = new JoinMeetingError("startOrJoinMeetingRepoResult is null",
                            -1);
                    getJoinMeetingErrorIssuer().postValue(joinMeetingError);
                    return;
                }
                // Every non-zero code is first reported here under 11003, and the branches below
                // add their own report and error. For example, the empty-password code yields a
                // 11003 report, then a 11005 report and a "need pass word" error that carries that
                // code.
                if (startOrJoinMeetingRepoResult.code != 0) {
                    SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11003, "startOrJoinMeetingRepoResult.code = " + startOrJoinMeetingRepoResult.code);
                    ShenceMeetingMainUtils.meetMainResReason("startMeetsCallingInterfaceResult", Integer.valueOf(startOrJoinMeetingRepoResult.code), reqId);
                }
                if (startOrJoinMeetingRepoResult.code == 0) {
                    startOrJoinMeetingRepo = startOrJoinMeetingRepoResult.getResult();
                    // The id is kept locally for joinRoom and also in MeetingManager; onSuccess
                    // later pairs the repo field with the session id.
                    String meetingId = startOrJoinMeetingRepo.getId();
                    MeetingManager.instance().meetId = startOrJoinMeetingRepo.getId(); // 设置会议 id
                    params.put("success", startOrJoinMeetingRepo.toString());

                    // A locked meeting (lockStatus 1) is joined only when the host id matches the
                    // id from RongIMClient.getInstance().getCurrentUserId(). Otherwise the locked-meeting message is posted.
                    if (startOrJoinMeetingRepo.getLockStatus () == 1) {
                        if (TextUtils.equals(startOrJoinMeetingRepo.getHostId(), RongIMClient.getInstance().getCurrentUserId())) {

                            ShenceMeetingMainUtils.meetMainResSucc("startMeetsCallingInterfaceResult", reqId);
                            params.put("joinMeeting", "success, meeting locked, self is host");
                            LogObservableKt.logTaskFinishWithInfo(false, startCallingApiTag, params);
                            joinRoom(meetingId);
                        } else {
                            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11004, "DataAnalysisConstant.MEETING_MAIN.MEETING_LOCK");
                            ShenceMeetingMainUtils.meetMainResReason("startMeetsCallingInterfaceResult", MeetingErrorType.MEETING_LOCK, reqId);
                            params.put("joinMeeting", "fail, meeting locked, self isn't host");
                            LogObservableKt.logTaskFinishWithInfo(true, startCallingApiTag, params);

                            // This error is built in the branch for a successful response, so the
                            // locked-meeting string it carries is what tells it apart.
                            JoinMeetingError joinMeetingError = new JoinMeetingError(ResourceUtils.getStringRes(R.string.meeting_preview_locked), startOrJoinMeetingRepoResult.getCode());
                            getJoinMeetingErrorIssuer().postValue(joinMeetingError);
                        }
                    } else {
                        ShenceMeetingMainUtils.meetMainResSucc("startMeetsCallingInterfaceResult", reqId);
                        params.put("joinMeeting", "success");
                        LogObservableKt.logTaskFinishWithInfo(false, startCallingApiTag, params);

                        joinRoom(meetingId);
                    }
                }
                else if(startOrJoinMeetingRepoResult.code == ErrorCode.ERR_MEETING_PASSWORD_IS_EMPTY.getCode()){
                    SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11005, "ErrorCode.ERR_MEETING_PASSWORD_IS_EMPTY");
                    params.put("reason", "errorCode:" + startOrJoinMeetingRepoResult.code + "password is empty");
                    LogObservableKt.logTaskFinishWithInfo(true, startCallingApiTag, params);
                    JoinMeetingError joinMeetingError = new JoinMeetingError("need pass word",
                            ErrorCode.ERR_MEETING_PASSWORD_IS_EMPTY.getCode());
                    getJoinMeetingErrorIssuer().postValue(joinMeetingError);
                }
                else {
                    params.put("reason", "errorCode:" + startOrJoinMeetingRepoResult.code);
                    LogObservableKt.logTaskFinishWithInfo(true, startCallingApiTag, params);

                    // ErrorCode.fromCode turns the number into the message used both in the report
                    // and in the posted error.
                    int errorCode = startOrJoinMeetingRepoResult.getCode();
                    SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11006, "code=" +
                            errorCode + " " + "msg=" + ErrorCode.fromCode(errorCode).getMessage());
                    JoinMeetingError joinMeetingError = new JoinMeetingError(ErrorCode.fromCode(errorCode).getMessage(),
                            errorCode);
                    getJoinMeetingErrorIssuer().postValue(joinMeetingError);
                }
            }
        }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init();
        // The wrapper is registered, not the inner observer, so that the removeObserver call above
        // matches it.
        startOrJoinMeetingLiveData.observeForever(registered[0]);

    }

    public MutableLiveData<JoinMeetingError> getJoinMeetingErrorIssuer() {
        // Created lazily on first access, without locking, and reused after that; the other two
        // getters work the same way.
        if (null == joinMeetingErrorIssuer) {
            joinMeetingErrorIssuer = new MutableLiveData<>();
        }
        return joinMeetingErrorIssuer;
    }

    public MutableLiveData<StartOrJoinMeetingRepo> getJoinMeetingMutableLiveData() {
        if (null == joinMeetingMutableLiveData) {
            joinMeetingMutableLiveData = new MutableLiveData<>();
        }
        return joinMeetingMutableLiveData;
    }

    private void joinRoom(String meetingId) {
        TaskTag startJoinImTag = LogObservableKt.logTaskStartWithInfo(MeetingTrackingEvents.INSTANCE.startMeetsJoinImChatEvent(), "meetingId", meetingId);
        // A new callback is made for each join. It gets this view model as its listener and the
        // task tag just started for the IM step, which it closes when the IM join ends.
        joinMeetingResultCallBack = new JoinMeetingResultCallBack(StartMeetingViewModel.this, startJoinImTag);
        // The callback is wrapped in a JoinIMRoomResultWrapper with the default task timeout, and
        // it carries the flow on to the RTC room itself.
        MeetingLibManager.getInstance().joinImChatRoom(meetingId, MeetingManager.instance().recordId,
                new JoinIMRoomResultWrapper(joinMeetingResultCallBack)
                        .timeout(ReportConst.DEFAULT_TASK_TIMEOUT)
                        .init());
    }

    public MutableLiveData<Pair<String, StartOrJoinMeetingRepo>> getJoinRTCRoomResultIssuer() {
        if (null == joinRTCRoomResultIssuer) {
            joinRTCRoomResultIssuer = new MutableLiveData<>();
        }
        return joinRTCRoomResultIssuer;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Detaching the listener keeps late IM or RTC results from posting into this cleared view
        // model.
        if (joinMeetingResultCallBack != null) {
            joinMeetingResultCallBack.onClean();
        }
        isRequest = false;
    }

    @Override
    public void onError(MeetingJoinCallback.ErrorType errorType, int errorCode, String errorMsg) {
        // The error type is dropped; only the message and code reach observers.
        JoinMeetingError joinMeetingError = new JoinMeetingError(errorMsg,
                errorCode);
        getJoinMeetingErrorIssuer().postValue(joinMeetingError);
    }

    @Override
    public void onSuccess(String rtcRoomId, String localRoomId) {
        Logger.get().d(TAG, "join meeting success meetingId:" + rtcRoomId);
        // The first element is the session id that the callback passes as localRoomId, and the
        // second is the repo stored when the start-or-join call succeeded.
        Pair<String, StartOrJoinMeetingRepo> rtcRoomResultRepoPair = new Pair<String, StartOrJoinMeetingRepo>
                (localRoomId, startOrJoinMeetingRepo);
        getJoinRTCRoomResultIssuer().postValue(rtcRoomResultRepoPair);
    }
}
