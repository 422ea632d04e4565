package cn.rongcloud.calllib.api;

/**
 * CALL_OUT is -1, GROUP is 0 and CALL_IN is 1.
 */
public enum RCCallDirection {
    /**
     * Callback when making a call
     */
    CALL_OUT(-1),

    /**
     * callback during group call
     */
    GROUP(0),

    /**
     * callback when receiving a call
     */
    CALL_IN(1);

    private final int value;

    RCCallDirection(int value) {
        this.value = value;
    }

    /**
     * Any unknown value falls back to CALL_OUT. A real -1 and an unrecognized code therefore
     * cannot be told apart.
     */
    public static RCCallDirection getCallDirection(int value) {
        for (RCCallDirection direction : RCCallDirection.values()) {
            if (value == direction.getValue()) {
                return direction;
            }
        }
        return CALL_OUT;
    }

    public int getValue() {
        return this.value;
    }
}
