/*
 * Says whether the current user has a call, using integer codes 0 to 2 with a reverse lookup by
 * code.
 */
package cn.rongcloud.calllib.api;

public enum  RCHasCallStatus {

    NO_EXISTING_CALL(0),

    CALLING(1),

    ON_CALL(2);

    private final int value;

    RCHasCallStatus(int value) {
        this.value = value;
    }

    public static RCHasCallStatus getHasCallStatus(int value) {
        for (RCHasCallStatus status : RCHasCallStatus.values()) {
            if (value == status.getValue()) {
                return status;
            }
        }
        // Any code outside 0, 1 and 2, such as -1, is read as NO_EXISTING_CALL instead of failing.
        return NO_EXISTING_CALL;
    }

    public int getValue() {
        return this.value;
    }
}
