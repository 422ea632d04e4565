package cn.rongcloud.calllib.api;

/**
 * Local end reasons use 11xx codes, and each remote counterpart is the same number plus 100:
 * JOIN_RTC_ERROR is 1105 and REMOTE_JOIN_RTC_ERROR is 1205. States that also exist in
 * RCCallUserSessionStatus, such as RINGING 102 and ENDED 1000, carry the same numbers there.
 */
public enum RCCallReason {
    /**
     * none value
     */
    NONE(-1),


    /**
     * idle status
     */
    IDLE(0),

    /**
     * calling
     */
    CALLING(100),

    /**
     * invited
     */
    INVITED(101),

    /**
     * ringing,
     * wait to answer the call
     */
    RINGING(102),

    /**
     * Busy line ringing
     */
    BUSY_LINE_RINGING(103),

    /**
     * waiting for connection
     */
    BUSY_LINE_WAIT(104),

    /**
     * connecting
     * the user has decided to answer the call and is waiting for the sdk to establish a call
     */
    CONNECTING(200),

    /**
     * On call
     * indicates that the call has been established
     */
    ON_CALL(300),

    /**
     * device call status: Telephone occupied
     */
    ON_PHONE(301),

    /**
     * Device call status: telephone call ended
     */
    ON_PHONE_ENDED(302),

    /**
     * device call status: device disabled
     */
    ON_DEVICE_DISABLE(303),

    /**
     * Device Call Status: device enabled
     */
    ON_DEVICE_ENABLE(304),

    /**
     * End call:
     * Exception header state
     */
    BOUNDARY_ENDED(999),

    /**
     * ended
     */
    ENDED(1000),

    /**
     * no one answered
     */
    NO_ANSWER(1001),


    /**
     * Missed call
     */
    MISSED(1002),

    /**
     * actively hang up
     */
    CANCELED(1003),

    /**
     * the other party is hung up
     */
    DECLINED(1004),

    /**
     * Other clients are calling
     */
    OTHER_CLIENT_CALLING(1010),

    /**
     * the call is received by other clients
     */
    ACCEPT_BY_OTHER_CLIENT(1011),

    /**
     * End call: failed to join the RTC room
     */
    JOIN_RTC_ERROR(1105),


    /**
     * end the call: The host failed to publish
     */
    PUBLISH_ERROR(1106),

    /**
     * end the call: that failed to subscribe to the other party
     */
    SUBSCRIBE_ERROR(1107),

    /**
     * end call: a carrier call was accepted
     */
    ACCEPT_CARRIER(1108),

    /**
     * end call: server kicks user out of RTC
     */
    KICKED_BY_SERVER(1109),

    /**
     * broken calls: RTC channel disconnected
     */
    CONNECTION_ERROR(1110),

    /**
     * disconnect call: the current user logs out
     */
    LOGOUT(1111),

    /**
     * Broken calls: Users log in to other clients
     */
    OTHER_CLIENT_LOGIN(1112),

    /**
     * disconnect calls: users join other rooms
     */
    OTHER_JOINED_RTC(1113),

    /**
     * end calls: users calling in other clients
     */
    OTHER_CLIENT_IN_RTC(1114),

    /**
     * End call: The other device failed to join the RTC room
     */
    REMOTE_JOIN_RTC_ERROR(1205),


    /**
     * end the call: The other device failed to publish
     */
    REMOTE_PUBLISH_ERROR(1206),

    /**
     * end the call: the other device failed to subscribe to the other party
     */
    REMOTE_SUBSCRIBE_ERROR(1207),

    /**
     * Call outage: that device is talking to the operator
     */
    REMOTE_ACCEPT_CARRIER(1208),

    /**
     * end calls: the other device was kicked out of the RTC room by the server
     */
    REMOTE_KICKED_BY_SERVER(1209),

    /**
     * broken calls: That device's RTC channel disconnected
     */
    REMOTE_CONNECTION_ERROR(1210),

    /**
     * disconnect calls: that device logged out
     */
    REMOTE_LOGOUT(1211),

    /**
     * Disconnect call: the device is logged in to other clients
     */
    REMOTE_OTHER_CLIENT_LOGIN(1212),

    /**
     * disconnect calls: the other device joined another room
     */
    REMOTE_OTHER_JOINED_RTC(1213),

    /**
     * end calls: the other party is in a call on other clients
     */
    REMOTE_OTHER_CLIENT_IN_RTC(1214),

    /**
     * End call: hung up by another client
     */
    HANGUP_BY_OTHER_CLIENT(1151),

    /**
     * push to end the call
     */
    PUSH_CALL_ENDED(1152);

    /**
     * Groups the reasons counted as an active hang-up. BUSY_LINE_RINGING (103) is a ringing state,
     * unlike the other three, which are end states.
     */
    public static final RCCallReason[] ACTIVE_HANGUP_REASON = new RCCallReason[] {
            CANCELED,DECLINED,ENDED,BUSY_LINE_RINGING
    };
    private final int value;
    RCCallReason(int value) {

        this.value = value;
    }

    /**
     * Uses a linear scan, so constants need not be declared in numeric order; 1151 and 1152 follow
     * 1214. Unknown codes map to NONE (-1). This overloads the built-in valueOf(String), which
     * matches constant names instead.
     */
    public static RCCallReason valueOf(int value) {
        for (RCCallReason reason : RCCallReason.values()) {
            if (reason.value == value) {
                return reason;
            }
        }
        return NONE;
    }

    public int getValue() {
        return this.value;
    }
}
