/*
 * Holds string constants, a stored-setting key and the "http" prefix, shared by other classes.
 */
package com.qualatec.rtc.common;

public class RtcConst {
    public static final String KEY_SP_IS_FIRST_MEETING_CAN_SCROLL = "is_first_meeting_can_scroll";
    public static final String NET_PATH_START = "http";
}
