/*
 * Reports whether a call exists, with 0 for none, 1 for calling and 2 for on a call.
 */
package call.model;

/**
 * 通话状态的类
 */
public enum HasCallStatus {
    /**
     * 无通话
     */
    NO_EXISTING_CALL(0),
    CALLING(1),
    ON_CALL(2);

    private final int value;

    private HasCallStatus(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    public static HasCallStatus getHasCallStatus(int i) {
        for (HasCallStatus hasCallStatus : values()) {
            if (i == hasCallStatus.getValue()) {
                return hasCallStatus;
            }
        }
        // Any code other than 0, 1 or 2 reads as NO_EXISTING_CALL.
        return NO_EXISTING_CALL;
    }

    public static HasCallStatus[] all() {
        HasCallStatus[] values = values();
        return new HasCallStatus[]{values[0], values[1], values[2]};
    }
}
