/*
 * String constants naming a quick-meeting flag value and the keys used for meeting ID, password,
 * join, name and quick flag.
 */
package com.qualatec.common.business.rtc.model;

public class MeetingUrlParam {
    public static final String QUICK = "1"; // 快速会议
    public static final String MEET_ID = "meetsID"; //会议ID
    public static final String PASSWORD = "password"; //会议密码
    public static final String JOIN_MEET = "joinmeets"; //加入会议
    public static final String MEETING = "beem";
    public static final String MEETING_NAME = "meetingName";
    public static final String IS_QUICK = "isQuick"; //快速会议
}
