// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

public class RCRTCJoinedRoomInfo {
    private final String roomId;
    private final String deviceId;

    public RCRTCJoinedRoomInfo(String roomId, String deviceId) {
        this.roomId = roomId;
        this.deviceId = deviceId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
