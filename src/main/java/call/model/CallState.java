/*
 * Lists detailed call states and end reasons, each with a numeric code. Codes 1xx are setup and
 * waiting, 2xx connecting, 3xx in-call and device events, and 1000 and above ended reasons. Local
 * failures use 1105 to 1114, and each remote counterpart is exactly 100 higher: JOIN_RTC_ERROR is
 * 1105 and REMOTE_JOIN_RTC_ERROR is 1205. Declaration order is not numeric order, since
 * HANGUP_BY_OTHER_CLIENT (1151) and PUSH_CALL_ENDED (1152) come after the 12xx codes.
 */
package call.model;

public enum CallState {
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
    ON_PHONE_ENDED(302),
    ON_DEVICE_DISABLE(303),
    ON_DEVICE_ENABLE(304),
    BOUNDARY_ENDED(999),
    ENDED(1000),
    NO_ANSWER(1001),
    MISSED(1002),
    CANCELED(1003),
    DECLINED(1004),
    OTHER_CLIENT_CALLING(1010),
    ACCEPT_BY_OTHER_CLIENT(1011),
    SECRET_CHAT_NOT_DECRY(1020),
    JOIN_RTC_ERROR(1105),
    PUBLISH_ERROR(1106),
    SUBSCRIBE_ERROR(1107),
    ACCEPT_CARRIER(1108),
    KICKED_BY_SERVER(1109),
    CONNECTION_ERROR(1110),
    LOGOUT(1111),
    OTHER_CLIENT_LOGIN(1112),
    OTHER_JOINED_RTC(1113),
    OTHER_CLIENT_IN_RTC(1114),
    REMOTE_JOIN_RTC_ERROR(1205),
    REMOTE_PUBLISH_ERROR(1206),
    REMOTE_SUBSCRIBE_ERROR(1207),
    REMOTE_ACCEPT_CARRIER(1208),
    REMOTE_KICKED_BY_SERVER(1209),
    REMOTE_CONNECTION_ERROR(1210),
    REMOTE_LOGOUT(1211),
    REMOTE_OTHER_CLIENT_LOGIN(1212),
    REMOTE_OTHER_JOINED_RTC(1213),
    REMOTE_OTHER_CLIENT_IN_RTC(1214),
    HANGUP_BY_OTHER_CLIENT(1151),
    PUSH_CALL_ENDED(1152);

    /**
     * The four states this array groups as active hang-up reasons. The array is public and its
     * elements can be reassigned by any caller.
     */
    public static final CallState[] ACTIVE_HANGUP_REASON = {CANCELED, DECLINED, ENDED, BUSY_LINE_RINGING};
    private final int value;

    private CallState(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Overloads the built-in valueOf(String) with a lookup by numeric code. Any code not listed,
     * and -1 itself, returns NONE.
     */
    public static CallState valueOf(int i) {
        for (CallState callState : values()) {
            if (callState.value == i) {
                return callState;
            }
        }
        return NONE;
    }

    public static CallState[] all() {
        CallState[] values = values();
        // Returns a new array of all 44 constants in declaration order. Adding a constant without
        // extending this list leaves it out.
        return new CallState[]{values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], values[9], values[10], values[11], values[12], values[13], values[14], values[15], values[16], values[17], values[18], values[19], values[20], values[21], values[22], values[23], values[24], values[25], values[26], values[27], values[28], values[29], values[30], values[31], values[32], values[33], values[34], values[35], values[36], values[37], values[38], values[39], values[40], values[41], values[42], values[43]};
    }
}
