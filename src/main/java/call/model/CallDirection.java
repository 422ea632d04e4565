/*
 * Maps call directions to integer codes: outgoing is -1, group is 0 and incoming is 1. A lookup
 * turns a code back into its constant.
 */
package call.model;

/**
 * 通话会话方向类型的类
 */
public enum CallDirection {
    CALL_OUT(-1),
    GROUP(0),
    CALL_IN(1);

    private final int value;

    private CallDirection(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    public static CallDirection getCallDirection(int i) {
        for (CallDirection callDirection : values()) {
            if (i == callDirection.getValue()) {
                return callDirection;
            }
        }
        // A code other than -1, 0 or 1 falls back to CALL_OUT, so an unknown value reads as
        // outgoing.
        return CALL_OUT;
    }

    public static CallDirection[] all() {
        CallDirection[] values = values();
        return new CallDirection[]{values[0], values[1], values[2]};
    }
}
