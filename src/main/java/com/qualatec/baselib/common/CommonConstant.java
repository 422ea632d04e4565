/*
 * Holds shared constants: HTTP connect, read and write timeouts, a minimum phone-number length,
 * and key names for a stored auth header, a cookie set and activity-finishing extras.
 */
package com.qualatec.baselib.common;

public class CommonConstant {
    /**
     * http 超时时间
     */
    public static final int CONNECT_TIME_OUT = 10;
    public static final int READ_TIME_OUT = 10;
    public static final int WRITE_TIME_OUT = 10;

    public static final int LEGAL_PHONE_NUM_LENGTH = 7;

    public static final String SP_KEY_NET_HEADER_AUTH = "header_auth";
    public static final String SP_KEY_NET_COOKIE_SET = "cookie_set";

    public static final String KEY_FORCE_FINISH_ACTIVITY = "force_finish_activity";

    public static final String KEY_CLEAR_ACTIVITY_WITHOUT_ITSELF = "clear_activity_without_itself";
}
