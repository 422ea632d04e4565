// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

/** A live room user's role: one who publishes, or one who only watches. */
public enum RCRTCLiveRole {
    BROADCASTER(1),
    AUDIENCE(2);

    private final int type;

    RCRTCLiveRole(int type) {
        this.type = type;
    }

    /** The role's number as the server knows it (quality reports carry it). */
    public int getType() {
        return type;
    }
}
