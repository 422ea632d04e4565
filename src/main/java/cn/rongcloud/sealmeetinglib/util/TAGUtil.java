/*
 * Central log tag strings, all prefixed SealMeeting, one per area such as IM, RTC, tasks,
 * networking, messages and caught exceptions.
 */
package cn.rongcloud.sealmeetinglib.util;

public class TAGUtil {

    public static final String TAG_SEAL_MEETING = "SealMeeting";
    public static final String TAG_SEAL_MEETING_EXCEPTION = "SealMeetingCatchException";
    public static final String TAG_SEAL_MEETING_MESSAGE = "SealMeetingMessage";
    public static final String TAG_IM = "SealMeetingIM";
    public static final String TAG_RTC = "SealMeetingRTC";
    public static final String TAG_TASK = "SealMeetingTask";
    public static final String TAG_NET = "SealMeetingNet";
}
