// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

/**
 * The kind of room joined: its room type as the server counts it, and for live rooms the media
 * the broadcast carries (the token's live type: 0 audio only, 1 audio and video).
 */
public enum RCRTCRoomType {
    MEETING(0, 0),
    CALL(1, 0),
    LIVE_AUDIO_VIDEO(2, 1),
    LIVE_AUDIO(3, 0),
    CROSS_LIVE(4, 1),
    MEETING_AND_ROOM(5, 0);

    private final int roomType;
    private final int mediaType;

    RCRTCRoomType(int roomType, int mediaType) {
        this.roomType = roomType;
        this.mediaType = mediaType;
    }

    public int getRoomType() {
        return roomType;
    }

    public int getMediaType() {
        return mediaType;
    }
}
