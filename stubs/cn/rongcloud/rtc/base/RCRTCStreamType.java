// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

/** A video stream's layer: the normal stream or its small (tiny) copy. */
public enum RCRTCStreamType {
    NORMAL(1),
    TINY(2);

    private final int value;

    RCRTCStreamType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
