// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api;

/** A meeting session: its room (session id) and the meeting data it was built from or read out of. */
public final class RCRTCMeetingSession {
    private final RCRTCMeetingRoomInfo roomInfo;
    private final byte[] data;

    public RCRTCMeetingSession(RCRTCMeetingRoomInfo roomInfo, byte[] data) {
        this.roomInfo = roomInfo;
        this.data = data;
    }

    public RCRTCMeetingRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public byte[] getData() {
        return data;
    }
}
