/*
 * Holds the relative endpoint paths that MeetingLibService's annotations reference; they lack a
 * leading slash, so Retrofit resolves them under the base URL's path.
 */
package cn.rongcloud.sealmeetinglib.lib;

class MeetingLibUrl {
    public static final String USER_LOGIN = "user/login";
    public static final String MEETING_END = "meeting/v1/end";
    public static final String MEETING_CONTROL_INFO = "meeting/v1/control/{meetingId}";
    public static final String DEVICE_CONTROL = "meeting/v1/control/{meetingId}/deviceControl";
    public static final String DEVICE_CONTROL_ACCEPT = "meeting/v1/control/{meetingId}/deviceControl/accept";
    public static final String DEVICE_CONTROL_REJECT = "meeting/v1/control/{meetingId}/deviceControl/reject";
    public static final String KICK_USER = "meeting/v1/control/{meetingId}/kick";

    public static final String SET_SPEAKER = "meeting/v1/control/{meetingId}/setSpeaker";
    public static final String UN_SET_SPEAKER = "meeting/v1/control/{meetingId}/unSetSpeaker";
    public static final String TRANSFER_HOST = "meeting/v1/control/{meetingId}/transferHost";
    public static final String START_SHARE_RESOURCE = "meeting/v1/control/{meetingId}/shareResource/start";
    public static final String END_SHARE_RESOURCE = "meeting/v1/control/{meetingId}/shareResource/end";
    public static final String UPDATE_MEETING_LOCK_STATUS = "meeting/v1/control/{meetingId}/lockStatus";
}
