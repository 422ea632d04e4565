// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api;

/** The room a meeting session runs in: the session id the meeting's signals carry. */
public final class RCRTCMeetingRoomInfo {
    public final String sessionId;

    public RCRTCMeetingRoomInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
