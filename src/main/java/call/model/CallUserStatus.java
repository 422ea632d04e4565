/*
 * Lists a user's call status with numeric codes. These match CallState's codes where names match,
 * such as INVITED at 101 and DECLINED at 1004, and ERROR is 2000.
 */
package call.model;

/**
 * 用户状态的类
 */
public enum CallUserStatus {

    NONE(-1),
    IDLE(0),
    CALLING(100),
    INVITED(101),
    RINGING(102),
    BUSY_LINE_RINGING(103),
    BUSY_LINE_WAIT(104),
    CONNECTING(200),
    ON_CALL(300),
    ON_PHONE(301),
    ENDED(1000),
    NO_ANSWER(1001),
    MISSED(1002),
    CANCELED(1003),
    DECLINED(1004),
    ERROR(2000);

    private final int value;

    private CallUserStatus(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    public static CallUserStatus getCallUserSessionStatus(int i) {
        for (CallUserStatus callUserStatus : values()) {
            if (i == callUserStatus.getValue()) {
                return callUserStatus;
            }
        }
        // An unlisted code, such as 1105, comes back as NONE, the same result as -1.
        return NONE;
    }

    public static CallUserStatus[] all() {
        CallUserStatus[] values = values();
        // Returns a new array with all 16 constants in declaration order.
        return new CallUserStatus[]{values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], values[9], values[10], values[11], values[12], values[13], values[14], values[15]};
    }
}
