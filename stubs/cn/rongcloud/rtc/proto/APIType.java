// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.proto;

/** Which store room data goes to: the SDK's own (inner) data, or the application's (outer) data. */
public enum APIType {
    INNER_DATA(1),
    OUTER_DATA(2);

    private final int value;

    APIType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
