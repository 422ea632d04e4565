package cn.rongcloud.sealmeetinglib.listener;

import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;

import rtc.engine.api.LocalRoom;

/**
 * The steps of joining a meeting as MeetingLibManager reports them: the IM chat room, the RTC
 * room (with the joined LocalRoom), the control info, or the step that failed.
 */
public interface MeetingJoinCallback {

    /**
     * Tells onError which step of joining produced the failure.
     */
    enum ErrorType {
        MeetingIdEmpty,
        MeetingControlInfoError,
        JoinImChatRoomError,
        JoinRTCRoomError
    }

    void onSuccess(MeetingControlInfoRepo meetingControlInfoRepo);

    void onIMSuccess(String meetingId);

    void onRTCSuccess(LocalRoom localRoom);

    void onError(ErrorType errorType, int errorCode, String errorMsg);
}
