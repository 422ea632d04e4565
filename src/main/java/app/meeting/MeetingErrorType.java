/*
 * Meeting failure reasons, each paired with a short English message held in msg.
 */
package app.meeting;

public enum MeetingErrorType {
    USER_NULL("userName is null"),
    JOIN_MEETING_CODE_NULL("join meet code is null"),
    MEETING_CHECK_FAIL("check meet return false"),
    START_JOIN_MEET_RETURN_NULL("startOrJoinMeeting return null"),
    ACT_FINISH("activity is finish"),
    MEETING_LOCK("meeting is locked"),
    CAMERA_MIC_PERMISSION("camera or mic not permission"),
    NET_ERR("network err"),
    RTC_ROOM_NULL("rtcRoom is null"),
    RTC_USER_NULL("RCRTCLocalUser is null"),
    SHARE_STREAM_NULL("share stream is null"),

    EMPTY("empty");

    /**
     * Returns a new array of all twelve constants in declaration order, so a new constant must
     * also be listed here to be included.
     */
    public static MeetingErrorType[] getAll() {
        return new MeetingErrorType[] {USER_NULL, JOIN_MEETING_CODE_NULL, MEETING_CHECK_FAIL,START_JOIN_MEET_RETURN_NULL,ACT_FINISH,
        MEETING_LOCK,CAMERA_MIC_PERMISSION,NET_ERR,RTC_ROOM_NULL, RTC_USER_NULL,SHARE_STREAM_NULL,EMPTY};
    }

    /**
     * Public and not final, so assigning it changes the message for every user of that constant.
     */
    public String msg;

    MeetingErrorType(String msg) {
        this.msg = msg;
    }
}
