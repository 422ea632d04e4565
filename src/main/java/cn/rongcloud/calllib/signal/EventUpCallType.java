/*
 * Maps the int event codes sent with eventUpCall to named types; setValue scans values() in order
 * and returns NONE for any code that no constant carries, such as 7.
 */
package cn.rongcloud.calllib.signal;

/**
 * @description 事件类型
 */
public enum  EventUpCallType {

    NONE(-1), //无
    REPORT_FIRST_FRAME(20); // 上报通话首帧时间

    private final int value;
    EventUpCallType(int value) {
        this.value = value;
    }

    public static EventUpCallType setValue(int value) {
        for (EventUpCallType eventUpCallType: EventUpCallType.values()) {
            if (value == eventUpCallType.getValue()) {
                return eventUpCallType;
            }
        }
        return NONE;
    }

    public int getValue() {
        return value;
    }

}
