package cn.rongcloud.calllib.api;

/**
 * The codes shared with RCCallReason, 100–104, 200, 300, 301 and 1000–1004, carry the same numbers
 * in both enums.
 */
public enum RCCallUserSessionStatus {

    NONE(-1),

    IDLE(0),

    /**
     * Calling - Wait for the callee to pick up the call.
     */
    CALLING(100),

    INVITED(101),

    /**
     * Ringing - The callee receives the call invitation, i.e. the ringing condition is satisfied
     */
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

    RCCallUserSessionStatus(int value) {
        this.value = value;
    }

    /**
     * Any unrecognized value maps to NONE (-1).
     */
    public static RCCallUserSessionStatus getCallUserSessionStatus(int value) {
        for (RCCallUserSessionStatus status : RCCallUserSessionStatus.values()) {
            if (value == status.getValue()) {
                return status;
            }
        }
        return NONE;
    }

    public int getValue() {
        return this.value;
    }
}
