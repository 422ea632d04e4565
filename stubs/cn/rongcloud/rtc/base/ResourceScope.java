// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

/** Whether room data (attributes, resource messages) belongs to the whole room or to one user. */
public enum ResourceScope {
    ROOM(1),
    USER(2);

    private final int value;

    ResourceScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
