package cn.rongcloud.calllib.api;

import android.text.TextUtils;

/**
 * Each constant pairs a message with a numeric code. The SDK-defined codes run from 59000 to
 * 59025, and UNKNOWN uses -1.
 */
public enum CallErrorCode {
    /**
     * unknown value
     */
    UNKNOWN("unknown error, please check the error code", -1),

    /**
     * call not established
     */
    CALL_NOT_ESTABLISHED("call not established", 59000),

    /**
     * user list cannot be empty
     */
    USER_LIST_CANNOT_BE_EMPTY("user list cannot be empty", 59001),

    /**
     * callId cannot be empty
     */
    CALL_ID_CANNOT_BE_EMPTY("callId cannot be empty", 59002),

    /**
     * transactionId cannot be empty
     */
    TRANSACTION_ID_CANNOT_BE_EMPTY("transactionId cannot be empty", 59003),

    /**
     * parameter error
     */
    PARAMETER_ERROR("parameter error", 59004),

    /**
     * user ID cannot be empty
     */
    USER_ID_CANNOT_BE_EMPTY("user ID cannot be empty", 59005),

    /**
     * not initialization
     */
    CALL_NOT_INIT("not initialization", 59006),

    /**
     * JSONException
     */
    JSON_EXCEPTION("JSONException", 59007),

    /**
     * callId is not the current call
     */
    CALL_ID_NOT_THE_CURRENT_CALL("callId is not the current call", 59008),

    /**
     * illegalState
     */
    CALL_ILLEGAL_STATE("illegalState", 59009),

    /**
     * invalid server response data
     */
    INVALID_SERVER_RESPONSE_DATA("invalid server response data", 59010),

    /**
     * the round-trip time is not available
     */
    ROUND_TRIP_TIME_NOT_AVAILABLE("the round-trip time is not available", 59011),

    /**
     * cannot set config during a call
     */
    CANNOT_SET_CONFIG_DURING_A_CALL("cannot set config during a call", 59012),


    /**
     * context or RCRTCConfig cannot be empty
     */
    CONTEXT_OR_CONFIG_CANNOT_BE_EMPTY("context or RCRTCConfig cannot be empty", 59013),

    /**
     * the activated audio and video service does not take effect in time or the audio and video service is closed
     */
    ENGINE_NOT_FOUND("the activated audio and video service does not take effect in time or the audio and video service is closed", 59014),


    /**
     * the current user is on a call and cannot start a new call
     */
    CURRENT_USER_IS_ON_A_CALL_AND_CANNOT_START_A_NEW_CALL("the current user is on a call and cannot start a new call", 59015),

    /**
     * there is a call and cannot start again
     */
    THERE_IS_A_CALL_AND_CANNOT_START_AGAIN("there is a call and cannot start again", 59016),

    /**
     * the call has been actively hung up
     */
    THE_CALL_HAS_BEEN_ACTIVELY_HUNG_UP("the call has been actively hung up", 59017),


    /**
     * Other operations cause the method to be interrupted
     */
    EXECUTION_METHOD_INTERRUPTED("Other operations cause the method to be interrupted", 59018),

    /**
     * deviceId not equals
     */
    DEVICE_ID_NOT_EQUALS("deviceId not equals", 59019),

    /**
     * call session users is empty
     */
    CALL_SESSION_USERS_IS_EMPTY("call session users is empty", 59020),

    /**
     * parse invite call signal failed
     */
    PARSE_INVITE_CALL_SIGNAL_FAILED("parse invite call signal failed", 59021),

    /**
     * call listener is null
     */
    CALL_LISTENER_IS_NULL("call listener is null", 59022),

    /**
     * parse pull kv signal failed
     */
    PARSE_PULL_KV_SIGNAL_FAILED("parse pull kv signal failed", 59023),

    /**
     * pull kv signal illegal
     */
    PULL_KV_SIGNAL_ILLEGAL("pull kv signal illegal", 59024),


    /**
     * The current user is not in invited or ringing status
     */
    USER_STATUS_ILLEGAL_STATE("The current user is not in invited or ringing status", 59025);

    private String reason;
    private int value;

    CallErrorCode(String reason, int value) {
        this.reason = reason;
        this.value = value;
    }

    /**
     * Looks up a constant by exact, case-sensitive message text, not by code, so a message with
     * any other wording does not match a specific constant. The first constant in declaration
     * order that matches wins.
     */
    public static CallErrorCode getCallError(String reason) {
        CallErrorCode errorCode;
        for (CallErrorCode error : CallErrorCode.values()) {
            if (TextUtils.equals(error.reason, reason)) {
                errorCode = error;
                return errorCode;
            }
        }
        errorCode = CallErrorCode.UNKNOWN;
        errorCode.setReason(reason);
        return errorCode;
    }

    /**
     * This overloads the enum's built-in valueOf(String). That built-in version matches constant
     * names such as "PARAMETER_ERROR", not codes like 59004.
     */
    public static CallErrorCode valueOf(int value) {
        CallErrorCode errorCode;
        for (CallErrorCode error : CallErrorCode.values()) {
            if (error.value == value) {
                errorCode = error;
                return errorCode;
            }
        }
        errorCode = CallErrorCode.UNKNOWN;
        errorCode.setValue(value);
        return errorCode;
    }

    public String getReason() {
        return reason;
    }

    public int getValue() {
        return value;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Formats as, for example, CallErrorCode{code: 59004, reason: 'parameter error'}.
        return "CallErrorCode{" +
                "code: " + value +
                ", reason: \'" + reason + '\'' +
                '}';
    }
}
