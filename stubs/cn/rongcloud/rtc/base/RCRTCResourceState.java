// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

public enum RCRTCResourceState {
    DISABLED(0),
    NORMAL(1);

    private final int value;

    RCRTCResourceState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The state with this value; NORMAL when none has it. */
    public static RCRTCResourceState valueOf(int value) {
        for (RCRTCResourceState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return NORMAL;
    }
}
