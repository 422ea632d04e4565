/*
 * Lists session states with numeric codes that rise through the call's life, from -1 and 0 through
 * calling, connecting and on-call to ended and error.
 */
package call.model;

/**
 * 通话会话状态的类
 */
public enum CallSessionStatus {

    NONE(-1),
    IDLE(0),
    CALLING(100),
    CONNECTING(200),
    ON_CALL(300),
    ENDED(1000),
    ERROR(2000);

    private final int value;

    private CallSessionStatus(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    public static CallSessionStatus getCallSessionStatus(int i) {
        for (CallSessionStatus callSessionStatus : values()) {
            if (i == callSessionStatus.getValue()) {
                return callSessionStatus;
            }
        }
        // An unlisted code, such as 150, comes back as NONE, the same result as -1.
        return NONE;
    }

    public static CallSessionStatus[] all() {
        CallSessionStatus[] values = values();
        // Returns a new array with all seven constants in declaration order.
        return new CallSessionStatus[]{values[0], values[1], values[2], values[3], values[4], values[5], values[6]};
    }
}
