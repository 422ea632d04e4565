package cn.rongcloud.calllib.api;

/**
 * Codes are spaced by phase: 100 for calling, 200 for connecting, 300 for on call, 1000 for ended
 * and 2000 for error.
 */
public enum RCCallSessionStatus {

    NONE(-1),

    /**
     * Call status - Idle state 0
     */
    IDLE(0),

    /**
     * Call status - calling 100
     */
    CALLING(100),

    /**
     * call status - waiting for the call to be established 200
     */
    CONNECTING(200),

    /**
     * connected 300
     */
    ON_CALL(300),

    /**
     * ended 1000
     */
    ENDED(1000),

    /**
     * error 2000
     */
    ERROR(2000);


    private final int value;

    RCCallSessionStatus(int value) {
        this.value = value;
    }

    /**
     * Any unrecognized value maps to NONE (-1) rather than throwing.
     */
    public static RCCallSessionStatus getCallSessionStatus(int value) {
        for (RCCallSessionStatus status : RCCallSessionStatus.values()) {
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
