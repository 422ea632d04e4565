// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

public class RCRTCJoinedRoomInfo {
    private final String roomId;
    private final String deviceId;
    private final long joinTime;

    public RCRTCJoinedRoomInfo(String roomId, String deviceId) {
        this(deviceId, roomId, 0L);
    }

    /** A room the user is in on one of their devices, and when that device joined it. */
    public RCRTCJoinedRoomInfo(String deviceId, String roomId, long joinTime) {
        this.roomId = roomId;
        this.deviceId = deviceId;
        this.joinTime = joinTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getJoinTime() {
        return joinTime;
    }
}
