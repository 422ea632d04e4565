package com.qualatec.baselib.common;

/**
 * Error codes of API responses as the app handles them, per server domain. The servers' codes are
 * the app's own codes (ErrorCode, ErrorCodeMap) for every domain the app calls, so a code passes
 * unchanged; plan-limit and upgrade codes in particular reach the callers as the server sent them.
 */
public final class ApiErrorCodeMap {

    private ApiErrorCodeMap() {
    }

    public static int getApiErrorCode(String domain, int code) {
        return code;
    }
}
