/*
 * Carries one meeting join from the IM chat room step to the RTC room step and relays the outcome
 * to a JoinMeetingResultListener. It is built with the task tag already started for the IM join.
 * onIMSuccess closes that tag, starts a second one for the RTC join and asks MeetingLibManager to
 * join the RTC room, passing itself inside a JoinRTCRoomResultWrapper. onRTCSuccess or onError
 * then close the matching tag and notify the listener, unless onClean has cleared it.
 */
package cn.rongcloud.sealmeeting.ui.activity.start;

import app.analytics2.TaskTag;

import cn.rongcloud.sealmeetinglib.listener.MeetingJoinCallback;

import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.sealmeeting.base.log.LogObservableKt;
import cn.rongcloud.sealmeeting.report.JoinRTCRoomResultWrapper;
import cn.rongcloud.sealmeeting.report.params.ReportConst;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingManager;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;
import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;
import cn.rongcloud.sealmeetinglib.lib.MeetingLibManager;

import rtc.engine.api.LocalRoom;

import dm.MeetingTrackingEvents;

public class JoinMeetingResultCallBack implements MeetingJoinCallback {

    private JoinMeetingResultListener joinMeetingResultListener;

    public interface JoinMeetingResultListener {
        void onError(MeetingJoinCallback.ErrorType errorType, int errorCode, String
                errorMsg);

        void onSuccess(String rtcRoomId, String localRoomId);
    }

    /**
     * joinRTCRoomStartTask stays null until onIMSuccess starts the RTC step.
     */
    private TaskTag joinIMStartTag, joinRTCRoomStartTask;

    public JoinMeetingResultCallBack(JoinMeetingResultListener joinMeetingResultListener,
                                     TaskTag startJoinImTag) {
        this.joinMeetingResultListener = joinMeetingResultListener;
        this.joinIMStartTag = startJoinImTag;
    }

    @Override
    public void onIMSuccess(String roomId) {
        LogObservableKt.logTaskFinishWithInfo(false, joinIMStartTag);
        joinRTCRoomStartTask= LogObservableKt.logTaskStartWithInfo(MeetingTrackingEvents.INSTANCE.startMeetsJoinRtcRoomEvent());
        // Joins with the room id returned by the IM step, the shared recordId from MeetingManager,
        // the MEETING room type and the KICK join type.
        MeetingLibManager.getInstance().joinRtcRoom(roomId, MeetingManager.instance().recordId, RCRTCRoomType.MEETING,
                RCRTCJoinType.KICK,
                new JoinRTCRoomResultWrapper(this).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
    }

    @Override
    public void onError(ErrorType errorType, int errorCode, String
            errorMsg) {
        // The listener hears about the error before the reporting below, and every error type is
        // forwarded, although only the two types in the switch are reported.
        if (null != joinMeetingResultListener) {
            joinMeetingResultListener.onError(errorType, errorCode, errorMsg);
        }
        // 上报
        String errorReason = errorType.name() + "," + errorCode + "," + errorMsg;
        switch (errorType) {
            case JoinImChatRoomError:
                // IM 错误码上报
                SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11007,
                        "code=" + errorCode + " msg=" + errorMsg);
                // 相关数据上报
                LogObservableKt.logTaskFinishWithInfo(true, joinIMStartTag, "errorReason,errorCode,errorMsg", errorReason);
                break;
            case JoinRTCRoomError:
                SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11008,
                        "code=" + errorCode + " msg=" + errorMsg);
                // An RTC error closes the RTC task tag; the IM tag was already closed as a success
                // in onIMSuccess.
                LogObservableKt.logTaskFinishWithInfo(true, joinRTCRoomStartTask, "errorReason,errorCode,errorMsg", errorReason);
                break;
        }

    }

    @Override
    public void onSuccess(MeetingControlInfoRepo meetingInfo) {

    }

    @Override
    public void onRTCSuccess(LocalRoom localRoom) {
        LogObservableKt.logTaskFinishWithInfo(false, joinRTCRoomStartTask, "rtcRoomId", localRoom.getRoomId());
        if (null != joinMeetingResultListener) {
            // The second argument is the LocalRoom session id, which StartMeetingViewModel pairs
            // with its meeting data.
            joinMeetingResultListener.onSuccess(localRoom.getRoomId(), localRoom.getSessionId());
        }
    }

    public void onClean() {
        // After this, onError and onRTCSuccess still close their task tags but skip the listener
        // through their null checks.
        joinMeetingResultListener =null;
    }
}
