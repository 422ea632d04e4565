// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

public enum RCRTCRoomType {
    MEETING(0),
    CALL(1),
    LIVE_AUDIO(3),
    CROSS_LIVE(4),
    MEETING_AND_ROOM(5);

    private final int roomType;

    RCRTCRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getRoomType() {
        return roomType;
    }
}
