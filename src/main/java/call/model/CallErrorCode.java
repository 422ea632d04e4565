/*
 * Lists call error conditions. Each pairs a readable reason with a numeric code: UNKNOWN is -1 and
 * the rest run from 59000 to 59025. Two lookups find a constant by reason text or by code. When
 * nothing matches, both return UNKNOWN after writing the unmatched input into it. The reason and
 * code are mutable fields on each constant, so a setter changes that constant for every holder of
 * it.
 */
package call.model;

import android.text.TextUtils;

public enum CallErrorCode {
    UNKNOWN("unknown error, please check the error code", -1),
    CALL_NOT_ESTABLISHED("call not established", 59000),
    USER_LIST_CANNOT_BE_EMPTY("user list cannot be empty", 59001),
    CALL_ID_CANNOT_BE_EMPTY("callId cannot be empty", 59002),
    TRANSACTION_ID_CANNOT_BE_EMPTY("transactionId cannot be empty", 59003),
    PARAMETER_ERROR("parameter error", 59004),
    USER_ID_CANNOT_BE_EMPTY("user ID cannot be empty", 59005),
    CALL_NOT_INIT("not initialization", 59006),
    JSON_EXCEPTION("JSONException", 59007),
    CALL_ID_NOT_THE_CURRENT_CALL("callId is not the current call", 59008),
    CALL_ILLEGAL_STATE("illegalState", 59009),
    INVALID_SERVER_RESPONSE_DATA("invalid server response data", 59010),
    ROUND_TRIP_TIME_NOT_AVAILABLE("the round-trip time is not available", 59011),
    CANNOT_SET_CONFIG_DURING_A_CALL("cannot set config during a call", 59012),
    CONTEXT_OR_CONFIG_CANNOT_BE_EMPTY("context or RCRTCConfig cannot be empty", 59013),
    ENGINE_NOT_FOUND("the activated audio and video service does not take effect in time or the audio and video service is closed", 59014),
    CURRENT_USER_IS_ON_A_CALL_AND_CANNOT_START_A_NEW_CALL("the current user is on a call and cannot start a new call", 59015),
    THERE_IS_A_CALL_AND_CANNOT_START_AGAIN("there is a call and cannot start again", 59016),
    THE_CALL_HAS_BEEN_ACTIVELY_HUNG_UP("the call has been actively hung up", 59017),
    EXECUTION_METHOD_INTERRUPTED("Other operations cause the method to be interrupted", 59018),
    DEVICE_ID_NOT_EQUALS("deviceId not equals", 59019),
    CALL_SESSION_USERS_IS_EMPTY("call session users is empty", 59020),
    PARSE_INVITE_CALL_SIGNAL_FAILED("parse invite call signal failed", 59021),
    CALL_LISTENER_IS_NULL("call listener is null", 59022),
    PARSE_PULL_KV_SIGNAL_FAILED("parse pull kv signal failed", 59023),
    PULL_KV_SIGNAL_ILLEGAL("pull kv signal illegal", 59024),
    USER_STATUS_ILLEGAL_STATE("The current user is not in invited or ringing status", 59025);

    /**
     * Not final: setReason, setValue and both lookups' fallbacks overwrite these on the shared
     * enum constant.
     */
    private String reason;
    private int value;

    private CallErrorCode(String reason, int i) {
        this.reason = reason;
        this.value = i;
    }

    public String getReason() {
        return this.reason;
    }

    public int getValue() {
        return this.value;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setValue(int i) {
        this.value = i;
    }

    /**
     * Compares reason texts exactly with TextUtils.equals, which also counts two nulls as equal. A
     * different letter case, such as "Call not established", does not match.
     */
    public static CallErrorCode getCallError(String reason) {
        for (CallErrorCode callErrorCode : values()) {
            if (TextUtils.equals(callErrorCode.reason, reason)) {
                return callErrorCode;
            }
        }
        // The unmatched reason is stored on UNKNOWN itself before it is returned, so its code
        // stays -1 but its reason text becomes the caller's string.
        UNKNOWN.setReason(reason);
        return UNKNOWN;
    }

    /**
     * Overloads the enum's built-in valueOf(String) with a lookup by numeric code. For example,
     * 59004 gives PARAMETER_ERROR.
     */
    public static CallErrorCode valueOf(int i) {
        for (CallErrorCode callErrorCode : values()) {
            if (callErrorCode.value == i) {
                return callErrorCode;
            }
        }
        // The unmatched code is written into UNKNOWN, so UNKNOWN.getValue() then returns that code
        // instead of -1.
        UNKNOWN.setValue(i);
        return UNKNOWN;
    }

    @Override // java.lang.Object
    public String toString() {
        // For example, CALL_NOT_ESTABLISHED prints as CallErrorCode{code: 59000, reason: 'call not
        // established'}.
        return "CallErrorCode{code: " + this.value + ", reason: '" + this.reason + "'}";
    }

    public static CallErrorCode[] all() {
        // Builds a new array of all 27 constants in declaration order, the same content that
        // values() returns.
        return new CallErrorCode[]{UNKNOWN, CALL_NOT_ESTABLISHED, USER_LIST_CANNOT_BE_EMPTY, CALL_ID_CANNOT_BE_EMPTY, TRANSACTION_ID_CANNOT_BE_EMPTY, PARAMETER_ERROR, USER_ID_CANNOT_BE_EMPTY, CALL_NOT_INIT, JSON_EXCEPTION, CALL_ID_NOT_THE_CURRENT_CALL, CALL_ILLEGAL_STATE, INVALID_SERVER_RESPONSE_DATA, ROUND_TRIP_TIME_NOT_AVAILABLE, CANNOT_SET_CONFIG_DURING_A_CALL, CONTEXT_OR_CONFIG_CANNOT_BE_EMPTY, ENGINE_NOT_FOUND, CURRENT_USER_IS_ON_A_CALL_AND_CANNOT_START_A_NEW_CALL, THERE_IS_A_CALL_AND_CANNOT_START_AGAIN, THE_CALL_HAS_BEEN_ACTIVELY_HUNG_UP, EXECUTION_METHOD_INTERRUPTED, DEVICE_ID_NOT_EQUALS, CALL_SESSION_USERS_IS_EMPTY, PARSE_INVITE_CALL_SIGNAL_FAILED, CALL_LISTENER_IS_NULL, PARSE_PULL_KV_SIGNAL_FAILED, PULL_KV_SIGNAL_ILLEGAL, USER_STATUS_ILLEGAL_STATE};
    }
}
