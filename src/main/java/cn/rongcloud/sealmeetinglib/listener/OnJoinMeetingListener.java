package cn.rongcloud.sealmeetinglib.listener;

import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;

/**
 * The IM chat room and the RTC room report success through separate callbacks, and onSuccess
 * delivers the control info.
 */
public interface OnJoinMeetingListener {

    /**
     * Tells onError which step of joining produced the failure.
     */
    public enum ErrorReason{
        MeetingIdEmpty,
        MeetingControlInfoError,
        JoinImChatRoomError,
        JoinRTCRoomError
    }

    /**
     * 加入会议成功
     * @param meetingControlInfoRepo 会议信息
     */
    void onSuccess(MeetingControlInfoRepo meetingControlInfoRepo);

    /**
     * 加入IM聊天室成功
     * @param meetingId 会议id
     */
    void onIMSuccess(String meetingId);

    /**
     * 加入rtc房间成功
     * @param room RTC房间信息
     */
    void onRTCSuccess(RCRTCRoom room);


    /**
     * 发生异常/服务器错误码
     * @param reason 发生位置
     * @param code 错误码
     */
    void onError(ErrorReason reason, int code,String errorMsg);

}
