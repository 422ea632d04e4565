// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.callback;

/** What the meeting server pushes to a joined meeting: its end, its notifications, and late answers. */
public interface IRCRTCMeetingListener {
    /** The meeting meetingId was ended (by its host or the server). */
    void onMeetingClosed(String meetingId);

    /** A meeting notification: its signal type and its protobuf payload. */
    void onNotify(int signalType, byte[] pbBuffer);

    /** An answer about the meeting's life (code, and the protobuf payload if any). */
    void onResponse(int code, byte[] pbBuffer);
}
