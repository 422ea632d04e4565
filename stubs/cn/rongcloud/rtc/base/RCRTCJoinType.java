// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

public enum RCRTCJoinType {
    KICK(0),
    REFUSE(1);

    private final int value;

    RCRTCJoinType(int value) {
        this.value = value;
    }

    /** The value sent in a join request. */
    public int getValue() {
        return value;
    }
}
