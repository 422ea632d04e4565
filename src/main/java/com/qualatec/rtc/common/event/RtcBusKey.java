/*
 * Constant string keys for RTC events such as phone state changes, removal from a meeting or call,
 * camera switching and chat room messages; the class only holds values.
 */
package com.qualatec.rtc.common.event;

public class RtcBusKey {
    /**
     * 电话状态变化
     */
    public static final String PHONE_STATE_CHANGE = "PHONE_STATE_CHANGE";
    /**
     * Like most keys here, the value equals the constant's own name.
     */
    public static final String QUIT_OTHER_DEVICE = "QUIT_OTHER_DEVICE";
    /**
     * 踢出会议
     */
    public static final String KICK_FROM_MEETING = "KICK_FROM_MEETING";
    /**
     * 踢出通话
     */
    public static final String KICK_FROM_CALL = "KICK_FROM_CALL";

    /**
     * 公共切换摄像头
     */
    public static final String SWITCH_CAMERA = "SWITCH_CAMERA";
    /**
     * 会议的通话状态
     */
    public static final String MEETING_CALL_STATE = "MEETING_CALL_STATE";



    /**
     * Unlike the other keys, both chat room values are lowercase, so any raw string compared
     * against them must use this exact form.
     */
    public static final String CHAT_ROOM_RECEIVED_MESSAGE = "chat_room_received_message";
    public static final String CHAT_ROOM_SEND_MESSAGE = "chat_room_send_message";

    /**
     * 会议退出结果
     */
    public static final String MEETING_QUIT_RESULT = "MEETING_QUIT_RESULT";
    /**
     * 在其他设备接听推送
     */
    public static final String ACCEPT_BY_OTHER_DEVICE_PUSH = "ACCEPT_BY_OTHER_DEVICE_PUSH";

}
