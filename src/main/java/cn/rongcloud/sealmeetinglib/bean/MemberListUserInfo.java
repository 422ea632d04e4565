package cn.rongcloud.sealmeetinglib.bean;

/**
 * One member already in the RTC room when the local user joins, as IJoinRTCRoomCallBack reports
 * the joined member list. Callers read nothing from it yet.
 */
public class MemberListUserInfo {
}
