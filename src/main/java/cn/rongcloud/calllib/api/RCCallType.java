/*
 * Maps call kinds to integer codes and back; setValue checks every constant and falls back to
 * PRIVATE for any unmatched code, so 5 yields PRIVATE.
 */
package cn.rongcloud.calllib.api;

public enum RCCallType {

    PRIVATE(0),

    GROUP(1);

    private final int value;

    RCCallType(int value) {
        this.value = value;
    }

    public static RCCallType setValue(int value) {
        for (RCCallType type : RCCallType.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return PRIVATE;
    }

    public int getValue() {
        return this.value;
    }
}
